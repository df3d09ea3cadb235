/*
 * Confirms a login started by scanning a code. The login_code extra is read in initView and sent
 * through APIUtils2.scanCodeLogin only when the user taps confirm. On success a toast appears and
 * the screen closes. On error the message is shown and the screen stays open, so the user can
 * retry or cancel. Cancel closes the screen without any request.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.library.android.http.RxObserver;

/**
 * @Package: com.valvador.app.ui.login
 * @Description: 确认扫码登录页面
 */
public class ScanCodeLoginActivity extends BaseActivity {
    private String code = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_scan_code_login;
    }

    @Override
    public void initView(View view) {
        // null if the launcher gave no extra, and it is sent as it is.
        code = getIntent().getStringExtra("login_code");
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_confirm_login, R.id.tv_cancel_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_login:
                finish();
                break;
            case R.id.tv_confirm_login:
                scanCodeLogin();
                break;
            default:
                break;
        }
    }

    private void scanCodeLogin() {
        // On success the screen finishes, so a repeated confirm can only come after an error.
        APIUtils2.getInstance().scanCodeLogin(mContext, code, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData response, String desc) {
                toast("授权登录成功");
                finish();
            }

            @Override
            public void onError(String code, String desc) {
                showError(code, desc);
            }
        });
    }
}
