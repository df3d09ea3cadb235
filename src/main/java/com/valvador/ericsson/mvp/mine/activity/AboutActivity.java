/*
 * Runs the About screen. initData asks the presenter for the company-profile address and for the
 * service and privacy links, and each success callback stores its answer in a field that the click
 * handler reads at tap time. initView underlines the two link labels, shows the installed version
 * and seeds default links, so those taps work before the presenter answers. Tapping the version
 * row starts Bugly's upgrade check. When update results are delivered, they either show an update
 * dialog or a toast, and activity and permission results are forwarded to that dialog.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.BaseUtils;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.valvador.ericsson.mvp.main.fragment.UpdateAppDialogFragment;
import com.valvador.ericsson.mvp.mine.contract.AboutContract;
import com.valvador.ericsson.mvp.mine.presenter.AboutPresenter;
import com.valvador.ericsson.widget.FormItemView;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends SimpleMvpActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.ftv_phone)
    FormItemView ftvPhone;
    @BindView(R.id.ftv_about_company)
    FormItemView ftvAboutCompany;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Null until appUpdateListSuccess shows a dialog; both forwarding methods check it before use.
     */
    private UpdateAppDialogFragment updateAppDialogFragment;
    /**
     * Holds the presenter's answer from getAboutUsSuccess; it is read when the company row is
     * tapped.
     */
    private String aboutUsUrl = "";
    /**
     * Replaced as a whole by serviceAndSecretSuccess; until then it holds the defaults set in
     * initView.
     */
    private ServiceAndSecretResult serviceAndSecretResult;
    @BindView(R.id.tv_1)
    TextView tv1;

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * Shared error path for the presenter calls: it hides any loading indicator and shows the
     * message.
     */
    @Override
    public void failure(String errorMsg) {
        dismissLoading();
        toast(errorMsg);
    }

    @Override
    public void initData() {
        super.initData();
        // Each callback writes only its own field, so it does not matter which answer arrives
        // first.
        mPresenter.getAboutUs();
        mPresenter.serviceAndSecret();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // setFlags replaces all of the paint's flags with underline alone, so anti-aliasing is
        // switched back on right after.
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvService.getPaint().setAntiAlias(true);
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);
        // Prefixes the installed version name with a v; for example, 2.1.0 is shown as v2.1.0.
        ftvPhone.setRightText("v" + BaseUtils.getVerName(mAty));
        // Default links, so the service and privacy taps have a target before
        // serviceAndSecretSuccess arrives.
        serviceAndSecretResult = new ServiceAndSecretResult();
        serviceAndSecretResult.setService("http://203.0.113.10:8080/admin/api/view/article/24.jhtml");
        serviceAndSecretResult.setSecret("http://203.0.113.10:8080/admin/api/view/article/23.jhtml");
    }

    @Override
    public void serviceAndSecretSuccess(ServiceAndSecretResult serviceAndSecretResult) {
        this.serviceAndSecretResult = serviceAndSecretResult;
    }

    @Override
    public void getAboutUsSuccess(String message) {
        aboutUsUrl = message;
    }

    @Override
    public void appUpdateListSuccess(UpdateAppResult updateAppResult) {
        // The dialog appears only when compareVersion returns 1 for the server version against the
        // installed one. Any other result, a null result or appUpdateListFailure all end in the
        // same "already the latest version" toast.
        dismissLoading();
        if (updateAppResult != null) {
            if (BaseUtils.compareVersion(updateAppResult.getVersion(), BaseUtils.getVerName(mAty)) == 1) {
                // The download file is named "valvador_<version>.apk", e.g. "valvador_1.3.0.apk" for
                // version 1.3.0.
                updateAppDialogFragment = UpdateAppDialogFragment.showFragment((AppCompatActivity) mAty, false,
                        updateAppResult.getUrl(), "valvador" + "_" + updateAppResult.getVersion() + ".apk",
                        updateAppResult.getContent(), "com.valvador.ericsson",
                        updateAppResult.getVersion());
            } else {
                toast("已是最新版！");
            }
        } else {
            toast("已是最新版！");
        }
    }

    @Override
    public void appUpdateListFailure() {
        dismissLoading();
        toast("已是最新版！");
    }

    @OnClick({R.id.ftv_phone, R.id.ftv_about_company, R.id.tv_service, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ftv_phone:
                //检查更新
                Beta.checkUpgrade();
                break;
            case R.id.ftv_about_company:
                // Opens whatever aboutUsUrl holds at the moment of the tap, titled "company
                // profile".
                WebViewActivity.toThisActivity(mAty, aboutUsUrl, "公司简介");
                break;
            case R.id.tv_service:
                // The service and privacy links come from serviceAndSecretResult, which holds
                // either the initView defaults or the presenter's answer.
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getService(), "服务协议");
                break;
            case R.id.tv_privacy:
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getSecret(), "隐私政策");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog exists only after an update has been offered; before that, the superclass
        // alone handles the result.
        if (updateAppDialogFragment != null) {
            updateAppDialogFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded in the same way, so the dialog can act on permissions
        // it requested.
        if (updateAppDialogFragment != null) {
            updateAppDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
