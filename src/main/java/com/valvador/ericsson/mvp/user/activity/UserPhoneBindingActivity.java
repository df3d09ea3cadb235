/*
 * Phone-binding screen. It shows a toast when the code has been sent and reports errors by
 * dismissing the loading indicator and showing a toast. When the presenter reports a successful
 * code check, it sends the trimmed phone number as the first setUserInfo argument, with every
 * other argument null.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.mvp.user.contract.UserPhoneBindingContract;
import com.valvador.ericsson.mvp.user.presenter.UserPhoneBindingPresenter;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;

public class UserPhoneBindingActivity extends SimpleMvpActivity<UserPhoneBindingPresenter> implements UserPhoneBindingContract.View {
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.et_input_phone)
    TextInputEditText etInputPhone;
    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;

    @Override
    public UserPhoneBindingPresenter createPresenter() {
        return new UserPhoneBindingPresenter();
    }

    @Override
    public void failure(String error) {
        // Dismisses any loading indicator before showing the error.
        dismissLoading();
        toast(error);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_phone_binding;
    }

    @Override
    public void userInfoSuccess(User user) {

    }

    @Override
    public void sendCodeSuccess() {
        toast("验证码发送成功！");
    }

    @Override
    public void checkSmsCodeSuccess() {
        // Only the first argument, the trimmed phone number, is sent; null is passed for every
        // other field.
        mPresenter.setUserInfo(etInputPhone.getText().toString().trim(), null, null, null, null, null,
                null, null,
                null, null);
    }

    @OnClick({R.id.cdtv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtv_get_code:
                break;
            case R.id.btn_submit:
                break;
        }
    }
}
