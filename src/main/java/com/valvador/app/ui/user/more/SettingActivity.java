/*
 * Settings screen whose rows lead to account binding, the password, the real-name check and
 * permissions, plus a version check and sign-out. All clicks go through one handler: permissions
 * and the version check work while signed out, and every other row first sends a signed-out user
 * to LoginActivity. onResume rereads the login state and stored user info each time the screen
 * shows, so the sign-out row and the real-name label stay current. Signing out clears the stored
 * login and token and returns to MainActivity.
 */
package com.valvador.app.ui.user.more;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Version;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.updater.ui.UpdateVersionShowDialog;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;

/**
 * Settings: account binding, password, real-name check, system permissions, the version check
 * and signing out. The account rows need a login. The latest instance is kept in settingActivity
 * so the phone-change flow can close it.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the newest instance in initView.
     */
    public static SettingActivity settingActivity;

    private TextView tvAuthentication;
    private TextView tvVersion;
    private TextView tvSignOut;

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view) {
        settingActivity = this;
        tvAuthentication = findViewById(R.id.tv_authentication);
        tvVersion = findViewById(R.id.tv_version);
        tvSignOut = findViewById(R.id.tv_sign_out);
        tvVersion.setText("检查更新（当前版本" + ToolUtil.getVersionName(mContext) + "）");
        // All six rows share this activity's onClick.
        for (int id : new int[]{R.id.tv_phone_binding, R.id.tv_update_pass, R.id.tv_authentication,
                R.id.tv_system_permissions, R.id.tv_version, R.id.tv_sign_out}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A real-name check made meanwhile shows when coming back.
        boolean isLogin = HawkUtils.isLogin();
        tvSignOut.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // Counts as checked only when logged in, user info is stored and its bind flag is 1; any
        // other value reads as unchecked.
        boolean isBind = isLogin && HawkUtils.getUserInfo() != null && HawkUtils.getUserInfo().getBindIdcard() == 1;
        tvAuthentication.setText(isBind ? "实名认证（已认证）" : "实名认证");
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public void onClick(View view) {
        // Rows that need no login are handled first and return before the login check.
        switch (view.getId()) {
            case R.id.tv_system_permissions:
                startActivity(SystemPermissionsActivity.class);
                return;
            case R.id.tv_version:
                checkVersion();
                return;
        }
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_phone_binding:
                startActivity(PhoneBindingActivity.class);
                break;
            case R.id.tv_update_pass:
                startActivity(UpdatePassActivity.class);
                break;
            case R.id.tv_authentication:
                // A user who has already passed the check gets a toast instead of the form.
                if (HawkUtils.getUserInfo() != null && HawkUtils.getUserInfo().getBindIdcard() == 1) {
                    toast("您已完成实名认证");
                } else {
                    startActivity(AuthenticationActivity.class);
                }
                break;
            case R.id.tv_sign_out:
                // Sign-out waits for the dialog's confirm button; cancel just closes the dialog.
                new AlertDialog.Builder(mContext).setMsg("确定退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signOut();
                            }
                        }).show();
                break;
        }
    }

    private void checkVersion() {
        String versionLocal = ToolUtil.getVersionName(mContext);
        APIUtils.getInstance().versionUpdate(mContext, "Android", versionLocal, new RxObserver<Version>(mContext, true) {
            @Override
            public void onSuccess(Version version, String msg) {
                // The strings are compared for equality, not order, so any nonblank server version
                // that differs from the local one offers the update: local "1.2.0" with server
                // "1.2.1" shows the dialog, and an equal version shows the toast.
                if (version != null && !version.getVersion().equals("") && !version.getVersion().equals(versionLocal)) {
                    UpdateVersionShowDialog.show(SettingActivity.this, version);
                } else {
                    toast("当前已是最新版本");
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * Clears the login like the forced sign-out and returns to the main screen, which refreshes
     * for the signed-out state.
     */
    private void signOut() {
        // Clears the push alias, then the login flag, the in-memory session and the stored token,
        // so neither memory nor storage keeps the old login.
        deleteJPushAlias();
        HawkUtils.saveLoginStatus(false);
        RetrofitHttp.user_session = "";
        HawkUtils.saveToken("");
        Intent intent = new Intent();
        intent.putExtra("intent_type", "logout");
        // CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front, drops the screens
        // above it and hands it this "logout" intent instead of starting a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent, MainActivity.class);
        finish();
    }
}
