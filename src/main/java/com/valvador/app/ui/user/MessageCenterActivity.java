/*
 * Shows a message center with four categories (course, Q&A, live, system), each as a row with a
 * message text, a date and a marker that is visible only while that category's count is nonzero.
 * Every time the screen resumes, getMessageCenter asks APIUtils for a MessageCenter reply, and its
 * success callback fills all four rows. A tap on any row stores that row's category key under
 * "message_type" in mIntent and opens MessageDetailsActivity, which reads the same key to pick its
 * title and which list to load.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MessageCenter;
import com.valvador.app.data.APIUtils;
import com.library.android.http.RxObserver;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_course_state)
    TextView tvCourseState;
    @BindView(R.id.tv_course_date)
    TextView tvCourseDate;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_answer_state)
    TextView tvAnswerState;
    @BindView(R.id.tv_answer_date)
    TextView tvAnswerDate;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.tv_living_state)
    TextView tvLivingState;
    @BindView(R.id.tv_living_date)
    TextView tvLivingDate;
    @BindView(R.id.rl_living)
    RelativeLayout rlLiving;
    @BindView(R.id.tv_system_state)
    TextView tvSystemState;
    @BindView(R.id.tv_system_date)
    TextView tvSystemDate;
    @BindView(R.id.rl_system)
    RelativeLayout rlSystem;
    @BindView(R.id.tv_course_circle)
    TextView tvCourseCircle;
    @BindView(R.id.tv_answer_circle)
    TextView tvAnswerCircle;
    @BindView(R.id.tv_living_circle)
    TextView tvLivingCircle;
    @BindView(R.id.tv_system_circle)
    TextView tvSystemCircle;


    @Override
    public void initView(View view) {
        // Forces the live row's date to be visible whatever the layout declares; the other three
        // date views keep their layout visibility.
        tvLivingDate.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not only once at creation, refreshes the texts and markers each time the
        // user comes back, for example after opening messages in MessageDetailsActivity.
        getMessageCenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    public void doOperation(Context context) {

    }

    /**
     * The keys must match the cases MessageDetailsActivity switches on ("CourseNotice", "Qa",
     * "LiveRemind", "System"); a key that matches none of them leaves that screen without a title.
     */
    @OnClick({R.id.rl_course, R.id.rl_answer, R.id.rl_living, R.id.rl_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_course:
                mIntent.putExtra("message_type", "CourseNotice");
                break;
            case R.id.rl_answer:
                mIntent.putExtra("message_type", "Qa");
                break;
            case R.id.rl_living:
                mIntent.putExtra("message_type", "LiveRemind");
                break;
            case R.id.rl_system:
                mIntent.putExtra("message_type", "System");
                break;
            default:
                break;
        }
        startActivity(mIntent, MessageDetailsActivity.class);
    }

    /**
     * 消息中心
     */
    private void getMessageCenter() {
        // The reply arrives in onSuccess or onError below; until then the rows keep their previous
        // contents.
        APIUtils.getInstance().getMessageCenter(mContext, new RxObserver<MessageCenter>(mContext) {
            @Override
            public void onSuccess(MessageCenter bean, String message) {

                // Each of the four category objects in the reply supplies a message and a date,
                // and each is dereferenced directly, so all four must be present in the reply.
                tvCourseState.setText(bean.getCourse().getMessage());
                tvCourseDate.setText(bean.getCourse().getDate());

                tvAnswerState.setText(bean.getQa().getMessage());
                tvAnswerDate.setText(bean.getQa().getDate());

                tvLivingState.setText(bean.getLive().getMessage());
                tvLivingDate.setText(bean.getLive().getDate());

                tvSystemState.setText(bean.getSystem().getMessage());
                tvSystemDate.setText(bean.getSystem().getDate());

                // A count of zero hides the marker with GONE, so it takes no space; any other
                // count, for example 3, shows it. Only the visibility changes, and the count
                // itself is never written into the marker.
                if (bean.getCourse().getCount() == 0) {
                    tvCourseCircle.setVisibility(View.GONE);
                } else {
                    tvCourseCircle.setVisibility(View.VISIBLE);
                }

                if (bean.getQa().getCount() == 0) {
                    tvAnswerCircle.setVisibility(View.GONE);
                } else {
                    tvAnswerCircle.setVisibility(View.VISIBLE);
                }

                if (bean.getLive().getCount() == 0) {
                    tvLivingCircle.setVisibility(View.GONE);
                } else {
                    tvLivingCircle.setVisibility(View.VISIBLE);
                }

                if (bean.getSystem().getCount() == 0) {
                    tvSystemCircle.setVisibility(View.GONE);
                } else {
                    tvSystemCircle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                // On failure nothing on the rows is cleared, so they keep whatever they last
                // showed.
                showError(code, message);
            }
        });
    }
}
