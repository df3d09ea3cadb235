/*
 * Shows four point-earning tasks (sign-in, correction, phone binding, identity certification) with
 * their reward and completion state, and lets the user act on each one. getScoreTask fetches a
 * ScoreTask from APIUtils whenever the screen resumes or the status view's retry is tapped, and
 * its success path hands the result to setDate, which fills every label. Tapping a task row goes
 * through onViewClicked: sign-in calls the sign API and updates only that row locally, while the
 * other rows post an event, show a toast or open AuthenticationActivity.
 */
package com.valvador.app.ui.user.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ScoreTask;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.user.more.AuthenticationActivity;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.MultiStatusView;

import org.greenrobot.eventbus.EventBus;

public class EarnIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_sign_in_state)
    TextView tvSignInState;
    @BindView(R.id.ll_sign_in_state)
    LinearLayout llSignInState;
    @BindView(R.id.tv_correction_state)
    TextView tvCorrectionState;
    @BindView(R.id.ll_correction_state)
    LinearLayout llCorrectionState;
    @BindView(R.id.tv_phone_bind_state)
    TextView tvPhoneBindState;
    @BindView(R.id.ll_phone_bind_state)
    LinearLayout llPhoneBindState;
    @BindView(R.id.tv_idcard_bind_state)
    TextView tvIdcardBindState;
    @BindView(R.id.ll_idcard_bind_state)
    LinearLayout llIdcardBindState;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_correction)
    TextView tvCorrection;
    @BindView(R.id.tv_phone_bind)
    TextView tvPhoneBind;
    @BindView(R.id.tv_idcard_bind)
    TextView tvIdcardBind;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusView;

    /**
     * Registers the multi-status layout with the base class so the showError and showFinished
     * calls below switch this screen's loading, error and content states.
     */
    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
    }

    @Override
    public void doOperation(Context context) {

    }

    /**
     * Fetching here rather than once at creation means the task states are reloaded each time the
     * screen comes back into view, for example after returning from AuthenticationActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getScoreTask();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The retry action in the error state reissues the same request, so a failed load can be
        // recovered without leaving the screen.
        multiStatusView.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View view) {
                getScoreTask();
            }
        });
    }

    private void getScoreTask() {
        APIUtils.getInstance().getScoreTask(mContext, new RxObserver<ScoreTask>(mContext) {
            @Override
            public void onSuccess(ScoreTask data, String info) {
                // A missing result switches to the error view and returns before setDate, which
                // dereferences the task's four sub-objects and would otherwise throw.
                if (data == null || data.equals("")) {
                    multiStatusView.showError();
                    return;
                }
                multiStatusView.showFinished();

                setDate(data);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * Assumes getSign, getCorrection, getBindPhone and getCertification are all non-null. Each
     * reward label is the prefix, two tabs and the score, so a score of 5 gives "奖励\t\t5".
     * Completed tasks get the 已完成 text in colour c9, and pending ones get 未完成 in blue.
     */
    private void setDate(ScoreTask task) {
        tvSign.setText("奖励\t\t" + task.getSign().getScore());
        tvCorrection.setText("奖励\t\t" + task.getCorrection().getScore());
        tvPhoneBind.setText("奖励\t\t" + task.getBindPhone().getScore());
        tvIdcardBind.setText("奖励\t\t" + task.getCertification().getScore());

        if (task.getSign().isComplete()) {
            tvSignInState.setText("已完成");
            tvSignInState.setTextColor(getResources().getColor(R.color.c9));
        } else {
            tvSignInState.setText("未完成");
            tvSignInState.setTextColor(getResources().getColor(R.color.blue));
        }

        if (task.getCorrection().isComplete()) {
            tvCorrectionState.setText("已完成");
            tvCorrectionState.setTextColor(getResources().getColor(R.color.c9));
        } else {
            tvCorrectionState.setText("未完成");
            tvCorrectionState.setTextColor(getResources().getColor(R.color.blue));
        }

        if (task.getBindPhone().isComplete()) {
            tvPhoneBindState.setText("已完成");
            tvPhoneBindState.setTextColor(getResources().getColor(R.color.c9));
        } else {
            tvPhoneBindState.setText("未完成");
            tvPhoneBindState.setTextColor(getResources().getColor(R.color.blue));
        }

        if (task.getCertification().isComplete()) {
            tvIdcardBindState.setText("已完成");
            tvIdcardBindState.setTextColor(getResources().getColor(R.color.c9));
        } else {
            tvIdcardBindState.setText("未完成");
            tvIdcardBindState.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_earn_integral;
    }

    @OnClick({R.id.ll_sign_in_state, R.id.ll_correction_state, R.id.ll_phone_bind_state, R.id.ll_idcard_bind_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sign_in_state:
                sign();
                break;
            case R.id.ll_correction_state:
                // The event is posted before the AppManager call with MainActivity, so any
                // subscriber keyed on "integral_event" receives it while this stack is being wound
                // back.
                EventBus.getDefault().post(new HomeEvent("integral_event", ""));
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
                break;
            case R.id.ll_phone_bind_state:
                // This row shows the 已完成 toast without checking the task's loaded state.
                toast("已完成");
                break;
            case R.id.ll_idcard_bind_state:
                startActivity(AuthenticationActivity.class);
                break;
        }
    }

    /**
     * On success, only the sign-in state label changes; its reward text and the other rows keep
     * their values until getScoreTask runs again, at the latest on the next resume.
     */
    private void sign() {
        APIUtils.getInstance().sign(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String info) {
                tvSignInState.setText("已完成");
                tvSignInState.setTextColor(getResources().getColor(R.color.c9));
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }
}
