package com.valvador.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.valvador.app.AppDriver;
import com.valvador.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J28 personal data and J29 addresses, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonalDataJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity personalData(String phone, String password) throws Exception {
        Activity main = MineTab.open(phone, password);
        AppDriver.tapOnScreen(main, R.id.iv_user_image);
        return AppDriver.follow();
    }

    @Test
    public void nameGenderAndRegionAreSavedAndShownOnTheMineTab() throws Exception {
        Activity a = personalData("13800000002", "abc12345");
        assertTrue(MineTab.texts(a), MineTab.texts(a).contains("女"));
        MineTab.type(a, R.id.et_user_name, "李老四");
        AppDriver.click(a.findViewById(R.id.ll_gender));
        MineTab.sheet(0);
        AppDriver.click(a.findViewById(R.id.ll_region));
        ((NumberPicker) MineTab.dialog(R.id.np_county)).setValue(1);
        AppDriver.click(MineTab.dialog(R.id.tv_confirm));
        AppDriver.click(a.findViewById(R.id.tv_submit));
        assertTrue(a.isFinishing());

        Activity again = personalData("13800000002", "abc12345");
        assertTrue(MineTab.texts(again), MineTab.texts(again).contains("李老四"));
        assertTrue(MineTab.texts(again).contains("男"));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity a = personalData("13800000001", "123456");
        MineTab.type(a, R.id.et_user_name, "");
        AppDriver.click(a.findViewById(R.id.tv_submit));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
