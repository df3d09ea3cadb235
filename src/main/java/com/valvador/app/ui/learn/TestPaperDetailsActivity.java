/*
 * Shows the details of one mock exam paper and starts it in practice or timed mock mode. The paper
 * id comes from the launching intent, and getMockDetail fills the title, year, score, type,
 * duration and organization and keeps the duration. Each mode button sets intentType and requests
 * an answer sheet. On success, the sheet's key, topic number and id are put into the shared intent
 * together with the mode, and DoChapterExercisesActivity or DoMockExamActivity is started.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.MockDetail;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;

public class TestPaperDetailsActivity extends BaseActivity {
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.tv_test_pager_title)
    TextView tvTestPagerTitle;
    @BindView(R.id.tv_test_pager_year)
    FixedTextView tvTestPagerYear;
    @BindView(R.id.tv_exam_total_score)
    FixedTextView tvExamTotalScore;
    @BindView(R.id.tv_exam_type)
    FixedTextView tvExamType;
    @BindView(R.id.tv_exam_time)
    FixedTextView tvExamTime;
    @BindView(R.id.tv_copyright_agency)
    FixedTextView tvCopyrightAgency;
    private String mockId = "";
    private String intentType = "";
    /**
     * Holds "0" until the detail load succeeds, so a mock exam started before then is sent a
     * duration of "0".
     */
    private String duration = "0";
    private String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_paper_details;
    }

    @Override
    public void initView(View view) {
        // Registers the status view that getMockDetail later switches to finished or to an error.
        addMultiStatusView(R.id.multi_status_layout);
        mockId = getIntent().getStringExtra("mock_exam_id");
        // Read once here and sent with both answer-sheet requests.
        categoryId = HawkUtils.getLearnCategoryId();
    }

    @Override
    public void doOperation(Context context) {
        getMockDetail();
    }

    @OnClick({R.id.tv_practice_mode, R.id.tv_real_machine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_practice_mode:
                // Set before the request; each request keeps the mode of its own tap.
                intentType = "exam_practice_mode";
                getExerciseAnswerSheet(mockId);
                break;
            case R.id.tv_real_machine:
                intentType = "exam_machine_mode";
                getMockAnswerSheet(mockId);
                break;
        }
    }

    public void getMockDetail() {
        APIUtils2.getInstance().getMockDetail(mContext, mockId,
                new RxObserver<MockDetail>(mContext) {
                    @Override
                    public void onSuccess(MockDetail data, String message) {
                        multiStatusLayout.showFinished();
                        tvTestPagerTitle.setText(data.getName());
                        tvTestPagerYear.setText(data.getYear());
                        // Score and duration get unit suffixes; a duration of "120" is shown as
                        // "120分钟".
                        tvExamTotalScore.setText(data.getScore() + "分");
                        tvExamType.setText(data.getExamType());
                        // Kept as the raw string for the mock exam screen, apart from the suffixed
                        // text shown on screen.
                        duration = data.getDuration();
                        tvExamTime.setText(data.getDuration() + "分钟");
                        tvCopyrightAgency.setText(data.getOrganization());
                    }

                    @Override
                    public void onError(String errNum, String errMsg) {
                        // Failure is shown through the status view instead of the paper details.
                        showError(errNum, errMsg, multiStatusLayout);
                    }
                });
    }

    private void getExerciseAnswerSheet(String mockId) {
        final String type = intentType;
        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, categoryId, mockId,
                "MockExercises",
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet data, String message) {
                        // The practice screen also gets intent_status "normal" but no duration.
                        mIntent.putExtra("intent_type", type);
                        mIntent.putExtra("intent_status", "normal");
                        mIntent.putExtra("chapter_pager_key", data.getKey());
                        mIntent.putExtra("pager_topic_no", data.getPapgerItemNo());
                        mIntent.putExtra("exam_pager_id", data.getId());
                        startActivity(mIntent, DoChapterExercisesActivity.class);
                    }

                    @Override
                    public void onError(String errNum, String errMsg) {
                        showError(errNum, errMsg);
                    }
                });
    }

    public void getMockAnswerSheet(String mockId) {
        final String type = intentType;
        APIUtils2.getInstance().getMockAnswerSheet(mContext, categoryId, mockId,
                "MockExercises",
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet data, String message) {
                        mIntent.putExtra("intent_type", type);
                        mIntent.putExtra("chapter_pager_key", data.getKey());
                        mIntent.putExtra("pager_topic_no", data.getPapgerItemNo());
                        mIntent.putExtra("exam_pager_id", data.getId());
                        // Only the mock exam screen receives the duration saved by the detail
                        // load.
                        mIntent.putExtra("exam_duration", duration);
                        startActivity(mIntent, DoMockExamActivity.class);
                    }

                    @Override
                    public void onError(String errNum, String errMsg) {
                        showError(errNum, errMsg);
                    }
                });
    }
}
