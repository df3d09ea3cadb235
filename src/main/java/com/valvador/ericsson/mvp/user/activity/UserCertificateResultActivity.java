/*
 * Shows the stored result of one of the three verification kinds for the current user. initView
 * reveals the section and title for the type from the Intent, initData asks
 * UserCertificateResultPresenter for the user, and userInfoSuccess fills that section with masked
 * values. The fetched User is kept so the phone button can pass its phone number to
 * UserPhoneUntieActivity.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.mvp.user.contract.UserCertificateResultContract;
import com.valvador.ericsson.mvp.user.presenter.UserCertificateResultPresenter;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class UserCertificateResultActivity extends SimpleMvpActivity<UserCertificateResultPresenter> implements UserCertificateResultContract.View {

    public static final String FLAG_TYPE = "flag_type";

    @BindView(R.id.ll_certification_view)
    LinearLayout llCertificationView;
    @BindView(R.id.ll_authentication_view)
    LinearLayout llAuthenticationView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user_certificate_name)
    TextView tvUserCertificateName;
    @BindView(R.id.tv_user_certificate_type)
    TextView tvUserCertificateType;
    @BindView(R.id.tv_user_certificate_number)
    TextView tvUserCertificateNumber;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id_card)
    TextView tvUserIdCard;
    @BindView(R.id.btn_action)
    SimpleButton btnAction;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;

    /**
     * Uses the same type values as UserCertificateActivity: 1 phone, 2 certificate, 3 identity.
     */
    private int type = 1;

    private User user;

    @Override
    public UserCertificateResultPresenter createPresenter() {
        return new UserCertificateResultPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_user_certificate_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras without FLAG_TYPE give 0, so no section, title or button is changed.
        if (bundle != null) {
            type = bundle.getInt(FLAG_TYPE);
        }
        switch (type) {
            case 1:
                btnAction.setVisibility(View.VISIBLE);
                simpleTitleBar.setTitle("手机绑定");
                break;
            case 2:
                llCertificationView.setVisibility(View.VISIBLE);
                simpleTitleBar.setTitle("资质认证");
                break;
            case 3:
                llAuthenticationView.setVisibility(View.VISIBLE);
                simpleTitleBar.setTitle("身份认证");
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The answer arrives in userInfoSuccess or failure; until it does, user is null and the
        // action button does nothing.
        mPresenter.getUserInfo();
    }

    @Override
    public void userInfoSuccess(User user) {
        this.user = user;
        switch (type) {
            case 1:
                // The phone type shows only the button, so nothing is filled in, but the user is
                // still stored for onViewClicked.
                break;
            case 2:
                tvStatus.setText("已认证");
                tvUserCertificateName.setText(user.getName());
                tvUserCertificateType.setText(user.getCztype());
                tvUserCertificateNumber.setText(autoHide(user.getZsnum()));
                break;
            case 3:
                tvStatus.setText("已认证");
                tvUserName.setText(user.getName());
                tvUserIdCard.setText(hideId(user.getIdcard()));
                break;
        }
    }

    /**
     * Replaces characters 3 through 13 with eleven asterisks, so an 18-character id keeps its
     * first three and last four characters. StringBuilder.replace clamps the end to the length, so
     * any id of three or more characters works, while a shorter or null id throws.
     */
    public static String hideId(String id) {
        StringBuilder ids = new StringBuilder(id);
        ids.replace(3, 14, "***********");
        return ids.toString();
    }

    /**
     * A 10-character value becomes its first three characters, eleven asterisks and its last
     * three. For 5 or 6 characters, max keeps the replaced range empty, so the asterisks are
     * inserted after the third character and the result grows. Values of three characters or fewer
     * come back unchanged, and null throws.
     */
    public static String autoHide(String id){
        StringBuilder ids = new StringBuilder(id);
        if (id.length() > 3) {
            ids.replace(3, Math.max(3, id.length() - 3), "***********");
        }
        return ids.toString();
    }

    @OnClick(R.id.btn_action)
    public void onViewClicked() {
        if (user != null)
        UserPhoneUntieActivity.toThisActivity(mAty, user.getPhone());
    }

    public static void toThisActivity(Activity mAty, int type) {
        Intent intent = new Intent(mAty, UserCertificateResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_TYPE, type);
        intent.putExtras(bundle);
        mAty.startActivity(intent);
    }
}
