/*
 * Two-step password change for the phone number passed in the extras. The number is shown masked;
 * the user requests an SMS code, and a successful checkSmsCode swaps the phone panel for the
 * password panel. Submit sends the new password as the only non-null setUserInfo argument. When
 * userInfoSuccess reports success, the app logs out: it closes the settings and main screens,
 * clears stored preferences, refreshes the user and opens the login screen.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.mine.activity.SetupActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.mvp.user.presenter.UserPasswordChangePresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.white.easysp.EasySP;

public class UserPasswordChangeActivity extends SimpleMvpActivity<UserPasswordChangePresenter> implements UserInfoSetUpContract.View {
    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;
    @BindView(R.id.ll_phone_view)
    LinearLayout llPhoneView;
    @BindView(R.id.et_input_password)
    TextInputEditText etInputPassword;
    @BindView(R.id.ll_password_view)
    LinearLayout llPasswordView;
    private String phone;

    @Override
    public UserPasswordChangePresenter createPresenter() {
        return new UserPasswordChangePresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The phone number is required; without it the screen finishes right away.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            phone = bundle.getString("phone");
        }
        if(TextUtils.isEmpty(phone)){
            finish();
        }else{
            StringBuilder stringBuilder = new StringBuilder(phone);
            // Characters 3 to 6 are masked, e.g. "12345678901" becomes "123****8901";
            // StringBuilder.replace throws if the string is shorter than 3 characters.
            stringBuilder.replace(3, 7 ,"****");
            tvPhone.setText(stringBuilder);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_password_change;
    }

    /**
     * On this screen, success means the password was changed, so the session is ended.
     */
    @Override
    public void userInfoSuccess(User user) {
        dismissLoading();
        toast("密码修改成功，需要重新登录！");
        AppManager.get().finsh(SetupActivity.class);
        AppManager.get().finsh(MainActivity.class);
        // Clears every value in the default EasySP store, not only login data.
        EasySP.init(mAty).clear();
        App.getInstance().refreshUser();
        startActivity(EricssonLoginActivity.class);
        finish();
    }

    @Override
    public void uploadFileSuccess(String imageUrl) {

    }

    @Override
    public void sendCodeSuccess() {
        toast("验证码发送成功！");
    }

    @Override
    public void checkSmsCodeSuccess() {
        dismissLoading();
        llPhoneView.setVisibility(View.GONE);
        llPasswordView.setVisibility(View.VISIBLE);
        toast("手机号码验证成功！");
    }

    @OnClick({R.id.cdtv_get_code, R.id.btn_send_sms_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtv_get_code:
                // The countdown starts before the request, whatever its outcome.
                cdtvGetCode.start();
                mPresenter.sendSmsCode(phone, 6);
                break;
            case R.id.btn_send_sms_code:
                // Only emptiness is checked here; the untrimmed text is sent.
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    toast(getString(R.string.please_input_6_code));
                } else {
                    showLoading();
                    mPresenter.checkSmsCode(phone, etInputCode.getText().toString());
                }
                break;
            case R.id.btn_submit:
                // The password is trimmed before the empty and length checks, so "  12345 " fails
                // as 5 characters; the trimmed value is sent.
                if (TextUtils.isEmpty(etInputPassword.getText().toString().trim())) {
                    toast("新密码不能为空");
                } else if (etInputPassword.getText().toString().trim().length() < 6) {
                    toast(getString(R.string.please_input_correct_pwd));
                } else {
                    showLoading();
                    mPresenter.setUserInfo(null, null, null, etInputPassword.getText().toString().trim(),
                            null, null, null, null,
                            null, null);
                }
                break;
        }
    }

    /**
     * Starts this screen with the phone number under the "phone" extra that initView reads.
     */
    public static void toThisActivity(Activity activity, String phone){
        Intent intent = new Intent(activity, UserPasswordChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
