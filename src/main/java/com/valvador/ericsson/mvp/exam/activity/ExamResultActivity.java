/*
 * Shows the outcome of a finished exam, using the ExamInfoEntity passed in the intent extras. On
 * entry it reduces the remaining attempt count by one and fills the progress bar with the score
 * out of the total. It then switches to the failure layout when needed and sends a "learn_change"
 * broadcast. Clicks lead back out past the exam center, ask the presenter for the certificate, or
 * restart the online exam while attempts remain. initView must run first, because switchView and
 * the click handler both read the examInfo field it sets.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.mvp.exam.contract.ExamResultContract;
import com.valvador.ericsson.mvp.exam.presenter.ExamResultPresenter;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressBar;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class ExamResultActivity extends SimpleMvpActivity<ExamResultPresenter> implements ExamResultContract.View {
    @BindView(R.id.simpleProgressBar)
    SimpleProgressBar simpleProgressBar;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.rl_success_root_view)
    LinearLayout rlSuccessRootView;
    @BindView(R.id.tv_success_back)
    TextView tvSuccessBack;
    @BindView(R.id.rl_failure_root_view)
    LinearLayout rlFailureRootView;
    @BindView(R.id.btn_again_prove)
    SimpleButton btnAgainProve;
    @BindView(R.id.btn_again_exam)
    SimpleButton btnAgainExam;
    @BindView(R.id.tv_failure_back)
    TextView tvFailureBack;

    /**
     * Null until initView reads it from the extras; its remaining-attempt count is lowered once
     * per screen creation.
     */
    private ExamInfoEntity examInfo;

    /**
     * Compared with getStatus() in switchView; only NOT_PASS changes the layout, and any other
     * value keeps the default views.
     */
    public static final int PASS = 0x01;
    public static final int NOT_PASS = 0x02;

    @Override
    public ExamResultPresenter createPresenter() {
        return new ExamResultPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_exam_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examInfo = bundle.getParcelable("exam_info");
        }
        // Missing extras or a missing parcel close the screen; the return is needed because every
        // later line dereferences examInfo.
        if (examInfo == null) {
            finish();
            toast("出错了！");
            return;
        }
        // Counts the attempt just taken, so 3 remaining becomes 2; switchView and the retry button
        // both read the reduced value.
        examInfo.setLastExamNumBer(examInfo.getLastExamNumBer() - 1);
        // The casts truncate, so a score of 87.5 out of 100 fills the bar to 87, while the label
        // concatenates the uncast score as text.
        simpleProgressBar.setMaxValue((int) examInfo.getTotalScore());
        simpleProgressBar.setProgress((int) examInfo.getScore());
        simpleProgressBar.setSimpleProgressBarTextGenerator((bar, progress, max) -> examInfo.getScore() + "");
        // Runs after the decrement, so the zero check inside sees the updated count.
        switchView();
        Intent intent = new Intent();
        intent.setAction("learn_change");
        sendBroadcast(intent);
    }

    private void switchView() {
        // Hides the success views and retry-certificate button and paints the bar and its text in
        // the failure colour.
        if (examInfo.getStatus() == NOT_PASS) {
            rlSuccessRootView.setVisibility(View.GONE);
            rlFailureRootView.setVisibility(View.VISIBLE);
            tvSuccessBack.setVisibility(View.GONE);
            tvFailureBack.setVisibility(View.VISIBLE);
            btnAgainProve.setVisibility(View.GONE);
            simpleProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.color_EC6941));
            simpleProgressBar.setTextColor(ContextCompat.getColor(this, R.color.color_EC6941));
        }
        btnAgainExam.setText("继续考试");
        // At zero attempts the button is only greyed, not disabled; a click still reaches
        // onViewClicked, whose count check shows a toast instead.
        if (examInfo.getLastExamNumBer() == 0) {
            btnAgainExam.setBackgroundColor(ContextCompat.getColor(mAty, R.color.view_default_bg));
        }
    }

    @OnClick({R.id.tv_success_back, R.id.btn_again_prove, R.id.btn_again_exam, R.id.tv_failure_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_success_back:
            case R.id.tv_failure_back:
                // Closes the exam center screen as well, so leaving returns past it.
                AppManager.get().finsh(ExamCenterActivity.class);
                finish();
                break;
            case R.id.btn_again_prove:
                // The loading indicator stays up until getCertificateInfoSuccess dismisses it.
                showLoading();
                mPresenter.getCertificateInfo(examInfo.getComboId());
                break;
            case R.id.btn_again_exam:
                if (examInfo.getLastExamNumBer() > 0) {
                    // Hands on the same entity with its already-reduced count; finishing keeps
                    // this result screen out of the back stack.
                    OnlineExamSystemActivity.toThisActivity(mAty, examInfo);
                    finish();
                } else {
                    toast("没有考试机会了！");
                }
                break;
        }
    }

    @Override
    public void getCertificateInfoSuccess(CertificateInfoResult certificateInfoResult) {
        dismissLoading();
        ExamPassProveActivity.toThisActivity(this, certificateInfoResult.getZsImgUrl(), false);
    }

    @Override
    public void failure(String msg) {

    }

    /**
     * Stores the entity under the "exam_info" key, which initView reads back.
     */
    public static void toThisActivity(Activity activity, ExamInfoEntity examInfo) {
        Intent intent = new Intent(activity, ExamResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("exam_info", examInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
