/*
 * Tests the enterprise section's sign-in flows under Robolectric and restarts the server before
 * each test, so every test starts from the seeded accounts. type() fills a text field by id.
 * resetStep1() takes the password-reset screen through its first step and returns it. The tests
 * cover a plain sign-in and the main screen's tabs, an account without a phone that is made to
 * bind one, registration, a wrong password and the first launch's guide. They also cover the full
 * reset through captcha and SMS code, and the captcha length check the screen makes by itself.
 */
package com.valvador.ericsson.mvp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.main.activity.GuideActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.main.activity.SplashActivity;
import com.valvador.stubserver.StubServer;
import com.white.easysp.EasySP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J42: the enterprise section's sign-in, its first screens and the password reset. */
@RunWith(RobolectricTestRunner.class)
public class EntSignInJobsTest {

    /**
     * This runs before each test rather than once, because the tests here register accounts, bind
     * a phone and change a password.
     */
    @Before
    public void server() throws Exception {   // each test from the seed: lisi without a phone
        AppDriver.startServer();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void signInOpensMainWithItsTabs() throws Exception {
        Activity main = AppDriver.ericssonSignIn("zhangsan", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        java.util.List<String> home = AppDriver.visibleTexts(main.getWindow().getDecorView());
        assertTrue(home.contains("2026年度会计继续教育（企业类）"));
        assertFalse(home.toString(), home.contains("套餐名称") || home.contains("价格") || home.contains("资讯标题"));   // one package recommended: the second slot stays empty
        android.view.View courses = main.findViewById(R.id.rv_subject_recycler_view);   // the home tab's course rows, on the default screen
        // Both values must be above zero: the course list has rows and has been given room on the
        // default screen.
        assertTrue(courses.getHeight() > 0 && ((android.view.ViewGroup) courses).getChildCount() > 0);
        AppDriver.click(((MainActivity) main).findViewById(R.id.atv_mine_tab));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).containsAll(java.util.List.of("张三 会计", "考试中心", "订单中心", "我的问答", "帮助中心")));
    }

    @Test
    public void userWithoutPhoneBindsOneThenReachesMain() throws Exception {
        Activity cert = AppDriver.ericssonSignIn("lisi", "654321");
        // A signed-in account without a phone goes to UserCertificateActivity instead of the main
        // screen.
        assertEquals(UserCertificateActivity.class, cert.getClass());
        assertTrue(cert.findViewById(R.id.et_input_phone).isShown());   // only the phone part of the form
        assertFalse(cert.findViewById(R.id.et_input_name).isShown() || cert.findViewById(R.id.et_input_authentication_number).isShown());
        type(cert, R.id.et_input_phone, "13900000042");
        AppDriver.click(cert.findViewById(R.id.cdtv_get_code));
        // The code is read back with StubServer.sentCode for the same phone number.
        type(cert, R.id.et_input_code, StubServer.sentCode("13900000042"));
        AppDriver.tapOnScreen(cert, R.id.btn_again_prove);
        assertEquals(MainActivity.class, AppDriver.follow().getClass());
        // ericssonUser with the same credentials must now report the bound phone.
        assertEquals("13900000042", AppDriver.ericssonUser("lisi", "654321").getPhone());
    }

