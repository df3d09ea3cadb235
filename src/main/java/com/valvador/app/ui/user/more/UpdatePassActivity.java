/*
 * Lets the user change a password. The submit click reads the three input fields and checks them
 * in a fixed order, stopping at the first failure with a toast. Only when every check passes does
 * it send the old and new passwords through APIUtils. On success the screen shows a toast and
 * closes; on error it hands the code and message to showError.
 */
package com.valvador.app.ui.user.more;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;

public class UpdatePassActivity extends BaseActivity {

    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_new_password)
    ClearEditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    ClearEditText etConfirmPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Hold the values read on the last submit; updatePassword reads these fields, so onViewClicked
     * must fill them first.
     */
    private String password = "";
    private String newPassword = "";
    private String confirmPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click handler to the views of the layout
        // returned by bindLayout.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_update_pass;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doOperation(final Context context) {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        password = etPassword.getText().toString();
        newPassword = etNewPassword.getText().toString();
        confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toast("旧密码不能为空");
            return;
        }
        // Length is checked only after emptiness, so 5 characters fail here, 6 through 16 pass,
        // and 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            toast("旧密码在6-16位之间");
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            toast("新密码不能为空");
            return;
        }
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            toast("新密码在6-16位之间");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            toast("确认密码不能为空");
            return;
        }

        // The confirm field gets no length check of its own; equality with the already checked new
        // password covers it, so "abc123" against "abc124" stops here.
        if (!newPassword.equals(confirmPassword)) {
            toast("两次密码不一致");
            return;
        }
        updatePassword();
    }

    private void updatePassword() {
        // The new password goes as the first argument and the old one as the second.
        APIUtils.getInstance().updatePassword(mContext, newPassword, password, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast("修改成功");
                finish();
            }

            @Override
            public void onError(String errorCode, String msg) {
                showError(errorCode, msg);
            }
        });
    }
}
