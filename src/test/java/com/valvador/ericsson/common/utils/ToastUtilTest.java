package com.valvador.ericsson.common.utils;

import static org.junit.Assert.assertEquals;

import com.valvador.ericsson.common.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ToastUtilTest {

    @Test
    public void toastShowsTheMessageThroughTheApplication() {
        ToastUtil.toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
