/*
 * Login screen with password login, SMS-code login and WeChat login, plus entries to register,
 * reset the password and read the service and privacy documents. The three login buttons work only
 * while the agreement toggle isAgree is on. A WeChat reply arrives as a WXEntry event on the
 * EventBus, registered in onCreate and unregistered in onDestroy, and is passed to wxLogin. A
 * successful login sets a push alias, stores state through HawkUtils and
 * RetrofitHttp.user_session, posts refresh events and returns to MainActivity. Two server error
 * codes send the user into the reset-password or phone-binding flows instead.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Login;
import com.valvador.app.bean.WXEntry;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.jpush.TagAliasOperatorHelper;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    /**
     * Starts false, so the user must tap iv_agreement once before any login button works. Each tap
     * flips the value and swaps the checkbox image.
     */
    private boolean isAgree = false;
    private SpannableStringBuilder builder;
    private IWXAPI iwxapi;
    /**
     * Document URLs built in initView from the "api.base" system property, or its default, plus a
     * fixed path. They are opened by tv_protocol and tv_privacy_policy.
     */
    private String service = "";
    private String secret = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids a second registration, which greenrobot EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(false);
        service = System.getProperty("api.base", "https://app.example/") + "portal/api/common/view/ServiceProtocol";
        secret = System.getProperty("api.base", "https://app.example/") + "portal/api/common/view/PrivacyPolicy";

        builder = new SpannableStringBuilder("没有账号？立即注册");
        // The text is 9 characters, so the span from length − 4 to length (5 to 9) colors only
        // "立即注册" blue.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue)), builder.length() - 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegister.setText(builder);

        // Creates and registers the WeChat API before any click, since iv_we_chat_login uses it to
        // check for the app and send the auth request.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXEntry wxEntry) {
        // Only "wx_login" events start a login. Other WXEntry events are ignored.
        if (wxEntry.getEvent().equals("wx_login")) {
            wxLogin(wxEntry.getCode());
        }
    }

    @OnClick({R.id.tv_login, R.id.iv_we_chat_login, R.id.iv_auth_code_login, R.id.tv_register, R.id.iv_agreement,
            R.id.tv_forget_password, R.id.tv_protocol, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                mIntent.putExtra("intent_type", "register");
                startActivity(mIntent, PhoneActivity.class);
                break;
            case R.id.iv_agreement:
                isAgree = !isAgree;
                if (isAgree) ivAgreement.setImageResource(R.drawable.qa_single_select);
                else ivAgreement.setImageResource(R.drawable.qa_single_deselect);
                break;
            case R.id.tv_forget_password:
                mIntent.putExtra("intent_type", "forget_password");
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.iv_auth_code_login:
                // Code login checks only the agreement. The phone and password fields are not
                // read.
                if (!isAgree) {
                    toast("请先阅读并同意相应协议后再进行登录！");
                    return;
                }
                startActivity(AuthCodeLoginActivity.class);
                break;
            case R.id.iv_we_chat_login:
                // The install check runs before the agreement check, so a user without WeChat sees
                // that message even when the agreement is off.
                if (!iwxapi.isWXAppInstalled()) {
                    toast("您的设备未安装微信客户端");
                    return;
                }
                if (!isAgree) {
                    toast("请先阅读并同意相应协议后再进行登录！");
                    return;
                }
                // Asks WeChat for user-info authorization. The reply is expected back as a
                // "wx_login" WXEntry event, handled by onEvent, not here.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
                break;
            case R.id.tv_login:
                // Checks run in order: phone not empty, password not empty, trimmed password 6 to
                // 16 characters, then agreement. The first failure shows its toast and stops. For
                // example, a 5-character password stops at the length check even if the agreement
                // is also off.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入登录手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toast("请输入登录密码");
                    return;
                }
                if (password.length() < 6 || password.length() > 16) {
                    toast("密码在6-16位之间");
                    return;
                }
                if (!isAgree) {
                    toast("请先阅读并同意相应协议后再进行登录！");
                    return;
                }
                login(phone, password);

                break;
            case R.id.tv_protocol:
                WebViewActivity.toThisActivity(mContext, service, "服务协议");
                break;
            case R.id.tv_privacy_policy:
                WebViewActivity.toThisActivity(mContext, secret, "隐私政策");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 密码登陆
     */
    private void login(String phone, String password) {
        APIUtils.getInstance().login(mContext, password, phone, new RxObserver<Login>(mContext, true) {
            @Override
            public void onSuccess(Login login, String message) {
                // The push alias is set from the user id before local state is saved.
                initJPushAlias(login);

                HawkUtils.saveLoginStatus(true);
                HawkUtils.saveLogin(login);
                HawkUtils.saveToken(login.getAuthentication());
                RetrofitHttp.user_session = login.getAuthentication();

                // Posts one String and two HomeEvent messages for subscribers elsewhere to refresh
                // course data, user info and the home tab.
                EventBus.getDefault().post("update_course_data");
                EventBus.getDefault().post(new HomeEvent("save_user_info", ""));
                EventBus.getDefault().post(new HomeEvent("home_event_home", ""));
                toast("登录成功");
                // Closes every activity except MainActivity, which also closes this screen.
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }

            @Override
            public void onError(String code, String message) {
                // "102" shows a dialog whose confirm button opens ForgetPasswordActivity in
                // "reset_password" mode. "10003" uses the error message as the session token and
                // opens PhoneActivity in "binding_phone_pwd" mode with that token as auth_token;
                // GetCodeActivity handles that mode with bindPhone. Any other code goes to
                // showError.
                if (code.equals("102")) {
                    new AlertDialog.Builder(LoginActivity.this.mContext).setMsg(message).setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mIntent.putExtra("intent_type", "reset_password");
                                    startActivity(mIntent, ForgetPasswordActivity.class);
                                }
                            }).show();
                } else if (code.equals("10003")) {
                    RetrofitHttp.user_session = message;
                    mIntent.putExtra("intent_type", "binding_phone_pwd");
                    mIntent.putExtra("auth_token", message);
                    startActivity(mIntent, PhoneActivity.class);
                } else {
                    showError(code, message);
                }
            }
        });
    }

    /**
     * 微信登陆
     */
    public void wxLogin(final String code) {
        APIUtils2.getInstance().wxLogin(this, code, new RxObserver<Login>(this, true) {
            @Override
            public void onSuccess(Login login, String message) {
                initJPushAlias(login);

                // A value of 0 means no phone is bound. Only the token is stored, with the login
                // flag left unset, and PhoneActivity opens in "binding" mode;
                // GetCodeActivity.wxBindPhone later reads that stored token. Any other value
                // completes the login like a password login.
                if (login.getBindPhone() == 0) {
                    HawkUtils.saveToken(login.getAuthentication());
                    mIntent.putExtra("intent_type", "binding");
                    mIntent.putExtra("auth_token", login.getAuthentication());
                    mIntent.putExtra("wx_login_code", code);
                    startActivity(mIntent, PhoneActivity.class);
                } else {
                    HawkUtils.saveLoginStatus(true);
                    HawkUtils.saveToken(login.getAuthentication());
                    HawkUtils.saveLogin(login);
                    RetrofitHttp.user_session = login.getAuthentication();

                    EventBus.getDefault().post("update_course_data");
                    EventBus.getDefault().post(new HomeEvent("save_user_info", ""));
                    EventBus.getDefault().post(new HomeEvent("home_event_home", ""));
                    toast("登录成功");
                }
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * Sets the push alias to the user id through TagAliasOperatorHelper.
     */
    private void initJPushAlias(Login login) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 2: set alias
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared static sequence goes up before use, so this request carries a number
        // different from earlier ones.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = login.getId();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
