/*
 * Runs a three-step password reset screen. Step 0 checks an ID card number and a picture captcha,
 * step 1 checks an SMS code sent to the account's phone, and step 2 sends the new password. The
 * field stop holds the current step. Each submit click runs verify and then the presenter request
 * for that step, and the presenter's success callbacks move stop forward and call switchView to
 * show the matching panel. A key kept in EasySP preferences links the captcha image to the later
 * check and update requests, and the token returned in step 0 is sent with the final password
 * update.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.entity.UserPhoneBindResult;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.mine.activity.SetupActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoWriteContract;
import com.valvador.ericsson.mvp.user.presenter.UserInfoWritePresenter;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;
import com.white.easysp.EasySP;

public class UserForgetPasswordActivity extends SimpleMvpActivity<UserInfoWritePresenter> implements UserInfoWriteContract.View {
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_captcha)
    TextInputEditText etInputCaptcha;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;
    @BindView(R.id.et_input_password1)
    TextInputEditText etInputPassword1;
    @BindView(R.id.et_input_password2)
    TextInputEditText etInputPassword2;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.et_input_id_card)
    TextInputEditText etInputIdCard;
    @BindView(R.id.rl_show_phone)
    RelativeLayout rlShowPhone;
    @BindView(R.id.rl_input_phone)
    RelativeLayout rlInputPhone;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_input_phone)
    TextInputEditText etInputPhone;

    /**
     * Current step, from 0 to 2. It selects both the checks in verify and the request sent on
     * submit, and switchView uses it as an index into the step labels and panels, so any other
     * value would throw there.
     */
    private int stop = 0;
    private String idCard = "";
    private String phone = "";
    /**
     * Becomes true once step 0 returns a bound phone. After that, the get-code click reuses phone
     * instead of reading the input field, and verify skips the empty-phone check.
     */
    private boolean isBindingPhone = false;
    /**
     * Key passed with the captcha image request, the binding check and the password update.
     * initView sets it before any of these run.
     */
    private String MD5Str;
    /**
     * Token from the binding check. It stays empty until step 0 succeeds and is sent with
     * updatePassword in step 2.
     */
    private String tk = "";

    @Override
    public UserInfoWritePresenter createPresenter() {
        return new UserInfoWritePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reuses the stored key so the captcha stays tied to the same value when the screen is
        // reopened. If none is stored, it hashes the current time in milliseconds and saves the
        // result. A finished reset clears all preferences, so the next visit makes a new key.
        MD5Str = (String) EasySP.init(this).get("md5_str", "");
        if (TextUtils.isEmpty(MD5Str)) {
            MD5Str = BaseUtils.getMD5(System.currentTimeMillis() + "");
            EasySP.init(this).putString("md5_str", MD5Str);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info_write;
    }

    @Override
    public void initData() {
        super.initData();
        // Hands GlideUtil whatever the presenter's getCaptcha builds from MD5Str. Tapping the
        // captcha calls this again to load a fresh image.
        GlideUtil.load(mAty, mPresenter.getCaptcha(MD5Str), ivCaptcha);
    }

    /**
     * Colours the current step's label, shows only that step's panel and copies the label text
     * into the title. The three arrays must stay in step order, because the same index selects a
     * label and a panel.
     */
    private void switchView() {
        TextView[] tvs = new TextView[]{
                ((TextView) vById(R.id.tv_step_1)),
                ((TextView) vById(R.id.tv_step_2)),
                ((TextView) vById(R.id.tv_step_3))
        };
        LinearLayout[] lls = new LinearLayout[]{
                ((LinearLayout) vById(R.id.ll_step_1)),
                ((LinearLayout) vById(R.id.ll_step_2)),
                ((LinearLayout) vById(R.id.ll_step_3))
        };

        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(ContextCompat.getColor(this, stop == i ? R.color.color_31AF58 : R.color.color_999999));
            lls[i].setVisibility(i == stop ? View.VISIBLE : View.GONE);
        }
        tvTitle.setText(tvs[stop].getText());
    }

    @OnClick({R.id.iv_captcha, R.id.cdtv_get_code, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_captcha:
                initData();
                break;
            case R.id.cdtv_get_code:
                // Before binding is known, the number comes from the input field and must be
                // exactly 11 characters. Once step 0 has found a bound phone, that number is used
                // unchanged. The countdown starts before the request is made, so it runs even if
                // sending later fails.
                if (!isBindingPhone) {
                    String str = etInputPhone.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        toast("手机号不能为空");
                        return;
                    } else if (str.length() != 11) {
                        toast("请输入正确的手机号");
                        return;
                    } else {
                        hideInputMethod();
                        phone = str;
                        cdtvGetCode.start();
                        // The fixed value 6 goes to the presenter unchanged. sendCodeSuccess or
                        // failure reports the result.
                        mPresenter.sendSmsCode(phone, 6);
                    }
                } else {
                    cdtvGetCode.start();
                    mPresenter.sendSmsCode(phone, 6);
                }
                break;
            case R.id.btn_submit:
                // verify handles the empty and length checks for steps 0 and 1 and always passes
                // step 2. The password rules for step 2 are checked inline below.
                if (verify()) {
                    switch (stop) {
                        case 0:
                            idCard = etInputIdCard.getText().toString();
                            String code = etInputCaptcha.getText().toString();
                            showLoading();
                            // The third argument is null. The reply arrives in
                            // checkUserPhoneBindSuccess or checkUserPhoneBindFailure, which
                            // dismiss the loading view.
                            mPresenter.checkUserPhoneBind(code, idCard, null, MD5Str);
                            break;
                        case 1:
                            String ss = etInputCode.getText().toString().trim();
                            if (TextUtils.isEmpty(ss)) {
                                toast(getString(R.string.please_input_6_code));
                            } else {
                                showLoading();
                                // Uses the phone field, which was filled from the binding result
                                // or from the get-code click, not the phone input as it stands
                                // now.
                                mPresenter.checkSmsCode(phone, etInputCode.getText().toString());
                            }
                            break;
                        case 2:
                            String password1 = etInputPassword1.getText().toString().trim();
                            String password2 = etInputPassword2.getText().toString().trim();

                            // Checks run in order: the new password is present, it has at least 6
                            // characters after trimming, the confirmation is present, and the two
                            // are equal. The first failure shows a toast and sends nothing. For
                            // example, "abc12" is rejected for length even when the confirmation
                            // matches.
                            if (TextUtils.isEmpty(password1)) {
                                toast("新密码不能为空");
                            } else if (password1.length() < 6) {
                                toast(getString(R.string.please_input_correct_pwd));
                            } else if (TextUtils.isEmpty(password2)) {
                                toast("确认密码不能为空");
                            } else if (!password1.equals(password2)) {
                                toast("输入密码不一致！");
                            } else {
                                showLoading();
                                mPresenter.updatePassword(MD5Str, tk, phone, password1);
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Shows a toast and returns false at the first failed check for the current step, otherwise
     * returns true.
     */
    private boolean verify() {
        switch (stop) {
            case 0:
                idCard = etInputIdCard.getText().toString();
                if (TextUtils.isEmpty(idCard)) {
                    toast("身份证号不能为空！");
                    return false;
                }
                String code = etInputCaptcha.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入图形验证码");
                    return false;
                } else if (code.length() != 5) {
                    toast("请输入5位验证码");
                    return false;
                }
                break;
            case 1:
                if (!isBindingPhone && TextUtils.isEmpty(etInputPhone.getText().toString().trim())) {
                    toast("手机号不能为空！");
                    return false;
                }

                String ss = etInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(ss)) {
                    toast(getString(R.string.please_input_6_code));
                    return false;
                }
                break;
        }
        return true;
    }


    /**
     * Replaces characters 3 to 6 with asterisks: "13812345678" becomes "138****5678".
     * StringBuilder.replace throws if phone has fewer than 3 characters, and a phone of 3 to 6
     * characters has its tail replaced. An empty phone shows the input row and clears
     * isBindingPhone instead.
     */
    private void showPhone() {
        if (TextUtils.isEmpty(phone)) {
            rlInputPhone.setVisibility(View.VISIBLE);
            rlShowPhone.setVisibility(View.GONE);
            isBindingPhone = false;
        } else {
            rlInputPhone.setVisibility(View.GONE);
            StringBuilder encryptPhone = new StringBuilder(phone);
            encryptPhone.replace(3, 7, "****");
            tvPhone.setText(encryptPhone);
            isBindingPhone = true;
        }
    }

    @Override
    public void getCaptchaSuccess(String data) {

    }

    @Override
    public void checkUserIdCardSuccess(User data) {

    }

    /**
     * Finishing a reset closes SetupActivity and MainActivity through AppManager, clears every
     * preference (md5_str included) and refreshes the app's user. It then opens the login screen
     * and closes this one. updatePasswordSuccess repeats these same steps.
     */
    @Override
    public void userInfoSuccess(User data) {
        dismissLoading();
        toast("密码重置成功！");
        AppManager.get().finsh(SetupActivity.class);
        AppManager.get().finsh(MainActivity.class);
        EasySP.init(mAty).clear();
        App.getInstance().refreshUser();
        startActivity(EricssonLoginActivity.class);
        finish();
    }

    @Override
    public void updatePasswordSuccess() {
        dismissLoading();
        toast("密码重置成功！");
        AppManager.get().finsh(SetupActivity.class);
        AppManager.get().finsh(MainActivity.class);
        EasySP.init(mAty).clear();
        App.getInstance().refreshUser();
        startActivity(EricssonLoginActivity.class);
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        toast("验证码发送成功！");
    }

    @Override
    public void bindPhoneSuccess() {
        dismissLoading();
        toast("手机号码验证成功！");
        btnSubmit.setText("确定");
        // Both a phone bind and an SMS check move the screen to the final step and relabel the
        // submit button.
        stop = 2;
        switchView();
    }

    @Override
    public void checkSmsCodeSuccess() {
        dismissLoading();
        toast("手机号码验证成功！");
        btnSubmit.setText("确定");
        stop = 2;
        switchView();
    }

    @Override
    public void checkUserPhoneBindSuccess(UserPhoneBindResult bindResult) {
        dismissLoading();
        // An empty phone means the account has no bound phone, so the screen closes. Otherwise the
        // phone and token are stored for steps 1 and 2, the masked number is shown, and the screen
        // moves to step 1.
        if (!TextUtils.isEmpty(bindResult.getPhone())) {
            toast("验证成功！");
            phone = bindResult.getPhone();
            tk = bindResult.getTk();
            showPhone();
            stop = 1;
            switchView();
        } else {
            toast("该账号未绑定手机号，无法重置密码！");
            finish();
        }
    }

    @Override
    public void checkUserPhoneBindFailure(String str) {
        dismissLoading();
        toast(str);
    }

    /**
     * Shared error path for the presenter's other requests: it hides loading and shows the
     * message. The step is left unchanged, so the user can retry.
     */
    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }
}
