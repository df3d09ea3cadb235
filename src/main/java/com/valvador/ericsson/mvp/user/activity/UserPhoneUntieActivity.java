/*
 * Screen for unbinding the user's phone number with an SMS code. toThisActivity starts it with the
 * number in a "phone" extra; initView reads that extra, closes the screen if it is empty, and
 * otherwise shows the number with characters 3 to 6 masked. The get-code view starts its countdown
 * and asks the presenter to send a code with type 3, and submit passes the number and the entered
 * code to the presenter. The presenter reports back through sendCodeSuccess, phoneUntieSuccess or
 * failure. On success a local "USER_INFO_CHANGE" broadcast goes out, then the certificate result
 * screen and this screen close.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.mvp.user.contract.UserPhoneUntieContract;
import com.valvador.ericsson.mvp.user.presenter.UserPhoneUntiePresenter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class UserPhoneUntieActivity extends SimpleMvpActivity<UserPhoneUntiePresenter> implements UserPhoneUntieContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;

    /**
     * Set only from the launch extras, and every presenter call uses it; that is why the screen
     * closes when it is absent.
     */
    private String phone;


    @Override
    public UserPhoneUntiePresenter createPresenter() {
        return new UserPhoneUntiePresenter();
    }

    @Override
    public void failure(String msg) {
        // Hides the loading indicator that submit shows, then toasts the presenter's message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }

        // TextUtils.isEmpty is true for both null and "", so a launch without extras closes the
        // screen.
        if (TextUtils.isEmpty(phone)) {
            finish();
        } else {
            StringBuilder sb=new StringBuilder(phone);
            // Example: "13812345678" becomes "138****5678"; indexes 3 to 6 (end 7 exclusive) are
            // replaced by four asterisks, so the length stays the same.
            sb.replace(3,7,"****");
            tvPhone.setText(sb);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_phone_untie;
    }

    @Override
    public void sendCodeSuccess() {
        // There is no dismissLoading here because the get-code path never shows loading.
        toast("验证码发送成功！");
    }

    @Override
    public void phoneUntieSuccess() {
        dismissLoading();
        toast("手机解绑成功！");
        // The local broadcast stays inside the app process; receivers registered for this action
        // can reload user info.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("USER_INFO_CHANGE"));

        // AppManager closes the tracked UserCertificateResultActivity before this screen finishes.
        AppManager.get().finsh(UserCertificateResultActivity.class);
        finish();
    }


    /**
     * Callers must pass the number; an empty one makes the new screen finish at once.
     */
    public static void toThisActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, UserPhoneUntieActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.cdtv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtv_get_code:
                // The countdown starts before the request is made and runs whatever the request's
                // outcome.
                cdtvGetCode.start();
                mPresenter.sendSmsCode(phone, 3);
                break;
            case R.id.btn_submit:
                // Only an empty or whitespace-only code is rejected here; the length of the code
                // is not checked.
                if (TextUtils.isEmpty(Objects.requireNonNull(etInputCode.getText()).toString().trim())) {
                    toast(getString(R.string.please_input_6_code));
                } else {
                    showLoading();
                    mPresenter.phoneUntieCode(phone, etInputCode.getText().toString());
                }
                break;
        }
    }

}
