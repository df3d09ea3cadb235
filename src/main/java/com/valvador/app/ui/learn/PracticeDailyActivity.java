/*
 * Shows this week's days and the day's practice exercises for the current subject, and opens an
 * exercise once its answer sheet has loaded. initView reads the subject from HawkUtils and builds
 * both adapters, doOperation loads the exercises, and tapping a row asks for its answer sheet
 * before navigating. Choosing a new subject through SwitchCourseActivity saves it and reloads the
 * list. The list is loaded in a single request with no paging, and its state is shown through the
 * shared footer view.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.MockExercises;
import com.valvador.app.bean.WeekDay;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.FixedTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PracticeDailyActivity extends BaseActivity {
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.rv_week_day)
    RecyclerView rvWeekDay;
    @BindView(R.id.rv_practice_daily)
    RecyclerView rvPracticeDaily;

    private BaseQuickAdapter weekDayAdapter;
    private BaseQuickAdapter exerciseAdapter;

    private AllCourseCategory category;

    private String categoryId = "";

    /**
     * Replaced whole by setNewData on every successful load.
     */
    private List<MockExercises> exerciseList;
    private List<WeekDay> weekDayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_daily;
    }

    @Override
    public void initView(View view) {
        categoryId = HawkUtils.getLearnCategoryId();
        tvSubject.setText(HawkUtils.getLearnCategoryName());

        category = new AllCourseCategory();

        weekDayList = new ArrayList<>();
        // Week entries come from today's date, turned into a date string by millionToYMD; the
        // empty list made just above is replaced.
        weekDayList = ToolUtils.getWeekDay(ToolUtil.millionToYMD(new Date().getTime()));
        weekDayAdapter = new BaseQuickAdapter<WeekDay, BaseViewHolder>(R.layout.item_week_day, weekDayList) {
            @Override
            protected void convert(BaseViewHolder helper, WeekDay item) {
                helper.setText(R.id.tv_week, item.getWeek());
                helper.setText(R.id.tv_day, item.getDay());
                // The chosen day shows white text on a blue background, and the others grey text
                // on white.
                helper.setTextColor(R.id.tv_week, item.isChoose() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
                helper.setTextColor(R.id.tv_day, item.isChoose() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
                helper.setBackgroundRes(R.id.ll_week_day, item.isChoose() ? R.drawable.shape_blue_3dp : R.drawable.shape_white_3dp);
            }
        };
        // Seven columns put a whole week in one row.
        rvWeekDay.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvWeekDay.setAdapter(weekDayAdapter);

        exerciseList = new ArrayList<>();
        exerciseAdapter = new BaseQuickAdapter<MockExercises, BaseViewHolder>(R.layout.item_exercise, exerciseList) {
            @Override
            protected void convert(BaseViewHolder helper, MockExercises item) {
                helper.setText(R.id.tv_exercise_title, item.getName());
                helper.setText(R.id.tv_do_question_num, item.getParticipationAmount() + "人已做");
            }
        };
        rvPracticeDaily.setLayoutManager(new LinearLayoutManager(mContext));
        rvPracticeDaily.setAdapter(exerciseAdapter);
        // The footer is where the empty, finished or error state shows, because this screen has no
        // MultiStatusView.
        exerciseAdapter.addFooterView(mFooterView);
    }

    @Override
    public void doOperation(Context context) {
        getDailyExercises();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvPracticeDaily.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MockExercises item = (MockExercises) adapter.getItem(position);
                // Tapping does not navigate at once: the answer sheet is fetched first, and only
                // its success opens the exercise.
                getExerciseAnswerSheet(item.getId());
            }
        });
    }

    @OnClick(R.id.tv_switch_subject)
    public void onClick() {
        // Request code 1006 must match the check in onActivityResult.
        startActivityForResult(SwitchCourseActivity.class, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1006) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            // A null or empty id only brings a toast, and the current subject and list stay.
            if (category.getId() != null && !category.getId().equals("")) {
                // Saved so this screen and the mock-exam screen both open with this subject later.
                HawkUtils.saveLearnCategory(category.getId(), category.getName());
                categoryId = category.getId();
                tvSubject.setText(category.getName());
                getDailyExercises();
            } else {
                toast("请选择具体科目");
            }
        }
    }

    private void getDailyExercises() {
        APIUtils2.getInstance().getDailyExercises(mContext, categoryId, new RxObserver<List<MockExercises>>(mContext) {
            @Override
            public void onSuccess(List<MockExercises> result, String message) {
                // The footer shows empty for zero exercises, otherwise finished, before the rows
                // are replaced.
                if (result.size() <= 0) {
                    mFooterView.isEmpty();
                } else {
                    mFooterView.isFinished();
                }
                exerciseAdapter.setNewData(result);
            }

            @Override
            public void onError(String e, String code) {
                showError(e, code, mFooterView);
            }
        });
    }

    private void getExerciseAnswerSheet(String id) {
        // The answer-sheet request carries the subject id, the exercise id and the exercise type
        // "DailyExercises".
        APIUtils2.getInstance().getExerciseAnswerSheet(mContext, categoryId, id, "DailyExercises", new RxObserver<AnswerSheet>(mContext, true) {
            @Override
            public void onSuccess(AnswerSheet result, String message) {
                // These extras tell DoChapterExercisesActivity the entry type and mode, the sheet
                // key, and which item number to open.
                mIntent.putExtra("intent_type", "Daily_Exercises");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("chapter_pager_key", result.getKey());
                mIntent.putExtra("pager_topic_no", result.getPapgerItemNo());
                startActivity(mIntent, DoChapterExercisesActivity.class);
            }

            @Override
            public void onError(String e, String code) {
                // On failure no screen is opened.
                showError(e, code);
            }
        });
    }
}
