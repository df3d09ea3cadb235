package com.valvador.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.library.android.http.RetrofitHttp;
import com.valvador.app.AppDriver;
import com.valvador.app.utils.HawkUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void signInWithPassword() {
        AppDriver.signIn("13800000001", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HawkUtils.isLogin());
        assertEquals(HawkUtils.getToken(), RetrofitHttp.user_session);
    }
}
