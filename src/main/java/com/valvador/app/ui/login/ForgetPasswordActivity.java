/*
 * Runs a three-step password reset on a single pager: enter the phone, verify an SMS code, then
 * enter a new password. The three pages are inflated once in initView and wrapped in view holders.
 * initListener sets the pager adapter and each page's buttons, so it relies on initView having
 * built those holders. pagerIndex tracks the visible page, and both the toolbar back arrow and the
 * system back key read it to step back one page or finish. Values are collected as the user moves
 * forward: validPhone's response supplies the token that resetPassword later sends with the new
 * password.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CountDownView;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.NoScrollViewPager;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_forget_password)
    NoScrollViewPager vpForgetPassword;

    /**
     * List order is page order: 0 phone, 1 code, 2 password.
     */
    private List<View> viewList;
    /**
     * Read from the "intent_type" extra. It picks the toolbar title and is forwarded to
     * RegisterBindSuccessActivity after a successful reset.
     */
    private String intentType = "";

    private View phoneView;
    private View codeView;
    private View passwordView;

    private PhoneViewHolder phoneViewHolder;
    private CodeViewHolder codeViewHolder;
    private PasswordViewHolder passwordViewHolder;


    /**
     * Index of the visible page, from 0 to 2. It is set by the phone page's next button, by
     * validPhone's success, and lowered by back handling.
     */
    private int pagerIndex = 0;
    private String phone = "";
    private String code = "";
    private String password = "";
    /**
     * Filled only by validPhone's success callback, so resetPassword sends an empty token unless
     * step 2 has succeeded.
     */
    private String token = "";
    private CountDownView countDownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intent_type");
        // Only "forget_password" and "reset_password" set a title. Any other value leaves the
        // toolbar title unchanged.
        switch (intentType) {
            case "forget_password":
                toolbar.setTitle("忘记密码");
                break;
            case "reset_password":
                toolbar.setTitle("重置密码");
                break;
        }

        viewList = new ArrayList<>();
        // Inflated with no parent because the pager adapter adds each page to its container
        // itself.
        phoneView = LayoutInflater.from(mContext).inflate(R.layout.layout_input_phone, null);
        phoneViewHolder = new PhoneViewHolder(phoneView);
        viewList.add(phoneView);
        codeView = LayoutInflater.from(mContext).inflate(R.layout.layout_input_code, null);
        codeViewHolder = new CodeViewHolder(codeView);
        viewList.add(codeView);
        passwordView = LayoutInflater.from(mContext).inflate(R.layout.layout_input_password, null);
        passwordViewHolder = new PasswordViewHolder(passwordView);
        viewList.add(passwordView);

        // Built once here and reused for every successful send-code response on the code page.
        countDownView = new CountDownView(mContext, codeViewHolder.tvSendCode);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stepping as onBackPressed: page 0 finishes the activity, while pages 1 and
                // 2 move back one page before pagerIndex is decremented. For example, pressing
                // back on page 2 shows page 1 and leaves pagerIndex at 1.
                switch (pagerIndex) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        vpForgetPassword.setCurrentItem(0);
                        break;
                    case 2:
                        vpForgetPassword.setCurrentItem(1);
                        break;
                }
                pagerIndex--;
            }
        });

        // The adapter serves the fixed list of three views. instantiateItem adds the stored view
        // and returns that same view as the page key, so isViewFromObject is a plain reference
        // check.
        vpForgetPassword.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        phoneViewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a field because setViewData, sendCode and validPhone read it later.
                phone = phoneViewHolder.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("输入手机号");
                    return;
                }
                // pagerIndex is set before setViewData because setViewData fills the code page
                // only when pagerIndex is 1.
                vpForgetPassword.setCurrentItem(1);
                pagerIndex = 1;
                setViewData();
            }
        });

        codeViewHolder.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here; phone was already checked as non-empty on page 0.
                sendCode();
            }
        });

        codeViewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code = codeViewHolder.etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("输入验证码");
                    return;
                }
                // The move to page 2 happens only in validPhone's success callback. A failure
                // leaves the user on the code page.
                validPhone(code);
            }
        });

        passwordViewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password = passwordViewHolder.etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    toast("输入密码");
                    return;
                }

                resetPassword(password);
            }
        });
    }

    private void setViewData() {
        if (pagerIndex == 1) {
            // Passes positions 3 and 7 plus "****" to ToolUtils.replaceString to build the number
            // shown on the code page.
            codeViewHolder.tvPhoneNumber.setText(ToolUtils.replaceString(phone, 3, 7, "****"));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses are handled only here, with the same stepping as
        // the toolbar arrow.
        switch (pagerIndex) {
            case 0:
                finish();
                break;
            case 1:
                vpForgetPassword.setCurrentItem(0);
                break;
            case 2:
                vpForgetPassword.setCurrentItem(1);
                break;
        }
        pagerIndex--;
    }

    private void sendCode() {
        // The "ValidPhone" purpose string marks this code request as part of the reset flow. The
        // countdown starts only on success.
        APIUtils.getInstance().sendCode(mContext, "ValidPhone", phone, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData obj, String msg) {
                countDownView.start();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void validPhone(String code) {
        // On success the returned token is stored and the pager advances to the password page.
        APIUtils.getInstance().validPhone(mContext, phone, code, new RxObserver<String>(mContext, true) {
            @Override
            public void onSuccess(String token, String msg) {
                vpForgetPassword.setCurrentItem(2);
                pagerIndex = 2;
                ForgetPasswordActivity.this.token = token;
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void resetPassword(String password) {
        // Sends the new password with the token from validPhone. On success,
        // RegisterBindSuccessActivity opens with the same intent_type this screen received.
        APIUtils.getInstance().resetPassword(mContext, password, token, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData obj, String msg) {
                mIntent.putExtra("intent_type", intentType);
                startActivity(mIntent, RegisterBindSuccessActivity.class);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Holder for the phone page. ButterKnife.bind fills its fields from the page view passed in.
     */
    static class PhoneViewHolder {
        @BindView(R.id.et_phone)
        ClearEditText etPhone;
        @BindView(R.id.tv_next)
        TextView tvNext;

        PhoneViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the code page. Its tvSendCode is also the view driven by countDownView.
     */
    static class CodeViewHolder {
        @BindView(R.id.tv_phone_number)
        FixedTextView tvPhoneNumber;
        @BindView(R.id.et_code)
        ClearEditText etCode;
        @BindView(R.id.tv_send_code)
        TextView tvSendCode;
        @BindView(R.id.tv_next)
        TextView tvNext;

        CodeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the password page, bound the same way as the other two holders.
     */
    static class PasswordViewHolder {
        @BindView(R.id.et_password)
        ClearEditText etPassword;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;

        PasswordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
