/*
 * Verifies a one-time SMS code for a phone number and finishes one of four flows, chosen by the
 * "intent_type" extra: registration, binding a phone after WeChat login, binding a phone after a
 * password login that demanded it, or replacing the account's phone. initView copies the launch
 * extras into fields and sets the title. doOperation starts the resend countdown. initListener
 * hooks the code input so that a completed code is routed by intentType to one request method.
 * Each success handler decides which screens to open or close and writes login state through
 * HawkUtils and RetrofitHttp.user_session.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Login;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.user.ChangePhoneActivity;
import com.valvador.app.ui.user.more.PhoneBindingActivity;
import com.valvador.app.ui.user.more.SettingActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.AuthCodeView;
import com.valvador.app.widget.CountDownTwoView;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.Toolbar;

public class GetCodeActivity extends BaseActivity {
    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroy, so other
     * screens can reach this one while it is open.
     */
    public static GetCodeActivity getCodeActivity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.acv_auth_code)
    AuthCodeView acvAuthCode;

    /**
     * Flow selector taken from the launch intent. It sets both the toolbar title and which request
     * a completed code sends. The handled values are "register", "binding", "binding_phone_pwd"
     * and "change_phone".
     */
    private String intentType = "";
    private String phone = "";
    /**
     * Token from the caller, sent with the bindPhone and newPhone requests.
     */
    private String authToken = "";
    private String wxCode = "";
    private CountDownTwoView countDownTwoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only while it still points at this instance, so destroying an
        // older screen does not wipe the handle of a newer one that replaced it.
        if (getCodeActivity == this) {
            getCodeActivity = null;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_get_code;
    }

    @Override
    public void initView(View view) {
        getCodeActivity = this;
        intentType = getIntent().getStringExtra("intent_type");
        phone = getIntent().getStringExtra("phone_number");
        authToken = getIntent().getStringExtra("auth_token");
        wxCode = getIntent().getStringExtra("wx_login_code");

        // Any value other than the four cases leaves the toolbar title as the layout set it.
        switch (intentType) {
            case "register":
                toolbar.setTitle("注册");
                break;
            case "binding":
            case "binding_phone_pwd":
                toolbar.setTitle("手机号绑定");
                break;
            case "change_phone":
                toolbar.setTitle("新手机号绑定");
                break;
        }
        // Shows the number behind a label and two tabs, with ToolUtils.replaceString masking the
        // span from index 3 to 7 with four asterisks.
        tvPhoneNumber.setText("验证码已发送至\t\t" + ToolUtils.replaceString(phone, 3, 7, "****"));
    }

    @Override
    public void doOperation(Context context) {
        // The countdown drives tvSendCode and starts at once, since the label already tells the
        // user a code was sent.
        countDownTwoView = new CountDownTwoView(context, tvSendCode);
        countDownTwoView.start();
    }

    @Override
    public void initListener() {
        super.initListener();
        acvAuthCode.setOnCodeFinishListener(new AuthCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String code) {
                // Registration only checks the code here. The other three flows send the code
                // straight to their bind or change request. An unknown intentType makes a finished
                // code do nothing.
                switch (intentType) {
                    case "register":
                        checkCode(code);
                        break;
                    case "binding":
                        wxBindPhone(code);
                        break;
                    case "binding_phone_pwd":
                        bindPhone(code);
                        break;
                    case "change_phone":
                        newPhone(code);
                        break;
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    /**
     * 注册页面校验验证码
     */
    private void checkCode(String authCode) {
        APIUtils.getInstance().checkCode(mContext, phone, authCode, new RxObserver<String>(mContext, true) {
            @Override
            public void onSuccess(String id, String message) {
                switch (intentType) {
                    case "register":
                        mIntent.putExtra("phone_number", phone);
                        // The string the server returns on success is passed on as the "auth_code"
                        // extra, together with the phone, to PasswordActivity.
                        mIntent.putExtra("auth_code", id);
                        startActivity(mIntent, PasswordActivity.class);
                        break;
                    case "binding":
                    case "change_phone":
                        mIntent.putExtra("intent_type", intentType);
                        startActivity(mIntent, RegisterBindSuccessActivity.class);
                        break;

                }
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        });
    }

    /**
     * 新手机号绑定
     */
    private void newPhone(String code) {
        APIUtils2.getInstance().newPhone(mContext, code, phone, authToken, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                // A successful phone change ends the session: the stored login flag is set to
                // false and the token is emptied before LoginActivity opens.
                HawkUtils.saveLoginStatus(false);
                HawkUtils.saveToken("");
                startActivity(LoginActivity.class);
                // The whole phone-change chain is closed through these static instances (the
                // binding and phone screens while they are open) and only LoginActivity remains.
                SettingActivity.settingActivity.finish();
                if (PhoneBindingActivity.phoneBindingActivity != null) PhoneBindingActivity.phoneBindingActivity.finish();
                ChangePhoneActivity.changePhoneActivity.finish();
                if (PhoneActivity.phoneActivity != null) PhoneActivity.phoneActivity.finish();
                finish();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String code) {
        APIUtils2.getInstance().bindPhone(mContext, code, phone, authToken, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                // After binding, the user goes to ForgetPasswordActivity in "reset_password" mode.
                // The phone-entry screen, if still open, and this screen are then closed.
                mIntent.putExtra("intent_type", "reset_password");
                startActivity(mIntent, ForgetPasswordActivity.class);
                if (PhoneActivity.phoneActivity != null) PhoneActivity.phoneActivity.finish();
                finish();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * 微信登录绑定手机号
     */
    private void wxBindPhone(String code) {
        // Reads the token that LoginActivity.wxLogin stored when the WeChat account had no bound
        // phone, not the authToken extra.
        String token = HawkUtils.getToken();
        APIUtils2.getInstance().wxBindPhone(mContext, token, phone, code, new RxObserver<Login>(mContext, true) {
            @Override
            public void onSuccess(Login login, String message) {
                // Only now does the WeChat login become a full login. Status, user and token are
                // stored, and the token becomes the session header value for later requests.
                HawkUtils.saveLoginStatus(true);
                HawkUtils.saveLogin(login);
                HawkUtils.saveToken(login.getAuthentication());
                RetrofitHttp.user_session = login.getAuthentication();
                // Closes every activity except MainActivity, which returns the user to the main
                // screen.
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }
}
