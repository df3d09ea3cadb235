/*
 * First step of changing the phone number. It shows the current number masked, sends a
 * verification code to it with the "ValidPhone" type, then checks the entered code with APIUtils2.
 * A successful check returns a token, which is passed to PhoneActivity together with intent_type
 * "change_phone" for the next step. CountDownView on the send button starts only after a code has
 * been sent.
 */
package com.valvador.app.ui.user;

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
import com.valvador.app.bean.UserInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.login.PhoneActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CountDownView;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;

/**
 * 更改手机号确认
 */
public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone_number)
    FixedTextView tvPhoneNumber;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    private CountDownView countDownView;

    /**
     * Assigned the running instance in initView, so other classes can reach it through this
     * static.
     */
    public static ChangePhoneActivity changePhoneActivity;

    /**
     * Read from HawkUtils once in initView. Its phone is used both for display and as the code
     * recipient.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(View view) {
        changePhoneActivity = this;
        userInfo = HawkUtils.getUserInfo();

        // The stored phone is passed to ToolUtils.replaceString with 3, 8 and "****" before
        // display.
        tvPhoneNumber.setText(ToolUtils.replaceString(userInfo.getPhone(), 3, 8, "****"));

        // Bound to the send-code TextView and started only from sendCode's success callback.
        countDownView = new CountDownView(mContext, tvSendCode);
    }

    @OnClick({R.id.tv_next, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Only checks that a code was entered; the server decides whether it is correct.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                validPhone();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }

    @Override
    public void doOperation(Context mContext) {
    }

    private void sendCode() {
        // "ValidPhone" tells the code service which flow the code belongs to, and the number comes
        // from the stored user rather than from input.
        APIUtils.getInstance().sendCode(mContext, "ValidPhone", userInfo.getPhone(),
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData emptyData, String msg) {
                        countDownView.start();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    private void validPhone() {
        APIUtils2.getInstance().validPhone(mContext, etCode.getText().toString(),
                new RxObserver<String>(mContext, true) {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // The returned string is passed on as "auth_token" on the shared mIntent.
                        mIntent.putExtra("intent_type", "change_phone");
                        mIntent.putExtra("auth_token", s);
                        startActivity(mIntent, PhoneActivity.class);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

}
