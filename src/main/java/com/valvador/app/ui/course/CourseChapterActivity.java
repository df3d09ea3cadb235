/*
 * Shows a course's chapters as a three-level expandable list: chapters, their knowledge points,
 * and the sections or tests under each point. getCourseVodChapter loads the chapters for the
 * chapter id passed in, and pull-to-refresh repeats the load. The group whose id matches is marked
 * open and expanded. Each level's open flag lives in the model objects, and the handlers flip it
 * before redrawing. A done button on a point or section fetches its answer sheet and opens the
 * exercise screen with that sheet's key and item number.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseChapterAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.CourseChapter;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.learn.DoChapterExercisesActivity;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节模块
 */
public class CourseChapterActivity extends BaseActivity {

    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.elv_test_list)
    ExpandableListView elvTestList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced wholesale by each load's result; the click handlers index into this list, so it
     * must match what the adapter was last given.
     */
    private List<CourseChapter> list;
    private CourseChapterAdapter adapter;
    /**
     * Read from the "course_chapter_id" extra; it is both the request parameter and the id of the
     * group to expand.
     */
    private String chapterId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_course_chapter;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        chapterId = getIntent().getStringExtra("course_chapter_id");

        list = new ArrayList<>();
        adapter = new CourseChapterAdapter(mContext, list);
        elvTestList.setAdapter(adapter);

    }

    @Override
    public void doOperation(Context mContext) {
        getCourseVodChapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The group's open flag is kept equal to its expanded state, and returning true marks the
        // click as handled, so only this code toggles the group.
        elvTestList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//一级标题点击事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                boolean isExpanded = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!isExpanded);
                adapter.notifyDataSetChanged();
                if (!isExpanded) {
                    elvTestList.expandGroup(groupPosition);
                } else {
                    elvTestList.collapseGroup(groupPosition);
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new CourseChapterAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int gPosition, int cPosition) {
                //点击知识点
                if (list.get(gPosition).getChildren().get(cPosition).getChildren().size() <= 0) {//小节为空 不能点击
                    return;
                }
                // Only the model flag flips and the list is redrawn; no expandGroup call is made
                // at this level.
                boolean isExpand = list.get(gPosition).getChildren().get(cPosition).isOpen();
                list.get(gPosition).getChildren().get(cPosition).setOpen(!isExpand);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildDoneClickListener(int gPosition, int cPosition) {
                //点击 知识点 小节 作业 考试去作答
                String id = list.get(gPosition).getChildren().get(cPosition).getId();
                // The knowledge point's own id is sent as the answer sheet id.
                getChapterAnswerSheet(id);
            }

            @Override
            public void onTestDoneClickListener(int gPosition, int cPosition, int tPosition) {
                // The third-level id goes to the same request as a point id does.
                String testId = list.get(gPosition).getChildren().get(cPosition).getChildren().get(tPosition).getId();
                getChapterAnswerSheet(testId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns the full load; the spinner stops in the observer's hideProgress.
                doOperation(mContext);
            }
        });
    }

    /**
     * 是否展开一级目录
     */
    private void setOpenView() {
        // Every group whose id matches chapterId is marked open and expanded; the others keep
        // their state.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(chapterId)) {
                list.get(i).setOpen(true);
                elvTestList.expandGroup(i);
            }
        }
    }

    /**
     * 课程章节信息的返回
     */
    public void getCourseVodChapter() {
        APIUtils2.getInstance().getCourseVodChapter(mContext, chapterId, new RxObserver<List<CourseChapter>>(mContext) {
            @Override
            public void onSuccess(List<CourseChapter> tItems, String msg) {
                list = tItems;

                if (list.size() <= 0) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }

                // Flags are set before the adapter gets the data, so the first draw already shows
                // the matching group as open.
                for (CourseChapter childOne : list) {
                    if (childOne.getId().equals(chapterId)) {
                        childOne.setOpen(true);
                    }
                }
                adapter.setNewData(list);
                // Runs after setNewData so that expandGroup sees the new groups.
                setOpenView();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Stops the pull-to-refresh animation whenever the observer hides its progress.
                super.hideProgress();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 试卷模块 获取答题卡  @param chapterId（知识点 小节 章节考试）
     */
    private void getChapterAnswerSheet(final String chapterId) {
        // The chapterId parameter shadows the field and holds the clicked point's or section's id,
        // not the intent's.
        APIUtils2.getInstance().getChapterAnswerSheet(mContext, chapterId, new RxObserver<AnswerSheet>(mContext, true) {
            @Override
            public void onSuccess(AnswerSheet answerSheet, String msg) {
                // mIntent carries the exercise type, normal status, the id used, and the sheet's
                // key and item number into DoChapterExercisesActivity.
                mIntent.putExtra("intent_type", "chapter_exercise");
                mIntent.putExtra("intent_status", "normal");
                mIntent.putExtra("course_chapter_id", chapterId);
                mIntent.putExtra("chapter_pager_key", answerSheet.getKey());
                mIntent.putExtra("pager_topic_no", answerSheet.getPapgerItemNo());
                startActivity(mIntent, DoChapterExercisesActivity.class);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }
}
