/*
 * Shows the answer sheet for one exercise session: a list of sections, each holding a grid of
 * numbered question cells styled by status. From it the user can jump back to a question or submit
 * the whole session. The intent_type extra decides which fetch doOperation runs, which extras a
 * grid tap returns and which exercising screen is closed after a successful submission. Each fetch
 * fills list, the adapter and pagerKey from the same response. pagerKey then identifies the
 * session both in grid taps and in submitExercise.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.LearnResult;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetActivity extends BaseActivity {

    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private BaseQuickAdapter adapter;
    private List<AnswerSheet> list;

    /**
     * Set from the intent in initView and read by doOperation, the grid click handler and
     * submitExercise. The switch statements need it non-null, because switching on a null String
     * throws NullPointerException.
     */
    private String intentType = "";
    private String chapterId = "";
    private String examPagerId = "";

    /**
     * Copied from the fetched sheet's key and stays empty until a non-null sheet arrives. It is
     * the only value submitExercise sends.
     */
    private String pagerKey = "";
    private String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        chapterId = getIntent().getStringExtra("course_chapter_id");
        examPagerId = getIntent().getStringExtra("exam_pager_id");
        // The category comes from HawkUtils rather than the intent and is sent only by the
        // exercise and mock fetches.
        categoryId = HawkUtils.getLearnCategoryId();

        intentType = getIntent().getStringExtra("intent_type");
        // Only the analysis mode changes the layout here: hiding the submit button means that mode
        // can only navigate back to questions, not submit.
        switch (intentType) {
            case "Problem_analysis":
                tvSubmit.setVisibility(View.GONE);
                break;
        }

        list = new ArrayList<>();
        // list starts empty and each fetch replaces it wholesale. The adapter renders one row per
        // section, titled with the name followed by the description in full-width parentheses; for
        // example, name A with description B gives A（B）.
        adapter = new BaseQuickAdapter<AnswerSheet, BaseViewHolder>(R.layout.item_answer_sheet, list) {

            @Override
            protected void convert(BaseViewHolder helper, AnswerSheet item) {
                helper.setText(R.id.tv_title, item.getName() + "（" + item.getDescription() + "）");

                // Each bind builds a fresh grid adapter for that section's cells.
                initGradView(helper.getView(R.id.gv_exercise), item);
            }
        };
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // Picks the fetch for each mode. The practice, daily and guess modes differ only in the
        // exercise type string. Machine mode sends the same MockExercises type as practice, but
        // goes through getMockAnswerSheet, whose observer takes an extra true flag.
        switch (intentType) {
            case "chapter_exercise":
                getChapterAnswerSheet();
                break;
            case "Daily_Exercises":
                getExerciseAnswerSheet(examPagerId, "DailyExercises");
                break;
            case "exam_practice_mode":
                getExerciseAnswerSheet(examPagerId, "MockExercises");
                break;
            case "exam_machine_mode":
                getMockAnswerSheet(examPagerId);
                break;
            case "Guess_Exercises":
                getExerciseAnswerSheet(examPagerId, "GuessExercises");
                break;
        }
    }

    /**
     * Cells with status 0 get c3 text on the white outline shape; any other status gets white text
     * on the filled circle. isAllChoice uses the same status 0 test, so the styling and the
     * warning agree.
     */
    private void initGradView(NoScrollGridView noScrollGridView, AnswerSheet answerSheet) {
        CommonAdapter commonAdapter = new CommonAdapter<AnswerSheet.ViewListBean>(mContext, R.layout.item_answer_menu, answerSheet.getViewList()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, AnswerSheet.ViewListBean item, int position) {
                helper.setText(R.id.tv_title, item.getNo());
                if (item.getStatus() == 0) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(AnswerSheetActivity.this.mContext, R.color.c3));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_line_white_circle);
                } else {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(AnswerSheetActivity.this.mContext, R.color.white));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_cc_circle);
                }
            }
        };
        noScrollGridView.setAdapter(commonAdapter);

        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped cell's number goes back as pager_topic_no, together with the mode and
                // session key. Chapter mode also adds the chapter id and machine mode adds the
                // exam paper id. The data is returned on the inherited mIntent through
                // finishResult.
                AnswerSheet.ViewListBean item = (AnswerSheet.ViewListBean) commonAdapter.getItem(i);

                switch (intentType) {
                    case "chapter_exercise":
                        mIntent.putExtra("intent_type", intentType);
                        mIntent.putExtra("course_chapter_id", chapterId);
                        mIntent.putExtra("chapter_pager_key", pagerKey);
                        mIntent.putExtra("pager_topic_no", item.getNo());
                        break;
                    case "exam_machine_mode":
                        mIntent.putExtra("intent_type", intentType);
                        mIntent.putExtra("chapter_pager_key", pagerKey);
                        mIntent.putExtra("exam_pager_id", examPagerId);
                        mIntent.putExtra("pager_topic_no", item.getNo());
                        break;
                    case "exam_practice_mode":
                    case "Guess_Exercises":
                    case "Daily_Exercises":
                        mIntent.putExtra("intent_type", intentType);
                        mIntent.putExtra("chapter_pager_key", pagerKey);
                        mIntent.putExtra("pager_topic_no", item.getNo());
                        break;
                }
                finishResult(mIntent);
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer_sheet;
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The extra warning tip is enabled only when isAllChoice() finds a cell still at status 0.
        // Only the positive button starts submitExercise.
        new AlertDialog.Builder(mContext)
                .setMsg("确认提交 ？")
                .setTip(!isAllChoice(), "试题还未做完!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitExercise();
                    }
                }).show();
    }

    /**
     * Scans every cell of every section and stops at the first status 0. For sections with
     * statuses [1, 1] and [1, 0] it returns false. With no sections, as before any fetch arrives,
     * it returns true.
     */
    private boolean isAllChoice() {
        for (AnswerSheet answerSheet : list) {
            List<AnswerSheet.ViewListBean> viewList = answerSheet.getViewList();
            for (AnswerSheet.ViewListBean viewListBean : viewList) {
                if (viewListBean.getStatus() == 0) {
                    return false;
                }
            }
        }
        return true;
    }


    private void getChapterAnswerSheet() {
        APIUtils2.getInstance().getChapterAnswerSheet(mContext, chapterId, new RxObserver<AnswerSheet>(mContext) {
            @Override
            public void onSuccess(AnswerSheet answerSheet, String message) {
                // A sheet whose key is null or empty shows the empty state, but a non-null sheet
                // still has its sections loaded and its key copied below. Only a null sheet skips
                // both steps.
                if (answerSheet == null || answerSheet.getKey() == null || answerSheet.getKey().equals("")) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                if (answerSheet == null) {
                    return;
                }
                // list is reassigned along with the adapter data so that isAllChoice checks the
                // sections currently shown.
                list = answerSheet.getChildren();
                adapter.setNewData(answerSheet.getChildren());
                pagerKey = answerSheet.getKey();
            }

            @Override
            public void onError(String code, String message) {
                // Load failures are reported against multiStatusLayout, unlike submission
                // failures, which use the overload without a status view.
                showError(code, message, multiStatusLayout);
            }
        });
    }

    /**
     * Serves the daily, practice and guess modes. The examPagerId parameter shadows the field, but
     * doOperation always passes the field itself.
     */
    private void getExerciseAnswerSheet(String examPagerId, String exerciseType) {

        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, categoryId, examPagerId, exerciseType, new RxObserver<AnswerSheet>(mContext) {
            @Override
            public void onSuccess(AnswerSheet answerSheet, String message) {
                if (answerSheet == null || answerSheet.getKey() == null || answerSheet.getKey().equals("")) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                if (answerSheet == null) {
                    return;
                }
                list = answerSheet.getChildren();
                adapter.setNewData(answerSheet.getChildren());
                pagerKey = answerSheet.getKey();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message, multiStatusLayout);
            }
        });
    }

    /**
     * Sends the same request as getExerciseAnswerSheet with the MockExercises type, but its
     * observer is built with an extra true argument. Response handling is otherwise identical.
     */
    public void getMockAnswerSheet(String examPagerId) {
        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, categoryId, examPagerId, "MockExercises", new RxObserver<AnswerSheet>(mContext, true) {
            @Override
            public void onSuccess(AnswerSheet answerSheet, String message) {
                if (answerSheet == null || answerSheet.getKey() == null || answerSheet.getKey().equals("")) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                if (answerSheet == null) {
                    return;
                }
                list = answerSheet.getChildren();
                adapter.setNewData(answerSheet.getChildren());
                pagerKey = answerSheet.getKey();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message, multiStatusLayout);
            }
        });
    }

    public void submitExercise() {
        // Sends only pagerKey, so it depends on a fetch having completed first; before that the
        // key is still empty.
        APIUtils2.getInstance().submitExercise(mContext, pagerKey, new RxObserver<LearnResult>(mContext, true) {
            @Override
            public void onSuccess(LearnResult learnResult, String message) {
                // The result screen receives the result plus the mode and both ids. It is started
                // before the exercising screen and this activity are finished, so both leave the
                // stack once the result screen has been launched.
                mIntent.putExtra("learn_result", learnResult);
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("course_chapter_id", chapterId);
                mIntent.putExtra("exam_pager_id", examPagerId);
                AnswerSheetActivity.this.startActivity(mIntent, LearnResultActivity.class);

                // Machine mode finishes DoMockExamActivity. Every other mode, including practice,
                // daily and guess, finishes DoChapterExercisesActivity.
                if (intentType.equals("exam_machine_mode")) {
                    AppManager.getInstance().finishActivity(DoMockExamActivity.class);
                } else {
                    AppManager.getInstance().finishActivity(DoChapterExercisesActivity.class);
                }
                AnswerSheetActivity.this.finish();
            }

            @Override
            public void onError(String code, String message) {
                // Submission errors go through the showError overload that takes no status view.
                AnswerSheetActivity.this.showError(code, message);
            }
        });
    }

}
