/*
 * Feeds WeChat's sign-in and payment answers to the app's WXEntryActivity and WXPayEntryActivity
 * under Robolectric, with a server started once for the class. fromWeChat() wraps an SDK response
 * in the Intent those screens are started with. signInAnswer() first launches the login screen and
 * then empties Robolectric's queue of started activities, so the starts made by the entry screen
 * are the next ones in that queue. The sign-in tests check that a new user reaches the phone
 * screen and that a denial simply closes. The payment tests check the result screen for success
 * and for cancel, and where the success button leads.
 */
package com.valvador.ericsson.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valvador.app.AppDriver;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J53: WeChat's sign-in and payment answers, delivered to the app's callback screens as WeChat sends them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The Intent WeChat starts a callback screen with: the answer's Bundle plus the SDK's envelope and checksum. */
    private static Intent fromWeChat(BaseResp resp, int command) {
        Bundle b = new Bundle();
        // The response's own fields go in first; the extras after them give the SDK's handler the
        // command type, the sender package and the SDK version.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=stand-in", pkg = "com.tencent.mm";
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", command)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg));
    }

    private static Activity signInAnswer(int errCode, String code) {
        AppDriver.launch(LoginActivity.class, new Intent());
        // Clearing the queue of started activities drops whatever the login screen started, so the
        // entry screen's starts come next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return AppDriver.launch(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH));
    }

    @Test
    public void signInCodeLogsInAndAsksANewUserForAPhone() throws Exception {
        Activity entry = signInAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-53");
        // The entry screen must finish itself once it has handled the answer.
        assertTrue(entry.isFinishing());
        Activity next = AppDriver.follow();
        // A WeChat code with no account behind it leads to PhoneActivity, which carries the same
        // code as wx_login_code.
        assertEquals("com.valvador.app.ui.login.PhoneActivity", next.getClass().getName());
        assertEquals("wx-code-53", next.getIntent().getStringExtra("wx_login_code"));
        assertFalse(AppDriver.visibleTexts(next.getWindow().getDecorView()).contains("注册协议"));   // binding: no agreement row
    }

    @Test
    public void deniedSignInClosesWithoutLoggingIn() throws Exception {
        Activity entry = signInAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertTrue(entry.isFinishing());
        // A denied sign-in starts no screen, so follow() gives null.
        assertNull(AppDriver.follow());
    }

    @Test
    public void paymentShowsSuccessAndItsButtonOpensTheLearningTab() throws Exception {
        AppDriver.ericssonSignIn("zhangsan", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();   // the section's main screen, under the order
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extData = "";
        AppDriver.launch(WXPayEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_PAY_BY_WX));
        Activity result = AppDriver.follow();
        java.util.List<String> shown = AppDriver.visibleTexts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("支付结果", "完成", "去学习", "支付成功！")));
        AppDriver.tapOnScreen(result, R.id.btn_go_select);
        // The button's Intent is taken from the shadow's queue instead of being started. It is
        // then handed to the already built main screen through newIntent, which calls that
        // screen's onNewIntent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.newIntent(next);
        AppDriver.settle();
        // The fragment tagged learn must be the visible one after the new intent.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("learn").isVisible());
    }

    @Test
    public void cancelledPaymentShowsFailure() throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = "";
        Activity entry = AppDriver.launch(WXPayEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_PAY_BY_WX));
        // A cancelled payment also closes the entry screen and opens the result screen.
        assertTrue(entry.isFinishing());
        Activity result = AppDriver.follow();
        assertEquals("支付失败！", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        java.util.List<String> shown = AppDriver.visibleTexts(result.getWindow().getDecorView());
        // This single assertFalse fails if 完成 (done) or 去学习 (go learn) is shown, or if 重新支付 (pay
        // again) is missing.
        assertFalse(shown.toString(), shown.contains("完成") || shown.contains("去学习") || !shown.contains("重新支付"));
    }
}
