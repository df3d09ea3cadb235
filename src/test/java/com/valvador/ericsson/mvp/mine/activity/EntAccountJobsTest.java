/*
 * Exercises the settings, profile and certificate screens reached from the mine tab against the
 * stub server. setup and profile both enter through AppDriver.ericssonMine with a different target
 * id, and profile also asserts it landed on UserInfoSetUpActivity. Several tests register an
 * account of their own, each with a distinct phone, before changing it. Outcomes are confirmed by
 * fetching the user from the server with ericssonUser, not only by reading the screen. SMS steps
 * type the code the stub server records for a phone, and formShown checks the profile form's
 * layout around an avatar change.
 */
package com.valvador.ericsson.mvp.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.main.activity.AddressSelectorActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.valvador.ericsson.mvp.user.activity.UserInfoSetUpActivity;
import com.valvador.ericsson.mvp.user.activity.UserPasswordChangeActivity;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.stubserver.StubServer;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J43: the account screens reached from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class EntAccountJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity setup(String account, String password) throws Exception {
        return AppDriver.ericssonMine(account, password, R.id.iv_btn_setting);
    }

    @Test
    public void passwordIsChangedAfterSmsCheck() throws Exception {
        // A new account is used because its password is changed here and then used to sign in
        // again.
        AppDriver.ericssonRegister("zhaoliu43", "111111", "13900004301");
        Activity setup = setup("zhaoliu43", "111111");
        AppDriver.click(setup.findViewById(R.id.ftv_change_password));
        Activity change = AppDriver.follow();
        assertEquals(UserPasswordChangeActivity.class, change.getClass());
        assertFalse(change.findViewById(R.id.et_input_password).isShown());   // the new password only after the code check
        AppDriver.click(change.findViewById(R.id.cdtv_get_code));
        ((TextView) change.findViewById(R.id.et_input_code)).setText(StubServer.sentCode("13900004301"));
        AppDriver.click(change.findViewById(R.id.btn_send_sms_code));
        // After a correct code, both the code field and the get-code button are no longer shown.
        assertFalse(change.findViewById(R.id.et_input_code).isShown() || change.findViewById(R.id.cdtv_get_code).isShown());
        ((TextView) change.findViewById(R.id.et_input_password)).setText("333333");
        AppDriver.tapOnScreen(change, R.id.btn_submit);
        assertEquals("密码修改成功，需要重新登录！", ShadowToast.getTextOfLatestToast());
        // A changed password sends the user to the login screen; signing in with the new password
        // reaching MainActivity shows it was saved.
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
        AppDriver.tapOnScreen(setup, R.id.ftv_phone);
        Activity bound = AppDriver.follow();
        // For a new account, the phone screen shows neither a certificate name nor an ID card.
        assertFalse(bound.findViewById(R.id.tv_user_certificate_name).isShown() || bound.findViewById(R.id.tv_user_id_card).isShown());
        AppDriver.click(bound.findViewById(R.id.btn_action));
        Activity untie = AppDriver.follow();
        AppDriver.click(untie.findViewById(R.id.cdtv_get_code));
        ((TextView) untie.findViewById(R.id.et_input_code)).setText(StubServer.sentCode("13900004302"));
        AppDriver.click(untie.findViewById(R.id.btn_submit));
        assertEquals("手机解绑成功！", ShadowToast.getTextOfLatestToast());
        // After unbinding, the server holds an empty phone for the account.
        assertEquals("", AppDriver.ericssonUser("sunba43", "111111").getPhone());
    }

    @Test
    public void certifiedUserSeesEachCertificateOnItsOwn() throws Exception {
        Activity setup = setup("zhangsan", "123456");
        AppDriver.click(setup.findViewById(R.id.ftv_qualification));
        java.util.List<String> shown = AppDriver.visibleTexts(AppDriver.follow().getWindow().getDecorView());
        // The qualification page shows the masked certificate number and no ID number or unbind
        // action.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("资质认证", "已认证", "张三", "会计", "KJ2***********001")));
        assertFalse(shown.toString(), shown.contains("解除绑定") || shown.contains("110***********1234"));
        // The settings screen stays alive underneath, so the second row is clicked on it directly.
        AppDriver.click(setup.findViewById(R.id.ftv_authentication));
        shown = AppDriver.visibleTexts(AppDriver.follow().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("身份认证", "已认证", "张三", "110***********1234")));
        assertFalse(shown.toString(), shown.contains("解除绑定") || shown.contains("会计"));
    }

    @Test
    public void uncertifiedUserFillsInTheQualificationForm() throws Exception {
        AppDriver.ericssonRegister("wujiu43", "111111", "13900004304");
        Activity setup = setup("wujiu43", "111111");
        AppDriver.click(setup.findViewById(R.id.ftv_qualification));
        Activity form = AppDriver.follow();
        // A new, uncertified account sees the form without the phone or identity-name fields.
        assertFalse(form.findViewById(R.id.et_input_phone).isShown() || form.findViewById(R.id.et_input_authentication_name).isShown());
        ((TextView) form.findViewById(R.id.et_input_name)).setText("吴九");
        ((TextView) form.findViewById(R.id.et_input_certificate_type)).setText("中级会计");
        ((TextView) form.findViewById(R.id.et_input_certificate_number)).setText("KJ2026009");
        AppDriver.tapOnScreen(form, R.id.btn_again_prove);
        // Submitting closes the form, and the server then stores the typed certificate type.
        assertTrue(form.isFinishing());
        assertEquals("中级会计", AppDriver.ericssonUser("wujiu43", "111111").getCztype());
    }

    @Test
    public void signingOutIsAskedFirstAndCancelKeepsTheUser() throws Exception {
        Activity setup = setup("zhangsan", "123456");
        AppDriver.tapOnScreen(setup, R.id.btn_logout);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt shows exactly three texts in this order: the question, then cancel, then
        // confirm.
        assertEquals(java.util.List.of("是否确定退出该账号?", "取消", "确定"), AppDriver.visibleTexts(prompt.getWindow().getDecorView()));
        android.view.View cancel = prompt.findViewById(R.id.tv_prompt_left), confirm = prompt.findViewById(R.id.tv_prompt_right);
        // Cancel sits fully left of confirm on the same row.
        assertTrue(cancel.getRight() <= confirm.getLeft() && cancel.getTop() == confirm.getTop());
        AppDriver.tapInDialog("取消");
        assertFalse(prompt.isShowing() || setup.isFinishing());
        // Cancelling keeps the stored token non-empty; confirming later clears it to an empty
        // string.
        assertFalse(com.valvador.ericsson.common.utils.UserSP.get().getToken().isEmpty());
        AppDriver.tapOnScreen(setup, R.id.btn_logout);
        AppDriver.tapInDialog("确定");
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", com.valvador.ericsson.common.utils.UserSP.get().getToken());
        assertEquals(EricssonLoginActivity.class, AppDriver.follow().getClass());
    }

    @Test
    public void aboutOpensTheServersServicePage() throws Exception {
        Activity setup = setup("zhangsan", "123456");
        AppDriver.click(setup.findViewById(R.id.ftv_about_us));
        Activity about = AppDriver.follow();
        assertEquals(AboutActivity.class, about.getClass());
        assertFalse(AppDriver.visibleTexts(about.getWindow().getDecorView()).contains("1"));   // no stray tv_1
        AppDriver.click(about.findViewById(R.id.tv_service));
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) AppDriver.follow().findViewById(R.id.progressWebView)).getLastLoadedUrl();
        // The service link loads a URL on the enterprise base address.
        assertTrue(url, url.startsWith(System.getProperty("api.base.enterprise")));
        // The page body is fetched to check it is HTML with the demo service text.
        String page = AppDriver.page(url);
        assertTrue(page, page.contains("<html>") && page.contains("服务协议（演示内容）"));
    }

    private static Activity profile(String account, String password) throws Exception {
        Activity profile = AppDriver.ericssonMine(account, password, R.id.rl_user_info_view);
        assertEquals(UserInfoSetUpActivity.class, profile.getClass());
        return profile;
    }

    /** Taps the row with this text in the area list, as the user picks a level. */
    private static void pick(Activity selector, String name) {
        RecyclerView list = selector.findViewById(R.id.rv_recycler_view);
        // findContainingItemView turns the matched text view into its row, so the click lands on
        // the list item.
        AppDriver.click(list.findContainingItemView(AppDriver.withText(list, name)));
    }

    @Test
    public void profileNameAndAddressAreSavedOnLeaving() throws Exception {
        AppDriver.ericssonRegister("zhouqi43", "111111", "13900004303");
        Activity profile = profile("zhouqi43", "111111");
        // The profile lists these four rows before anything is edited.
        assertTrue(AppDriver.visibleTexts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("性别", "姓名", "年龄", "地址")));
        ((TextView) profile.findViewById(R.id.fiv_user_name).findViewById(R.id.et_right_text)).setText("周七");
        AppDriver.click(profile.findViewById(R.id.fiv_user_address));
        Activity selector = AppDriver.follow();
        assertEquals(AddressSelectorActivity.class, selector.getClass());
        // Picking a city keeps the selector open and adds the city to the chosen path; picking a
        // district finishes the selector.
        pick(selector, "昆明市");
        assertTrue(AppDriver.visibleTexts(selector.findViewById(R.id.rv_recycler_view_address)).contains("昆明市"));
        pick(selector, "五华区");
        assertTrue(selector.isFinishing());
        // The finished selector's result is handed back to the profile screen.
        AppDriver.returnResult(profile, selector);
        // On screen the levels are joined by spaces with a trailing space, while the server stores
        // them joined by commas.
        assertEquals("云南省 昆明市 五华区 ", ((FormItemView) profile.findViewById(R.id.fiv_user_address)).getRightText());
        // Leaving the screen is what saves the name and address, so the server is checked only
        // after settling.
        profile.onBackPressed();
        AppDriver.settle();
        assertTrue(profile.isFinishing());
        com.valvador.ericsson.app.User zhouqi = AppDriver.ericssonUser("zhouqi43", "111111");
        assertEquals("云南省,昆明市,五华区", zhouqi.getAddressName());
        assertEquals("周七", zhouqi.getName());
    }

    @Test
    public void sexPickedInTheProfileIsSavedOnLeaving() throws Exception {
        AppDriver.ericssonRegister("zhengshi43", "111111", "13900004305");
        // Each of two accounts is set to 女 and then 男, so a change in each direction is saved for
        // both.
        for (String[] u : new String[][]{{"zhangsan", "123456"}, {"zhengshi43", "111111"}}) {
            for (String sex : new String[]{"女", "男"}) {
                Activity profile = profile(u[0], u[1]);
                AppDriver.tapOnScreen(profile, R.id.fiv_user_sex);
                AppDriver.tapInDialog(sex);
                assertEquals(sex, ((FormItemView) profile.findViewById(R.id.fiv_user_sex)).getRightText());
                AppDriver.tapOnScreen(profile, R.id.ll_back);
                assertTrue(profile.isFinishing());
                // The server stores 男 as "0" and 女 as "1".
                assertEquals(sex.equals("男") ? "0" : "1", AppDriver.ericssonUser(u[0], u[1]).getSex());
                // A freshly opened profile shows the saved sex again.
                assertEquals(sex, ((FormItemView) profile(u[0], u[1]).findViewById(R.id.fiv_user_sex)).getRightText());
            }
        }
    }

    @Test
    public void newAvatarIsUploadedAndSavedWithTheStoredProfile() throws Exception {
        // Camera and storage permissions are granted before the picker is requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String account : new String[]{"wangfang", "zhangsan"}) {
            Activity profile = profile(account, "123456");
            formShown(profile);
            AppDriver.tapOnScreen(profile, R.id.rl_select_avatar);
            AppDriver.tapInDialog("相册选择");
            Intent toPicker;
            // Skips earlier started activities until the intent for PictureSelectorActivity.
            do {
                toPicker = shadowOf(profile).getNextStartedActivityForResult().intent;
            } while (toPicker.getComponent() == null || !toPicker.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
            // pickPhoto answers the picker and returns the bytes of the photo it chose.
            byte[] photo = AppDriver.pickPhoto(profile, toPicker);
            formShown(profile);
            AppDriver.click(profile.findViewById(R.id.ll_back));
            assertTrue(profile.isFinishing());
            com.valvador.ericsson.app.User user = AppDriver.ericssonUser(account, "123456");
            // The stored avatar must be a URL under the local stub server's ent files path.
            assertTrue(user.getHeadimg(), user.getHeadimg().matches("http://127\\.0\\.0\\.1:\\d+/ent/files/[-\\w.]+"));
            assertArrayEquals(photo, AppDriver.bytes(user.getHeadimg()));   // the picture picked is the one stored
        }
        // Reopening shows the fields stored on the server, and the address and avatar rows still
        // react to taps.
        Activity profile = profile("wangfang", "123456");   // again, with the stored avatar
        formShown(profile);
        assertEquals("女", ((FormItemView) profile.findViewById(R.id.fiv_user_sex)).getRightText());
        assertEquals("云南省 昆明市 盘龙区", ((FormItemView) profile.findViewById(R.id.fiv_user_address)).getRightText());
        AppDriver.tapOnScreen(profile, R.id.fiv_user_address);
        assertEquals(AddressSelectorActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tapOnScreen(profile, R.id.rl_select_avatar);
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("相册选择"));
        com.valvador.ericsson.app.User wangfang = AppDriver.ericssonUser("wangfang", "123456");
        // Sex "1" shows as 女, matching the mapping checked in the sex test.
        assertEquals("1", wangfang.getSex());
        assertEquals("云南省,昆明市,盘龙区", wangfang.getAddressName());
    }

    /** The 头像 row right below the title bar with its 48dp avatar, then 性别, 姓名, 年龄 and 地址, each shown whole. */
    private static void formShown(Activity profile) {
        android.view.View avatar = profile.findViewById(R.id.civ_avatar);
        // 48dp converted to pixels: density 1.0 gives 48, 1.5 gives 72 and 2.0 gives 96;
        // Math.round covers fractional results.
        int size = Math.round(48 * profile.getResources().getDisplayMetrics().density);
        assertEquals(size + "x" + size, avatar.getWidth() + "x" + avatar.getHeight());
        // There is no gap between the title bar's bottom and the avatar row's top.
        assertEquals(profile.findViewById(R.id.simpleTitleBar).getBottom(), profile.findViewById(R.id.rl_select_avatar).getTop());
        for (int id : new int[]{R.id.civ_avatar, R.id.fiv_user_sex, R.id.fiv_user_name, R.id.fiv_user_age, R.id.fiv_user_address}) {
            // The resource entry name is the failure message, naming the row not shown whole.
            assertTrue(profile.getResources().getResourceEntryName(id), AppDriver.shownWhole(profile.findViewById(id)));
        }
    }
}
