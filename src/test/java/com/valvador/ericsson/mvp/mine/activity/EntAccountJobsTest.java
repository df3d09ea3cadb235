package com.valvador.ericsson.mvp.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void boundPhoneIsReleasedAfterSmsCheck() throws Exception {
        AppDriver.ericssonRegister("sunba43", "111111", "13900004302");
        Activity setup = setup("sunba43", "111111");
        AppDriver.click(setup.findViewById(R.id.ftv_phone));
        Activity bound = AppDriver.follow();
        AppDriver.click(bound.findViewById(R.id.btn_action));
        Activity untie = AppDriver.follow();
        AppDriver.click(untie.findViewById(R.id.cdtv_get_code));
        ((TextView) untie.findViewById(R.id.et_input_code)).setText(StubServer.sentCode("13900004302"));
        AppDriver.click(untie.findViewById(R.id.btn_submit));
        assertEquals("手机解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppDriver.ericssonUser("sunba43", "111111").getPhone());
    }

    @Test
    public void aboutOpensTheServersServicePage() throws Exception {
        Activity setup = setup("zhangsan", "123456");
        AppDriver.click(setup.findViewById(R.id.ftv_about_us));
        Activity about = AppDriver.follow();
        assertEquals(AboutActivity.class, about.getClass());
        AppDriver.click(about.findViewById(R.id.tv_service));
        android.content.Intent web = org.robolectric.Shadows.shadowOf(about).getNextStartedActivity();
        assertTrue(web.getExtras().toString().contains("服务协议（演示内容）"));
    }
}
