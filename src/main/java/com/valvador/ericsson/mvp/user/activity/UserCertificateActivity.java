/*
 * Collects one of three kinds of user data, picked by an int type in the launching Intent: a phone
 * binding, a certificate (name, type and number), or identity authentication. toThisActivity
 * writes the type and an isLogin flag, and initView reads them back and reveals the matching form
 * section. onViewClicked checks the form through verify, then calls bindPhone or setUserInfo on
 * UserCertificatePresenter. The presenter answers through the UserInfoSetUpContract.View
 * callbacks: failure hides the loader and shows the message, checkSmsCodeSuccess turns an accepted
 * phone into a setUserInfo call, and userInfoSuccess broadcasts the change and closes the screen.
 * The type and isLogin fields carry the launch choice through all of these steps.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.valvador.ericsson.common.dialog.BottomSheetListDialog;
import com.valvador.ericsson.common.utils.TextUtil;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.mvp.user.presenter.UserCertificatePresenter;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

public class UserCertificateActivity extends SimpleMvpActivity<UserCertificatePresenter> implements UserInfoSetUpContract.View {

    /**
     * Extras key for the form type; the code handles 1 (phone), 2 (certificate) and 3
     * (authentication), and any other value makes initView reveal no section and makes the submit
     * branch call nothing.
     */
    public static final String FLAG_TYPE = "flag_type";

    @BindView(R.id.ll_phone_view)
    LinearLayout llPhoneView;
    @BindView(R.id.ll_certification_view)
    LinearLayout llCertificationView;
    @BindView(R.id.ll_authentication_view)
    LinearLayout llAuthenticationView;
    @BindView(R.id.et_input_phone)
    TextInputEditText etInputPhone;
    @BindView(R.id.cdtv_get_code)
    CountDownTextView cdtvGetCode;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.et_input_code)
    TextInputEditText etInputCode;
    @BindView(R.id.et_input_name)
    TextInputEditText etInputName;
    @BindView(R.id.et_input_certificate_type)
    TextInputEditText etInputCertificateType;
    @BindView(R.id.et_input_certificate_number)
    TextInputEditText etInputCertificateNumber;
    @BindView(R.id.et_input_authentication_name)
    TextInputEditText etInputAuthenticationName;
    @BindView(R.id.et_input_authentication_number)
    TextInputEditText etInputAuthenticationNumber;

    /**
     * Used only when the Intent has no extras at all; see initView.
     */
    private int type = 1;

    /**
     * When true, userInfoSuccess starts MainActivity before finishing, instead of just returning
     * to the previous screen.
     */
    private boolean isLogin = false;

    @Override
    public UserCertificatePresenter createPresenter() {
        return new UserCertificatePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // If extras exist but lack FLAG_TYPE, getInt returns 0 and overwrites the default 1, so no
        // section is revealed; a missing isLogin likewise reads as false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(FLAG_TYPE);
            isLogin = bundle.getBoolean("isLogin");
        }
        switch (type) {
            case 1:
                llPhoneView.setVisibility(View.VISIBLE);
                break;
            case 2:
                llCertificationView.setVisibility(View.VISIBLE);
                break;
            case 3:
                llAuthenticationView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_certificate;
    }

    @Override
    public void uploadFileSuccess(String url) {

    }

    /**
     * Called after user info is saved: it hides the loader and sends a local USER_INFO_CHANGE
     * broadcast so in-process receivers for that action can refresh, then finishes; only when
     * launched with isLogin true is MainActivity started first.
     */
    @Override
    public void userInfoSuccess(User user) {
        dismissLoading();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
        if (isLogin)
            startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void sendCodeSuccess() {
        toast("验证码发送成功！");
    }

    /**
     * The phone is read from the field again at this point, so text edited after submitting is
     * what gets saved; it fills the first of the ten setUserInfo arguments and the other nine are
     * null.
     */
    @Override
    public void checkSmsCodeSuccess() {
        mPresenter.setUserInfo(etInputPhone.getText().toString().trim(), null,
                null, null, null, null, null, null, null, null);
    }

    /**
     * The extras written here are exactly the keys initView reads, so both sides must keep the
     * same names.
     */
    public static void toThisActivity(Activity mAty, int type, boolean isLogin) {
        Intent intent = new Intent(mAty, UserCertificateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_TYPE, type);
        bundle.putBoolean("isLogin", isLogin);
        intent.putExtras(bundle);
        mAty.startActivity(intent);
    }

    /**
     * One handler serves three views, chosen by view id; for the submit button the branch also
     * depends on type.
     */
    @OnClick({R.id.cdtv_get_code, R.id.btn_again_prove, R.id.et_input_certificate_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtv_get_code:
                String phone = etInputPhone.getText().toString().trim();
                // The send-code branch requires TextUtil.isMobileNO, while verify only checks that
                // the phone is non-empty.
                if (TextUtil.isMobileNO(phone)) {
                    hideInputMethod();
                    // The countdown starts before the request is sent and does not wait for
                    // sendCodeSuccess, so it runs even when the request later fails.
                    cdtvGetCode.start();
                    mPresenter.sendSmsCode(phone, 1);
                } else {
                    toast(getString(R.string.please_input_correct_phone));
                }
                break;
            case R.id.btn_again_prove:
                if (verify()) {
                    switch (type) {
                        case 1:
                            // The loader stays up until failure or userInfoSuccess calls
                            // dismissLoading; sendCodeSuccess and checkSmsCodeSuccess leave it
                            // showing.
                            showLoading();
                            mPresenter.bindPhone(etInputPhone.getText().toString().trim(),
                                    etInputCode.getText().toString().trim());
                            break;
                        case 2:
                            showLoading();
                            // The certificate values go in positions three, eight and nine of the
                            // ten setUserInfo arguments; the rest are null.
                            mPresenter.setUserInfo(null, null,
                                    etInputName.getText().toString().trim(), null,
                                    null, null, null,
                                    etInputCertificateType.getText().toString().trim(),
                                    etInputCertificateNumber.getText().toString().trim(), null);
                            break;
                        case 3:
                            llAuthenticationView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case R.id.et_input_certificate_type:
                onChooseDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet with three fixed certificate levels (junior, intermediate and senior
     * accountant); tapping one copies its text into etInputCertificateType and closes the sheet.
     * The certificate type field opens this sheet when clicked rather than being typed into.
     */
    public void onChooseDialog() {
        final BottomSheetListDialog selectDialog = new BottomSheetListDialog(mAty);
        selectDialog.setItem("初级会计", "中级会计", "高级会计");
        selectDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                etInputCertificateType.setText((CharSequence) data);
                selectDialog.dismiss();
            }
        });
        if (selectDialog.isShowing()) {
            selectDialog.dismiss();
        } else {
            selectDialog.show();
        }
    }

    /**
     * Checks only the fields of the current type and stops at the first empty one with a toast and
     * false; text is trimmed first, so a field of spaces counts as empty. Type 3 and unknown types
     * always return true.
     */
    private boolean verify() {
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(etInputPhone.getText().toString().trim())) {
                    toast(getString(R.string.please_input_correct_phone));
                    return false;
                }
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    toast(getString(R.string.please_input_6_code));
                    return false;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(etInputName.getText().toString().trim())) {
                    toast("姓名不能为空！");
                    return false;
                }
                if (TextUtils.isEmpty(etInputCertificateType.getText().toString().trim())) {
                    toast("证书类型不能为空！");
                    return false;
                }
                if (TextUtils.isEmpty(etInputCertificateNumber.getText().toString().trim())) {
                    toast("证书编号不能为空！");
                    return false;
                }
                break;
            case 3:
                llAuthenticationView.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    /**
     * Returns the MD5 of the string's bytes, in the platform default charset, as 32 lowercase hex
     * characters; any failure, including a null input, is rethrown as a plain Exception with a
     * fixed message.
     */
    public static String getMD5(String toEncrypt) throws Exception {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(toEncrypt.getBytes());
            String digest = (new BigInteger(1, md.digest())).toString(16); //如果返回的字节数组开头为0，则16进制字符串最前面的0会丢失，需要手工补齐到32位
            // BigInteger drops leading zero digits: if the digest's first byte is 0x0a, the hex
            // form has 31 characters and one 0 is prepended; a first byte 0x00 loses at least two,
            // and the loop adds each one back.
            while (digest.length() < 32) {
                digest = "0" + digest;
            }
            return digest;
        } catch (Exception e) {
            throw new Exception("MD5加密出现错误");
        }
    }
}