    @Test
    public void newUsersRegisterOnTheScrollingForm() throws Exception {
        for (String[] user : new String[][]{{"qianyi44", "13900004401"}, {"chener44", "13900004402"}}) {
            AppDriver.ericssonRegister(user[0], "111111", user[1]);   // 注册 tapped where it lies, the form scrolled up to it
            assertEquals(MainActivity.class, AppDriver.ericssonSignIn(user[0], "111111").getClass());
            assertEquals(user[1], AppDriver.ericssonUser(user[0], "111111").getPhone());
        }
        // Registering the first name again with a third phone number is refused with 账号或手机号已注册
        // (account or phone already registered), and the register screen stays open.
        Activity again = AppDriver.ericssonRegister("qianyi44", "111111", "13900004403");   // a taken name: the refusal shows and the form stays
        assertEquals("账号或手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // A refused sign-in gives null from ericssonSignIn, and the toast carries the server's
        // 密码错误 (wrong password).
        assertEquals(null, AppDriver.ericssonSignIn("zhangsan", "999999"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchShowsGuideThenLogin() throws Exception {
        // The app is started the way its launcher icon starts it: ACTION_MAIN with the launcher
        // category.
        AppDriver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity guide = AppDriver.follow();
        assertEquals(GuideActivity.class, guide.getClass());
        AppDriver.click(guide.findViewById(R.id.iv_skip));
        assertEquals(EricssonLoginActivity.class, AppDriver.follow().getClass());
        // After the skip, is_first_start_up reads true in the EasySP preferences.
        assertTrue(EasySP.init(guide).getBoolean("is_first_start_up"));
    }

    /** From the login screen's 找回密码, the account and the captcha shown typed in step 1, then 下一步 tapped. */
    private static Activity resetStep1(String account) throws Exception {
        Activity login = AppDriver.launch(EricssonLoginActivity.class, new Intent());
        AppDriver.click(login.findViewById(R.id.tv_forget_password));
        Activity reset = AppDriver.follow();
        type(reset, R.id.et_input_id_card, account);
        // The captcha answer comes from ericssonCaptcha applied to the md5_str value kept in the
        // EasySP preferences.
        type(reset, R.id.et_input_captcha, AppDriver.ericssonCaptcha(EasySP.init(reset).getString("md5_str", "")));
        AppDriver.settle();   // the captcha image shows
        AppDriver.tapOnScreen(reset, R.id.btn_submit);
        return reset;
    }

    @Test
    public void forgottenPasswordIsResetThroughCaptchaAndSms() throws Exception {
        // With no phone bound, the reset cannot go on: the screen finishes and gives the reason in
        // a toast.
        assertTrue(resetStep1("lisi").isFinishing());   // no phone to send the code to
        assertEquals("该账号未绑定手机号，无法重置密码！", ShadowToast.getTextOfLatestToast());
        AppDriver.ericssonRegister("wangwu42", "111111", "13900004201");
        Activity reset = resetStep1("wangwu42");
        assertEquals("验证成功！", ShadowToast.getTextOfLatestToast());
        // Step 2 shows the phone with its middle four digits starred and hides the phone, account
        // and password fields.
        assertTrue(AppDriver.visibleTexts(reset.getWindow().getDecorView()).contains("139****4201"));
        assertFalse(reset.findViewById(R.id.et_input_phone).isShown() || reset.findViewById(R.id.et_input_id_card).isShown() || reset.findViewById(R.id.et_input_password1).isShown());
        AppDriver.click(reset.findViewById(R.id.cdtv_get_code));
        type(reset, R.id.et_input_code, StubServer.sentCode("13900004201"));
        // The first submit checks the SMS code, after which the password fields are filled; the
        // same button then submits both passwords.
        AppDriver.click(reset.findViewById(R.id.btn_submit));
        type(reset, R.id.et_input_password1, "222222");
        type(reset, R.id.et_input_password2, "222222");
        AppDriver.click(reset.findViewById(R.id.btn_submit));
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(EricssonLoginActivity.class, AppDriver.follow().getClass());
        // Back on the login screen, the new password must sign in.
        assertEquals(MainActivity.class, AppDriver.ericssonSignIn("wangwu42", "222222").getClass());
    }

    @Test
    public void captchaOfWrongLengthIsRefusedByTheScreen() throws Exception {
        // The screen is opened directly, with no captcha step, and three characters fail its own
        // five-character check.
        Activity reset = AppDriver.launch(UserForgetPasswordActivity.class, new Intent());
        type(reset, R.id.et_input_id_card, "zhangsan");
        type(reset, R.id.et_input_captcha, "123");
        AppDriver.click(reset.findViewById(R.id.btn_submit));
        assertEquals("请输入5位验证码", ShadowToast.getTextOfLatestToast());
    }
}
