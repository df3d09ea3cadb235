/*
 * Drives the app's settings screens end to end under Robolectric against a stub server that is
 * started once for the class. Each test signs in, reaches SettingActivity through the Mine tab's
 * settings button, then walks one settings sub-screen by clicking views and picking up the
 * activity each click starts. The helpers chain in that order: settings() reaches the settings
 * screen, open() clicks a view and returns the next screen, type() fills a field, and fresh()
 * registers a new phone number. The tests that change a password, a phone or a real name use
 * fresh() so that the fixed seed accounts the other tests sign in with stay as they are.
 * Assertions read the latest toast or dialog, the next started intent and the saved login state.
 */
package com.valvador.app.ui.user.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.android.http.RetrofitHttp;
import com.valvador.app.AppDriver;
import com.valvador.app.R;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.StartTest;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.login.SignInJobsTest;
import com.valvador.app.utils.HawkUtils;
import com.valvador.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J06: settings from the Mine tab: sign out, password, phone, real name, permissions, version check. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Runs once for the whole class, so every test shares one server and whatever earlier tests
     * stored in it.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Signed in, the Mine tab's settings button. */
    static SettingActivity settings(String phone, String password) throws Exception {
        // Gets past the guide screen, signs in, and switches to the tab at index 3, which holds
        // the settings button.
        MainActivity main = StartTest.startPastGuide();
        AppDriver.signIn(phone, password);
        StartTest.tab(main, 3);
        AppDriver.click(main.findViewById(R.id.iv_setting));
        // follow() returns the activity the click started; the cast throws a ClassCastException if
        // the button opened anything other than SettingActivity.
        return (SettingActivity) AppDriver.follow();
    }

    /**
     * Clicks the view with this id on `from` and returns the activity that click started, so calls
     * can be chained screen by screen.
     */
    static Activity open(Activity from, int id) throws Exception {
        AppDriver.click(from.findViewById(id));
        return AppDriver.follow();
    }

    /**
     * Sets the text directly instead of simulating key presses; the cast needs the view to be a
     * TextView, which an EditText is.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Registers a brand-new phone number with the given password through the sign-in tests'
     * helpers, so the caller can then sign in with that pair.
     */
    static String fresh(String password) throws Exception {
        String phone = SignInJobsTest.freshPhone();
        SignInJobsTest.register(phone, password);
        return phone;
    }

    /** Signing out goes back to the main screen (CLEAR_TOP | SINGLE_TOP), whose Mine tab then hides the user. */
    @Test
    public void signOut() throws Exception {
        // Each row holds a phone, its password and the display name that the Mine tab shows only
        // while that user is signed in.
        for (String[] user : new String[][]{{"13800000001", "123456", "小王"}, {"13800000002", "abc12345", "小李"}}) {
            AppDriver.signIn(user[0], user[1]);
            // The main screen is built by hand so the test keeps its controller, and can later
            // pause it, stop it and hand the sign-out intent to this same instance.
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            AppDriver.settle();
            assertTrue(StartTest.tab(home.get(), 3).contains(user[2]));
            SettingActivity setting = (SettingActivity) open(home.get(), R.id.iv_setting);
            home.pause().stop();   // the settings screen covers it
            AppDriver.click(setting.findViewById(R.id.tv_sign_out));
            // Sign-out first asks for confirmation, and the positive button of the latest dialog
            // confirms it.
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
            assertFalse(HawkUtils.isLogin());
            // The shared HTTP session is cleared to the empty string, not to null.
            assertEquals("", RetrofitHttp.user_session);
            // The sign-out intent is taken from the application's queue of started activities
            // rather than launched, because the main screen it targets already exists.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("logout", next.getStringExtra("intent_type"));
            assertTrue(setting.isFinishing());
            // Hands the intent to the existing main screen as a new intent, the way CLEAR_TOP |
            // SINGLE_TOP reuses it, then brings that screen back to the front; settle() lets the
            // reloaded Mine tab redraw.
            home.newIntent(next).restart().resume();
            AppDriver.settle();
            java.util.List<String> mine = StartTest.tab(home.get(), 3);
            // The tab's texts are the failure message, so a failing run shows what the tab held
            // instead of the sign-in prompt.
            assertTrue(mine.toString(), mine.contains("登录/注册") && !mine.contains(user[2]));
        }
    }

    @Test
    public void versionCheck() throws Exception {
        // Tapping the version row checks for an update, and with the server's answer the toast
        // says the app is already the latest version.
        AppDriver.click(settings("13800000002", "abc12345").findViewById(R.id.tv_version));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updatePassword() throws Exception {
        // A fresh account, because this test changes the password for good.
        String phone = fresh("first111");
        Activity update = open(settings(phone, "first111"), R.id.tv_update_pass);
        // The old password is wrong and the confirmation ("second2") differs from the new one
        // ("second22"), yet the mismatch toast is the one shown, so the mismatch is checked before
        // the old password.
        type(update, R.id.et_password, "wrong111");
        type(update, R.id.et_new_password, "second22");
        type(update, R.id.et_confirm_password, "second2");
        AppDriver.click(update.findViewById(R.id.tv_submit));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_confirm_password, "second22");
        AppDriver.click(update.findViewById(R.id.tv_submit));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_password, "first111");
        AppDriver.click(update.findViewById(R.id.tv_submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password shows that the change was stored on the server.
        AppDriver.signIn(phone, "second22");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePhone() throws Exception {
        String phone = fresh("phone111"), newPhone = SignInJobsTest.freshPhone();
        Activity binding = open(settings(phone, "phone111"), R.id.tv_phone_binding);
        // The binding screen masks the number: it must contain the first three digits followed by
        // four asterisks.
        assertTrue(((TextView) binding.findViewById(R.id.tv_phone)).getText().toString().contains(phone.substring(0, 3) + "****"));
        Activity change = open(binding, R.id.tv_change_phone);
        // Changing the phone needs a code sent to the old number, read back from the server's
        // record of sent codes, then the new number and a second code sent to it.
        AppDriver.click(change.findViewById(R.id.tv_send_code));
        type(change, R.id.et_code, StubServer.sentCode(phone));
        Activity phoneScreen = open(change, R.id.tv_next);
        type(phoneScreen, R.id.et_phone, newPhone);
        Activity getCode = open(phoneScreen, R.id.tv_next);
        ((TextView) ((ViewGroup) getCode.findViewById(R.id.acv_auth_code)).getChildAt(1)).setText(StubServer.sentCode(newPhone));
        // No submit is clicked after the code goes into the code view's child at index 1; settle()
        // lets the screen act on the filled code, after which the login screen opens with the user
        // signed out.
        AppDriver.settle();
        assertTrue(AppDriver.follow() instanceof LoginActivity);
        assertFalse(HawkUtils.isLogin());
        // The password is unchanged, so the new number signs in with it.
        AppDriver.signIn(newPhone, "phone111");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameCheck() throws Exception {
        SettingActivity setting = settings(fresh("name1111"), "name1111");
        Activity auth = open(setting, R.id.tv_authentication);
        // Three ID numbers check the rules in order: 17 characters are refused for length, 18
        // ending in "AB" are refused for format, and 18 ending in digits plus "X" are accepted.
        type(auth, R.id.et_real_name, "王五");
        type(auth, R.id.et_id_card, "11010119900101123");
        AppDriver.click(auth.findViewById(R.id.tv_submit));
        assertEquals("请输入18位身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_id_card, "1101011990010112AB");
        AppDriver.click(auth.findViewById(R.id.tv_submit));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_id_card, "11010119900101123X");
        AppDriver.click(auth.findViewById(R.id.tv_submit));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());
        // After a successful check the saved user info marks the ID card as bound (1).
        assertEquals(1, HawkUtils.getUserInfo().getBindIdcard());
    }

    @Test
    public void systemPermissions() throws Exception {
        Activity perms = open(settings("13800000001", "123456"), R.id.tv_system_permissions);
        // The camera permission has not been granted yet, so its row offers "去设置".
        assertEquals("去设置", ((TextView) perms.findViewById(R.id.tv_camera)).getText().toString());
        AppDriver.click(perms.findViewById(R.id.ll_camera));
        // Clicking the row asks the system for the camera permission, which is read back through
        // the activity's shadow.
        assertEquals(Manifest.permission.CAMERA, shadowOf(perms).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded in the application shadow first, and then the result is passed to
        // the screen's callback directly with request code 2003, after which the label reads
        // "已开启".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        perms.onRequestPermissionsResult(2003, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("已开启", ((TextView) perms.findViewById(R.id.tv_camera)).getText().toString());
    }
}
