/*
 * Final step of phone registration. It reads the phone number and verification code from the
 * launching intent, lets the user enter a password, checks its length locally, then submits it
 * together with the code. A successful response is stored as the logged-in session (status, login
 * object, token and the HTTP session token), and then RegisterBindSuccessActivity opens in
 * "register" mode. The login link instead closes this screen along with any open PhoneActivity and
 * GetCodeActivity, found through their static self-references.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Login;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;

/**
 * @Package: com.valvador.app.ui.login
 * @Description: 密码页面
 */
public class PasswordActivity extends BaseActivity {
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private SpannableStringBuilder builder;
    private String phone = "";
    private String code = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_password;
    }

    @Override
    public void initView(View view) {
        // getStringExtra returns null when the launcher did not set the extra. Only code is passed
        // to the request below.
        phone = getIntent().getStringExtra("phone_number");
        code = getIntent().getStringExtra("auth_code");
        builder = new SpannableStringBuilder("已有账号？去登录");
        // The span starts at length minus 3, so only the last three of the eight characters
        // (indices 5 to 7), the trailing link phrase, turn blue.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue)),
                builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLogin.setText(builder);
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_submit, R.id.tv_login, R.id.tv_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Each static reference is null-checked because the screen may already be gone,
                // and PhoneActivity nulls its reference in onDestroy. Finishing both earlier steps
                // and then this one unwinds the whole registration flow in one tap.
                if (PhoneActivity.phoneActivity != null) PhoneActivity.phoneActivity.finish();
                if (GetCodeActivity.getCodeActivity != null) GetCodeActivity.getCodeActivity.finish();
                finish();
                break;
            case R.id.tv_register_protocol:
                startActivity(UserProtocolActivity.class);
                break;
            case R.id.tv_submit:
                String password = etPassword.getText().toString();
                // An empty field is rejected first with its own toast, so the length check below
                // only sees non-empty text.
                if (TextUtils.isEmpty(password)) {
                    toast("请输密码");
                    return;
                }
                // The range is inclusive: 6 and 16 characters pass, while 5 or 17 show a toast and
                // send no request.
                if (password.length() < 6 || password.length() > 16) {
                    toast("密码在6-16位之间");
                    return;
                }
                setPassWord();
                break;
            default:
                break;
        }
    }

    //设置登录密码
    private void setPassWord() {
        // The password is read from the field again instead of from the checked local, and code is
        // the verification code from the intent. Errors go to showError and the user stays on this
        // screen.
        APIUtils.getInstance().setPassword(mContext, etPassword.getText().toString(), code, new RxObserver<Login>(mContext, true) {
            @Override
            public void onSuccess(Login response, String desc) {
                // The session is saved before navigating, and RetrofitHttp.user_session is set to
                // the same authentication value that is stored as the token.
                HawkUtils.saveLoginStatus(true);
                HawkUtils.saveLogin(response);
                HawkUtils.saveToken(response.getAuthentication());
                RetrofitHttp.user_session = response.getAuthentication();
                // "register" makes RegisterBindSuccessActivity show the registration texts and go
                // to MainActivity when the user leaves.
                mIntent.putExtra("intent_type", "register");
                startActivity(mIntent, RegisterBindSuccessActivity.class);
            }

            @Override
            public void onError(String code, String desc) {
                showError(code, desc);
            }
        });
    }
}
