/*
 * Runs a screen with a login panel and a registration panel. The two header labels switch between
 * the panels. Every button press goes through one click handler, which checks the input locally
 * and then calls LoginPresenter to log in, send an SMS code or register. The presenter answers
 * through failure, loginSuccess and sendCodeSuccess. A successful login stores the user and token
 * in App, UserSP and EasySP, then moves to the next screen and closes this one. The view fields
 * are filled by EricssonLoginActivity_ViewBinding, and the login and register branches show a
 * loading indicator that the failure and loginSuccess callbacks close.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.TextUtil;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.entity.UserInfoResult;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.user.contract.LoginContract;
import com.valvador.ericsson.mvp.user.presenter.LoginPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.white.easysp.EasySP;

public class EricssonLoginActivity extends SimpleMvpActivity<LoginPresenter> implements LoginContract.View {
    public static String INTENT_FILTER = "com.valvador.app.mvp.user.activity.LoginActivity";
    private static final String TAG = "LoginActivity";

    /**
     * These fields are assigned by EricssonLoginActivity_ViewBinding from the layout ids below and
     * reset to null by its unbind, so they should not be touched after the bindings are cleared.
     */
    @BindView(R.id.login_login_txt)
    TextView loginLoginTxt;
    @BindView(R.id.login_register_txt)
    TextView loginRegisterTxt;

    @BindView(R.id.et_input_login_phone)
    TextInputEditText etInputLoginPhone;
    @BindView(R.id.et_input_login_password)
    TextInputEditText etInputLoginPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_phone_and_pwd_login_tv)
    LinearLayout llPhoneAndPwdLoginTv;
    @BindView(R.id.et_input_register_username)
    TextInputEditText etInputRegisterUsername;
    @BindView(R.id.et_input_register_password)
    TextInputEditText etInputRegisterPassword;
    @BindView(R.id.et_input_register_phone)
    TextInputEditText etInputRegisterPhone;
    @BindView(R.id.et_input_register_code)
    TextInputEditText etInputRegisterCode;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;
    @BindView(R.id.cb_register_protocol)
    CheckBox cbRegisterProtocol;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_login_root_view)
    LinearLayout llLoginRootView;
    @BindView(R.id.ll_register_root_view)
    LinearLayout llRegisterRootView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id bound in this class, because the binding class looks
        // each one up with findRequiredView and fails if any is missing.
        return R.layout.activity_ericsson_login;
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void failure(String msg) {
        // Closes the loading indicator opened by the login or register branch before showing the
        // presenter's message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void loginSuccess(UserInfoResult userInfoResult) {
        dismissLoading();
        // The token comes from a separate token object in the result. It is copied onto the user
        // before saving, so App and UserSP hold the same token value.
        User user = userInfoResult.getUser();
        user.setToken(userInfoResult.getToken().getToken());
        App.getInstance().saveUser(user);
        UserSP.get().setToken(user.getToken());
        // The numeric id is stored as text, so an id of 42 is saved as "42".
        UserSP.get().setUserId(String.valueOf(user.getId()));

        // The name and phone are written under fixed keys that other screens can read back from
        // EasySP.
        EasySP.init(this).putString("nickname", user.getName());
        EasySP.init(this).putString("phone", user.getPhone());
        // TextUtils.isEmpty treats null and "" alike. A user with any phone number goes to
        // MainActivity, and one without goes to UserCertificateActivity with the arguments 1 and
        // true.
        if (!TextUtils.isEmpty(userInfoResult.getUser().getPhone())) {
            startActivity(MainActivity.class);
        } else {
            UserCertificateActivity.toThisActivity(this,1,true);
        }
        // Finishing this screen removes the login screen from the back stack behind whichever
        // screen was just opened.
        finish();
        toast("登录成功");
    }

    @Override
    public void sendCodeSuccess() {
        // Only confirms the send; the countdown on the code button was already started before the
        // request went out.
        toast("发送验证码成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all seven clickable ids. The binding class attaches it through a
     * debouncing listener, and the branches are chosen by view id.
     */
    @OnClick({R.id.login_login_txt, R.id.login_register_txt, R.id.tv_forget_password, R.id.btn_login, R.id.cdtv_get_code, R.id.tv_register_protocol, R.id.btn_register})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_login_txt) {
            // Shows the login panel, hides the register panel, and marks the login label as the
            // active one with the darker colour resource.
            llLoginRootView.setVisibility(View.VISIBLE);
            llRegisterRootView.setVisibility(View.GONE);
            loginLoginTxt.setTextColor(ContextCompat.getColor(EricssonLoginActivity.this, R.color.color_222222));
            loginRegisterTxt.setTextColor(ContextCompat.getColor(EricssonLoginActivity.this, R.color.color_999999));
        } else if (id == R.id.login_register_txt) {
            // The mirror of the login branch: shows registration, hides login, and swaps the two
            // label colours.
            llLoginRootView.setVisibility(View.GONE);
            llRegisterRootView.setVisibility(View.VISIBLE);
            loginRegisterTxt.setTextColor(ContextCompat.getColor(EricssonLoginActivity.this, R.color.color_222222));
            loginLoginTxt.setTextColor(ContextCompat.getColor(EricssonLoginActivity.this, R.color.color_999999));
        } else if (id == R.id.tv_forget_password) {
            startActivity(UserForgetPasswordActivity.class);
        } else if (id == R.id.btn_login) {
            // Both inputs are trimmed first. The account field only has to be non-empty, while the
            // password must fall in the 6 to 16 range as judged by TextUtil.isLengthRange. A
            // password of "abc12" therefore stops here with a toast and no request.
            String phone = etInputLoginPhone.getText().toString().trim();
            String pwd = etInputLoginPassword.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入正确的身份证号或手机号");
            } else if (!TextUtil.isLengthRange(pwd, 6, 16)) {
                toast(getString(R.string.please_input_correct_pwd));
            } else {
                hideInputMethod();
                showLoading();
                mPresenter.login(phone, pwd);
            }
        } else if (id == R.id.cdtv_get_code) {
            // The countdown starts before the SMS request is sent, so it runs even if the
            // presenter later reports failure. The 1 is passed through unchanged as the second
            // argument.
            String reg_phone = etInputRegisterPhone.getText().toString().trim();
            if (!TextUtil.isMobileNO(reg_phone)) {
                toast(getString(R.string.please_input_correct_phone));
            } else {
                hideInputMethod();
                cdtvGetCode.start();
                mPresenter.sendSmsCode(reg_phone, 1);
            }
        } else if (id == R.id.tv_register_protocol) {
            // The protocol link has no action.
        } else if (id == R.id.btn_register) {
            // Checks run in order, and the first failure shows its toast and stops: username
            // non-empty, agreement box ticked, password length, mobile number, then a code of
            // exactly six characters. For example, a code of "12345" fails the last check.
            String username = etInputRegisterUsername.getText().toString().trim();
            String reg_pwd = etInputRegisterPassword.getText().toString().trim();
            String reg_phones = etInputRegisterPhone.getText().toString().trim();
            String register_code = etInputRegisterCode.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                toast("请输入用户名");
            } else if (!cbRegisterProtocol.isChecked()) {
                toast("请阅读并同意用户协议");
            } else if (!TextUtil.isLengthRange(reg_pwd, 6, 16)) {
                toast(getString(R.string.please_input_correct_pwd));
            } else if(!TextUtil.isMobileNO(reg_phones)) {
                toast(getString(R.string.please_input_correct_phone));
            } else if (TextUtils.isEmpty(register_code) || register_code.length() != 6) {
                toast(getString(R.string.please_input_6_code));
            } else {
                hideInputMethod();
                showLoading();
                // loginSuccess opens the main screen once the account is made; a refusal stays here.
                mPresenter.register(username, reg_pwd,reg_phones, register_code);
            }
        }
    }
}
