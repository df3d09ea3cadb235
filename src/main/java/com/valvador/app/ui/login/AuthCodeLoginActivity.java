/*
 * Signs a user in with a phone number and an SMS verification code. Clicks reach onViewClicked,
 * which checks that the needed fields are non-empty before calling sendCode or login. Both calls
 * go through APIUtils with an RxObserver whose onSuccess or onError runs when the request
 * finishes. On a successful login, the user id is registered as a push alias and the login status,
 * the login object and its authentication token are stored through HawkUtils. The same token is
 * also set on RetrofitHttp.user_session, and the activity stack is then trimmed to MainActivity.
 * The countdown on the send-code view starts only after the server accepts a code request.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Login;
import com.valvador.app.data.APIUtils;
import com.valvador.app.jpush.TagAliasOperatorHelper;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.CountDownView;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.ClearEditText;

public class AuthCodeLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Stays null until the first successful send-code response; after that, each success builds a
     * new one bound to tvSendCode.
     */
    CountDownView countDownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_auth_code_login;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    /**
     * One handler serves three views and picks its branch by view id. Each branch that needs input
     * returns early with a toast when a field is empty, so no request is sent.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.tv_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    toast("手机号码不能为空");
                    return;
                }

                // sendCode reads etPhone again instead of taking a parameter, so the text checked
                // here is the text sent.
                sendCode();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号码不能为空");
                    return;
                }
                // On this screen etPassword holds the SMS verification code, not a password.
                String code = etPassword.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空");
                    return;
                }

                login(phone, code);
                break;
            case R.id.tv_register_protocol:
                startActivity(UserProtocolActivity.class);
                break;
        }
    }

    private void login(String phone, String code) {
        // authCodeLogin takes the code before the phone, which is the reverse of this method's
        // parameter order.
        APIUtils.getInstance().authCodeLogin(mContext, code, phone, new RxObserver<Login>(mContext, true) {
            @Override
            public void onSuccess(Login login, String msg) {
                initJPushAlias(login);
                toast("登录成功");

                // The token is written to storage and also to the static
                // RetrofitHttp.user_session, so both hold the same value after login.
                HawkUtils.saveLoginStatus(true);
                HawkUtils.saveLogin(login);
                HawkUtils.saveToken(login.getAuthentication());
                RetrofitHttp.user_session = login.getAuthentication();
                // Runs after every piece of login state is saved, so that state is in place before
                // the other activities are finished.
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void sendCode() {
        // The "Login" purpose string tells this request apart from the "ValidPhone" request sent
        // by ForgetPasswordActivity.
        APIUtils.getInstance().sendCode(mContext, "Login", etPhone.getText().toString(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData obj, String msg) {
                countDownView = new CountDownView(AuthCodeLoginActivity.this.mContext, tvSendCode);
                countDownView.start();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void initJPushAlias(Login user) {
        // Builds an alias-set request whose alias is the logged-in user's id.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // sequence is a shared static counter. It is incremented before use, so each handleAction
        // call gets a number one higher than the previous request.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = user.getId();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
