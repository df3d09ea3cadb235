/*
 * Shows an about screen with four tappable items. The version row displays the app's version and
 * starts an update check when tapped, while the company row and two underlined links open web
 * pages. initView sets default service and privacy addresses, and the presenter's replies to the
 * requests in initData replace the stored addresses. Clicks read whatever values are stored at
 * that moment. Activity and permission results are passed on to the update dialog fragment when it
 * exists.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.valvador.ericsson.utils.ToolUtils;
import com.valvador.ericsson.widget.FormItemView;

/**
 * 关于界面
 */
public class TestActivity extends SimpleMvpActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.ftv_phone)
    FormItemView ftvPhone;
    @BindView(R.id.ftv_about_company)
    FormItemView ftvAboutCompany;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * This stays empty until getAboutUsSuccess, so a tap on the company row before that reply
     * opens the web screen with an empty address.
     */
    private String aboutUsUrl = "";
    /**
     * Holds the service and privacy addresses; initView gives it defaults so both links have
     * targets before serviceAndSecretSuccess stores the presenter's object.
     */
    private ServiceAndSecretResult serviceAndSecretResult;
    private UpdateAppDialogFragment updateAppDialogFragment;

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void failure(String msg) {
        // Errors from any presenter request end here; loading is closed even though only the
        // update check shows it first.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getAboutUs();
        mPresenter.serviceAndSecret();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is switched
        // back on right after.
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvService.getPaint().setAntiAlias(true);
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);
        // The right text is "v" plus the version name; a version name of 1.2.0 shows as v1.2.0.
        ftvPhone.setRightText("v" + BaseUtils.getVerName(mAty));
        serviceAndSecretResult=new ServiceAndSecretResult();
        serviceAndSecretResult.setService("http://203.0.113.24:8080/admin/api/view/article/24.jhtml");
        serviceAndSecretResult.setSecret("http://203.0.113.24:8080/admin/api/view/article/23.jhtml");
    }

    @Override
    public void appUpdateListSuccess(UpdateAppResult appUpdateResult) {
        dismissLoading();
    }

    /**
     * The presenter's no-update path ends here: loading is closed and the user is told the app is
     * already current.
     */
    @Override
    public void appUpdateListFailure() {
        dismissLoading();
        toast("已是最新版！");
    }

    @Override
    public void serviceAndSecretSuccess(ServiceAndSecretResult serviceAndSecretResult) {
        // The reply replaces the default object from initView, so later link taps open the
        // addresses the presenter supplied.
        this.serviceAndSecretResult = serviceAndSecretResult;
    }

    @Override
    public void getAboutUsSuccess(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    @OnClick({R.id.ftv_phone, R.id.ftv_about_company, R.id.tv_service, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ftv_phone: //检查更新
                // The loading shown here is closed by appUpdateListSuccess, appUpdateListFailure
                // or failure; the current version name is sent with the update request.
                showLoading();
                mPresenter.appUpdateList(ToolUtils.getVersionName(this));
                break;
            case R.id.ftv_about_company:
                WebViewActivity.toThisActivity(mAty, aboutUsUrl, "公司简介");
                break;
            case R.id.tv_service:
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getService(), "服务协议");
                break;
            case R.id.tv_privacy:
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getSecret(), "隐私政策");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the update dialog fragment only when it exists, so it receives them in
        // addition to the activity's own handling.
        if (updateAppDialogFragment!=null) {
            updateAppDialogFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (updateAppDialogFragment!=null) {
            updateAppDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
