/*
 * Shows the account settings screen. On start it asks SetupPresenter for the user record.
 * getUserInfoSuccess stores that record and derives three flags that set the status text of the
 * phone, qualification and identity rows. Clicks on those rows read the flags to choose between a
 * result screen and a certificate screen, and password change needs both a bound phone and a
 * loaded user. A local USER_INFO_CHANGE broadcast, registered in initData and unregistered in
 * onDestroy, triggers a fresh fetch so the flags and labels follow edits made elsewhere, and
 * logout clears the stored token and the activity stack before opening the login screen.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.entity.StudentLeanInfoResult;
import com.valvador.ericsson.mvp.mine.contract.MineContract;
import com.valvador.ericsson.mvp.mine.presenter.SetupPresenter;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.valvador.ericsson.mvp.user.activity.UserCertificateActivity;
import com.valvador.ericsson.mvp.user.activity.UserCertificateResultActivity;
import com.valvador.ericsson.mvp.user.activity.UserPasswordChangeActivity;
import com.valvador.ericsson.widget.FormItemView;

/**
 * 设置界面
 */
public class SetupActivity extends SimpleMvpActivity<SetupPresenter> implements MineContract.View {

    /**
     * These three flags start false and are set only in getUserInfoSuccess, so before the first
     * reply every status row click opens the certificate entry screen rather than the result
     * screen.
     */
    private boolean isBindingPhone = false;
    private boolean isQualification = false;
    private boolean isAuthentication = false;
    /**
     * The last user received from the presenter; it stays null until the first success, which the
     * password-change branch checks.
     */
    private User user;
    private UserInfoChangeReceiver userInfoChangeReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_up;
    }

    @Override
    public void initData() {
        super.initData();
        // This fetch fills the flags and row labels once; the receiver registered next keeps them
        // current after later changes.
        mPresenter.getUserInfo();
        initReceiver();
    }

    @OnClick({R.id.ftv_phone, R.id.ftv_qualification, R.id.ftv_authentication, R.id.ftv_change_password, R.id.ftv_about_us, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ftv_phone:
                // Each status row passes its own fixed code (1, 2 or 3) to both target screens, so
                // the code matches the row whichever screen the flag picks.
                if (isBindingPhone) {
                    UserCertificateResultActivity.toThisActivity(this,1);
                }else{
                    UserCertificateActivity.toThisActivity(this,1,false);
                }
                break;
            case R.id.ftv_qualification:
                if (isQualification) {
                    UserCertificateResultActivity.toThisActivity(this,2);
                }else{
                    UserCertificateActivity.toThisActivity(this,2,false);
                }
                break;
            case R.id.ftv_authentication:
                if (isAuthentication) {
                    UserCertificateResultActivity.toThisActivity(this,3);
                }else{
                    UserCertificateActivity.toThisActivity(this,3,false);
                }
                break;
            case R.id.ftv_change_password:
                // Password change needs the phone number itself, so it requires both a non-empty
                // phone and a loaded user; otherwise it only shows a prompt asking the user to
                // bind a phone.
                if (isBindingPhone&&user!=null) {
                    UserPasswordChangeActivity.toThisActivity(this, user.getPhone());
                }else{
                    toast("请先绑定手机号！");
                }
                break;
            case R.id.ftv_about_us:
                startActivity(AboutActivity.class);
                break;
            case R.id.btn_logout:
                // Logout is carried out only from the dialog's right button; the left button just
                // closes the dialog.
                PromptDialog logoutDialog = new PromptDialog(mAty);
                logoutDialog.setTitle("是否确定退出该账号?");
                logoutDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View v) {
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        logoutDialog.dismiss();
                        toast("退出登录成功");

                        // 置空 Token
                        // 返回到登录界面
                        UserSP.get().setToken("");
                        // The token is blanked before every tracked activity is finished and the
                        // app's user is refreshed, and the login screen is started only after
                        // finishAll, so it is not among the activities that call closes.
                        AppManager.get().finishAll();
                        App.getInstance().refreshUser();
                        startActivity(EricssonLoginActivity.class);
                        finish();
                    }
                });
                logoutDialog.show();
                break;
        }
    }


    @Override
    public SetupPresenter createPresenter() {
        return new SetupPresenter();
    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void getUserInfoSuccess(User user) {
        this.user = user;
        // Each flag is true when its field is non-empty; a user whose phone is null or "" reads
        // 未绑定 and keeps password change blocked.
        isBindingPhone = !TextUtils.isEmpty(user.getPhone());
        ((FormItemView) vById(R.id.ftv_phone)).setRightText(isBindingPhone ? "已绑定" : "未绑定");
        isQualification = !TextUtils.isEmpty(user.getCztype());
        ((FormItemView) vById(R.id.ftv_qualification)).setRightText(isQualification ? "已认证" : "未认证");
        isAuthentication = !TextUtils.isEmpty(user.getIdcard());
        ((FormItemView) vById(R.id.ftv_authentication)).setRightText(isAuthentication ? "已认证" : "未认证");
    }

    @Override
    public void getStudentLeanInfo(StudentLeanInfoResult data) {

    }

    @Override
    public void getAboutUsSuccess(String url) {

    }

    /**
     * Each USER_INFO_CHANGE broadcast starts a new getUserInfo call, whose success path recomputes
     * the flags and row labels.
     */
    private class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.getUserInfo();
        }
    }

    // Reload user info whenever another screen broadcasts a change
    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mAty);
        IntentFilter intentFilter = new IntentFilter("USER_INFO_CHANGE");
        userInfoChangeReceiver = new UserInfoChangeReceiver();
        localBroadcastManager.registerReceiver(userInfoChangeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is set only in initReceiver, so this check covers a destroy before initData
        // ran; the manager is assigned just before the receiver, so it is non-null whenever the
        // receiver is.
        if (userInfoChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(userInfoChangeReceiver);
        }
    }
}
