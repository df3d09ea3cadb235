/*
 * First screen of registration, WeChat phone binding and phone change. The intent_type extra sets
 * the title and whether the agreement row and login link show, and later picks which SMS type is
 * requested. Once the phone is non-empty and the agreement is accepted, sendCode asks the server
 * for a code. On success it opens GetCodeActivity with the mode, the phone number, and any WeChat
 * token and code. The static phoneActivity field lets later screens finish this one.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.Toolbar;

/**
 * @Package: com.valvador.app.ui.login
 * @Description: 手机号页面
 */
public class PhoneActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.ll_protocol_layout)
    LinearLayout llProtocolLayout;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    private SpannableStringBuilder builder;
    private String intentType = "";
    private String authToken = "";
    private String wxCode = "";
    /**
     * Starts false, so register mode requires the checkbox to be ticked. Binding and phone-change
     * modes set it to true in initView because their agreement row is hidden.
     */
    private boolean isAgree = false;
    /**
     * Holds the instance that last ran initView and is cleared in onDestroy. PasswordActivity
     * reads it to close this screen.
     */
    public static PhoneActivity phoneActivity;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still refers to this instance, so destroying an older
        // copy does not drop the reference held for a newer one.
        if (phoneActivity == this) {
            phoneActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_phone;
    }

    @Override
    public void initView(View view) {
        // Assigned in initView rather than onCreate, so the reference exists once the views are
        // bound.
        phoneActivity = this;
        intentType = getIntent().getStringExtra("intent_type");
        // Both WeChat extras are only forwarded to the next screen and are null when the launcher
        // did not supply them.
        authToken = getIntent().getStringExtra("auth_token"); //微信绑定的token
        wxCode = getIntent().getStringExtra("wx_login_code"); //微信登录code
        // "binding_phone_pwd" and "binding" share one setup. An unlisted type keeps the layout
        // defaults and leaves isAgree false.
        switch (intentType) {
            case "binding_phone_pwd":
            case "binding":
                toolbar.setTitle("手机号绑定");
                llProtocolLayout.setVisibility(View.GONE);
                tvLogin.setVisibility(View.GONE);
                isAgree = true;
                break;
            case "register":
                toolbar.setTitle("注册");
                llProtocolLayout.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.VISIBLE);
                break;
            case "change_phone":
                toolbar.setTitle("新手机号绑定");
                llProtocolLayout.setVisibility(View.GONE);
                tvLogin.setVisibility(View.GONE);
                isAgree = true;
                break;
            default:
                break;
        }
        // The span colours the last three of the eight characters (indices 5 to 7) blue to mark
        // the link phrase.
        builder = new SpannableStringBuilder("已有账号？去登录");
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue)),
                builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLogin.setText(builder);
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_next, R.id.tv_register_protocol, R.id.tv_login, R.id.iv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Finishes only this screen and returns to whatever launched it.
                finish();
                break;
            case R.id.tv_register_protocol:
                startActivity(UserProtocolActivity.class);
                break;
            case R.id.iv_agreement:
                // Flips the flag and swaps the icon to match: going from false to true shows
                // qa_single_select, and going back shows qa_single_deselect.
                isAgree = !isAgree;
                if (isAgree) {
                    ivAgreement.setImageResource(R.drawable.qa_single_select);
                } else {
                    ivAgreement.setImageResource(R.drawable.qa_single_deselect);
                }
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    toast("请输入手机号码");
                    return;
                }
                // Runs after the phone check, so an empty number is reported before a missing
                // agreement.
                if (!isAgree) {
                    toast("请先勾选同意后再进行注册！");
                    return;
                }
                // Maps the mode to the server's SMS type: register sends "Register",
                // binding_phone_pwd and change_phone send "BindPhone", and binding sends
                // "WXBindPhone". Any other type sends nothing and stays on this screen.
                switch (intentType) {
                    case "register":
                        sendCode("Register");
                        break;
                    case "binding_phone_pwd":
                    case "change_phone":
                        sendCode("BindPhone");
                        break;
                    case "binding":
                        sendCode("WXBindPhone");
                        break;
                }

                break;
            default:
                break;
        }
    }

    //发送短信验证码
    private void sendCode(String phoneType) {
        // The number is read from the field at call time and has no format check beyond being
        // non-empty.
        APIUtils.getInstance().sendCode(mContext, phoneType, etPhone.getText().toString(),
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData response, String desc) {
                        // These extras let GetCodeActivity continue the chosen flow. authToken and
                        // wxCode may be null and are passed on as they are.
                        mIntent.putExtra("intent_type", intentType);
                        mIntent.putExtra("phone_number", etPhone.getText().toString());
                        mIntent.putExtra("auth_token", authToken);
                        mIntent.putExtra("wx_login_code", wxCode);
                        startActivity(mIntent, GetCodeActivity.class);
                    }

                    @Override
                    public void onError(String code, String desc) {
                        // On failure the error is shown and the screen stays, so the user can edit
                        // the number and try again.
                        showError(code, desc);
                    }
                });
    }
}
