package com.valvador.ericsson.mvp.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.valvador.ericsson.mvp.user.activity.UserPasswordChangeActivity;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J43: the account screens reached from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class EntAccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity setup(String account, String password) throws Exception {
        MainActivity main = (MainActivity) AppDriver.ericssonSignIn(account, password);
        main.switchFragment(4);
        AppDriver.settle();
        AppDriver.click(main.findViewById(R.id.iv_btn_setting));
        return AppDriver.follow();
    }

    @Test
    public void passwordIsChangedAfterSmsCheck() throws Exception {
        AppDriver.ericssonRegister("zhaoliu43", "111111", "13900004301");
        Activity setup = setup("zhaoliu43", "111111");
        AppDriver.click(setup.findViewById(R.id.ftv_change_password));
        Activity change = AppDriver.follow();
        assertEquals(UserPasswordChangeActivity.class, change.getClass());
        AppDriver.click(change.findViewById(R.id.cdtv_get_code));
        ((TextView) change.findViewById(R.id.et_input_code)).setText(StubServer.sentCode("13900004301"));
        AppDriver.click(change.findViewById(R.id.btn_send_sms_code));
        ((TextView) change.findViewById(R.id.et_input_password)).setText("333333");
        AppDriver.click(change.findViewById(R.id.btn_submit));
        assertEquals("密码修改成功，需要重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(EricssonLoginActivity.class, AppDriver.follow().getClass());
        assertEquals(MainActivity.class, AppDriver.ericssonSignIn("zhaoliu43", "333333").getClass());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        Activity setup = setup("zhangsan", "123456");
        AppDriver.click(setup.findViewById(R.id.ftv_change_password));
        Activity change = AppDriver.follow();
        ((TextView) change.findViewById(R.id.et_input_code)).setText("000000");
        AppDriver.click(change.findViewById(R.id.btn_send_sms_code));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
