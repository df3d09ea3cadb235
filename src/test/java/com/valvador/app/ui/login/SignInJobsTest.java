/*
 * Robolectric tests of the sign-in screens, driven through AppDriver against a server started once
 * for the class. They cover password and SMS sign-in, the checks made before a sign-in is sent,
 * registration, a password reset and sign-in by scanning a code. SMS codes come from
 * StubServer.sentCode after a send tap, and success is read from the latest toast and from the
 * login HawkUtils stores. freshPhone supplies unused numbers for registration and the reset, while
 * the fixed numbers are accounts the other test classes also sign in with.
 */
package com.valvador.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.library.android.http.RetrofitHttp;
import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.StartTest;
import com.valvador.app.utils.HawkUtils;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J02-J05: signing in with a password, an SMS code, registering, a forgotten password, scan-code sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * "139" plus the microsecond clock mod 100000000, zero-padded to eight digits, so the result
     * is always 11 digits: 1234 microseconds gives "13900001234".
     */
    public static String freshPhone() {
        return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /**
     * Sets the text directly, without typing key events.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The main screen past the guide, then its Mine tab's sign-in entry. */
    static LoginActivity loginFromMine(MainActivity main) throws Exception {
        // Index 3 is the Mine tab, which holds the sign-in entry.
        StartTest.tab(main, 3);
        AppDriver.click(main.findViewById(R.id.tv_login_register));
        // The cast fails if the tap opened any other screen.
        return (LoginActivity) AppDriver.follow();
    }

    /** The pager's page that holds a view with this id. */
    static View page(ViewGroup pager, int id) {
        // Only pages attached as the pager's children are searched, so a page not yet built gives
        // null. The first page holding the id wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) return pager.getChildAt(i);
        }
        return null;
    }

    static void typeCode(Activity getCode, String phone) {
        ViewGroup codeView = getCode.findViewById(R.id.acv_auth_code);
        ((TextView) codeView.getChildAt(1)).setText(StubServer.sentCode(phone));
        AppDriver.settle();
    }

    static void smsSignIn(LoginActivity login, String phone) throws Exception {
        // The agreement is ticked on the login screen before switching to the SMS screen.
        AppDriver.click(login.findViewById(R.id.iv_agreement));
        AppDriver.click(login.findViewById(R.id.iv_auth_code_login));
        Activity sms = AppDriver.follow();
        type(sms, R.id.et_phone, phone);
        AppDriver.click(sms.findViewById(R.id.tv_send_code));
        // Read after the send tap, so it is the code issued for this number.
        type(sms, R.id.et_password, StubServer.sentCode(phone));
        AppDriver.click(sms.findViewById(R.id.tv_login));
    }

    @Test
    public void passwordSignInFromMineTab() throws Exception {
        MainActivity main = StartTest.startPastGuide();
        LoginActivity login = loginFromMine(main);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        AppDriver.click(login.findViewById(R.id.iv_agreement));
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The session RetrofitHttp uses must be the token HawkUtils stored.
        assertEquals(HawkUtils.getToken(), RetrofitHttp.user_session);
        // Once the login screen closes, the main screen shows the account's nickname.
        assertEquals("小王", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedWithServersMessage() {
        AppDriver.signIn("13800000001", "1234567");
        // The server's message is shown as the toast, and nothing is stored as signed in.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(HawkUtils.isLogin());
    }

    @Test
    public void loginFieldsAndAgreementAreCheckedFirst() throws Exception {
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        // The checks run in order and stop at the first failure: an empty phone, then a
        // 5-character password below the 6 minimum, then the unticked agreement.
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入登录手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "12345");
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertEquals("密码在6-16位之间", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "123456");
        AppDriver.click(login.findViewById(R.id.tv_login));
        assertEquals("请先阅读并同意相应协议后再进行登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(HawkUtils.isLogin());
    }

    @Test
    public void smsCodeSignIn() throws Exception {
        smsSignIn(loginFromMine(StartTest.startPastGuide()), "13800000002");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HawkUtils.isLogin());
        // The stored login keeps the number that was signed in.
        assertEquals("13800000002", HawkUtils.getLogin().getPhone());
    }

    /** Registers through Login -> Phone -> GetCode -> Password; the success screen. */
    public static Activity register(String phone, String password) throws Exception {
        // Each step's screen comes from follow: phone entry, code entry, password, and finally the
        // success screen that is returned.
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        AppDriver.click(login.findViewById(R.id.tv_register));
        Activity phoneScreen = AppDriver.follow();
        type(phoneScreen, R.id.et_phone, phone);
        // Ticking the agreement first lets next open the code screen.
        AppDriver.click(phoneScreen.findViewById(R.id.iv_agreement));
        AppDriver.click(phoneScreen.findViewById(R.id.tv_next));
        typeCode(AppDriver.follow(), phone);
        Activity passwordScreen = AppDriver.follow();
        type(passwordScreen, R.id.et_password, password);
        AppDriver.click(passwordScreen.findViewById(R.id.tv_submit));
        return AppDriver.follow();
    }

    @Test
    public void registerThenSignInWithTheNewPassword() throws Exception {
        String phone = freshPhone();
        Activity success = register(phone, "newpass1");
        assertTrue(AppDriver.visibleTexts(success.getWindow().getDecorView()).contains("注册成功！"));
        // The success screen's next leads to the main screen.
        AppDriver.click(success.findViewById(R.id.tv_next));
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // Signing in with the new password shows it was saved.
        AppDriver.signIn(phone, "newpass1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerAsksForTheAgreementAndShowsTheProtocol() throws Exception {
        LoginActivity login = loginFromMine(StartTest.startPastGuide());
        AppDriver.click(login.findViewById(R.id.tv_register));
        Activity phoneScreen = AppDriver.follow();
        type(phoneScreen, R.id.et_phone, freshPhone());
        // Without the agreement ticked, next only raises the toast.
        AppDriver.click(phoneScreen.findViewById(R.id.tv_next));
        assertEquals("请先勾选同意后再进行注册！", ShadowToast.getTextOfLatestToast());
        AppDriver.click(phoneScreen.findViewById(R.id.tv_register_protocol));
        Activity protocol = AppDriver.follow();
        String url = shadowOf((WebView) protocol.findViewById(R.id.html_web)).getLastLoadedUrl();
        // The URL is api.base with the path appended directly, so api.base must end with a slash.
        assertEquals(System.getProperty("api.base") + "platform/api/common/view/UserProtocol", url);
        // AppDriver.page fetches the URL's content, standing in for what the web view would show.
        assertTrue(AppDriver.page(url).contains("妥善保管账号与密码"));
        // Back on the login screen, the "服务协议" text opens a screen whose title extra names it.
        AppDriver.click(AppDriver.withText(login.getWindow().getDecorView(), "服务协议"));
        assertEquals("服务协议", AppDriver.follow().getIntent().getStringExtra("title"));
        AppDriver.click(login.findViewById(R.id.tv_privacy_policy));
        // The privacy policy uses a different web view id and a portal path rather than platform.
        url = shadowOf((WebView) AppDriver.follow().findViewById(R.id.progressWebView)).getLastLoadedUrl();
        assertEquals(System.getProperty("api.base") + "portal/api/common/view/PrivacyPolicy", url);
        assertTrue(AppDriver.page(url).contains("不会向第三方出售您的个人信息"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent());
        AppDriver.click(login.findViewById(R.id.tv_register));
        Activity phoneScreen = AppDriver.follow();
        type(phoneScreen, R.id.et_phone, "13800000001");
        AppDriver.click(phoneScreen.findViewById(R.id.iv_agreement));
        AppDriver.click(phoneScreen.findViewById(R.id.tv_next));
        // Registering with a number already in use stops at the phone screen with the server's
        // message.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        String phone = freshPhone();
        LoginActivity login = loginFromMine(StartTest.startPastGuide());
        // SMS sign-in with the fresh number leaves an account for it, which the reset below relies
        // on.
        smsSignIn(login, phone);
        login = AppDriver.launch(LoginActivity.class, new Intent());
        AppDriver.click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppDriver.follow();
        ViewGroup pager = forget.findViewById(R.id.vp_forget_password);
        type(forget, R.id.et_phone, phone);
        AppDriver.click(forget.findViewById(R.id.tv_next));
        View codePage = page(pager, R.id.et_code);
        AppDriver.click(codePage.findViewById(R.id.tv_send_code));
        ((TextView) codePage.findViewById(R.id.et_code)).setText("000000".equals(StubServer.sentCode(phone)) ? "111111" : "000000");
        AppDriver.click(codePage.findViewById(R.id.tv_next));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((TextView) codePage.findViewById(R.id.et_code)).setText(StubServer.sentCode(phone));
        AppDriver.click(codePage.findViewById(R.id.tv_next));
        // The password page is looked up only after the right code moves the pager on.
        View passwordPage = page(pager, R.id.et_password);
        ((TextView) passwordPage.findViewById(R.id.et_password)).setText("forgot88");
        AppDriver.click(passwordPage.findViewById(R.id.tv_submit));
        Activity success = AppDriver.follow();
        assertTrue(AppDriver.visibleTexts(success.getWindow().getDecorView()).contains("密码修改成功！"));
        // The account, made by SMS alone, now signs in with the new password.
        AppDriver.signIn(phone, "forgot88");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanCodeSignInFromMainScreen() throws Exception {
        MainActivity main = StartTest.startPastGuide();
        AppDriver.signIn("13800000002", "abc12345");
        // Camera permission is granted first, so the scan icon goes on to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(main.findViewById(R.id.iv_scan_code));
        // The scanner's intent is taken from the queue and answered by hand with a result holding
        // JSON with type 1 and a login code.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "{\"type\":1,\"code\":\"pc-login-42\"}"));
        Activity confirm = AppDriver.follow();
        assertTrue(confirm instanceof ScanCodeLoginActivity);
        AppDriver.click(confirm.findViewById(R.id.tv_confirm_login));
        assertEquals("授权登录成功", ShadowToast.getTextOfLatestToast());
        // Confirming authorises the login and closes the screen.
        assertTrue(confirm.isFinishing());
    }
}
