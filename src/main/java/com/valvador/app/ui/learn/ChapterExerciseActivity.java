/*
 * Lists the chapters of the chosen course in an expandable list and opens a chapter's exercise.
 * The category id and name are read from HawkUtils at start and replaced after a choice in
 * SwitchCourseActivity, after which getCourseChapter reloads the list. Group and child taps flip
 * an open flag on the tapped node and redraw. Tapping a done control fetches that chapter's answer
 * sheet and starts DoChapterExercisesActivity with the sheet's key and topic number. Pull to
 * refresh repeats the load.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseChapterAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.CourseChapter;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChapterExerciseActivity extends BaseActivity {
    @BindView(R.id.tv_course_title)
    FixedTextView tvCourseTitle;
    @BindView(R.id.elv_test_list)
    ExpandableListView elvTestList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private CourseChapterAdapter adapter;
    private List<CourseChapter> list;
    /**
     * A blank instance until a course is picked; onActivityResult replaces it with the chosen one.
     */
    private AllCourseCategory category;
    /**
     * Sent as the course filter with every chapter request, so it must be set before
     * getCourseChapter runs.
     */
    private String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chapter_exercise;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        categoryId = HawkUtils.getLearnCategoryId();
        tvCourseTitle.setText(HawkUtils.getLearnCategoryName());
        list = new ArrayList<>();
        adapter = new CourseChapterAdapter(mContext, list);
        elvTestList.setAdapter(adapter);

        category = new AllCourseCategory();
    }

    @Override
    public void doOperation(Context context) {
        getCourseChapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        elvTestList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The model's open flag drives how the adapter draws the group, and expandGroup or
                // collapseGroup drives the list itself. Both are flipped from the same old value
                // so they stay in step.
                boolean open = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!open);
                adapter.notifyDataSetChanged();
                if (!open) {
                    elvTestList.expandGroup(groupPosition);
                } else {
                    elvTestList.collapseGroup(groupPosition);
                }
                // true: 自己处理点击事件，false：默认处理
                return true;
            }
        });
        adapter.setOnItemClickListener(new CourseChapterAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int gPosition, int cPosition) {
                // A child with no sub-items has nothing to expand, so the tap is ignored.
                // Otherwise its open flag is flipped and the adapter redraws from it, with no call
                // to the list itself.
                if (list.get(gPosition).getChildren().get(cPosition).getChildren().size() <= 0) {
                    return;
                }
                boolean open = list.get(gPosition).getChildren().get(cPosition).isOpen();
                list.get(gPosition).getChildren().get(cPosition).setOpen(!open);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildDoneClickListener(int groupPosition, int childPosition) {
                String courseChapterId = list.get(groupPosition).getChildren().get(childPosition).getId();
                getChapterAnswerSheet(courseChapterId);
            }

            @Override
            public void onTestDoneClickListener(int gPosition, int cPosition, int tPosition) {
                // Follows the same path as a chapter-level done tap, but takes the id one level
                // deeper, from the child's sub-item.
                String courseChapterId = list.get(gPosition).getChildren().get(cPosition).getChildren().get(tPosition).getId();
                getChapterAnswerSheet(courseChapterId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                doOperation(mContext);
            }
        });
    }

    @OnClick(R.id.tv_switch_course)
    public void onViewClicked() {
        // The request code 1006 is matched in onActivityResult to read the chosen course.
        startActivityForResult(SwitchCourseActivity.class, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current course and list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1006) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            // A category without an id cannot filter chapters, so the user is asked to pick a
            // specific subject and nothing is saved or reloaded.
            if (category.getId() == null || category.getId().equals("")) {
                toast("请选择具体科目");
                return;
            }
            // Saved before the reload, so the next start of this screen, which reads HawkUtils in
            // initView, opens on the same course.
            HawkUtils.saveLearnCategory(category.getId(), category.getName());
            categoryId = category.getId();
            tvCourseTitle.setText(category.getName());
            getCourseChapter();
        }
    }

    public void getCourseChapter() {
        APIUtils2.getInstance().getCourseChapter(mContext, categoryId,
                new RxObserver<List<CourseChapter>>(mContext) {

                    @Override
                    public void onSuccess(List<CourseChapter> chapterList, String msg) {
                        // The field is replaced with the server's list, so the group and child
                        // listeners index into the same list that setNewData gives the adapter.
                        list = chapterList;
                        // An empty result shows the empty state; any other size shows the content.
                        if (list.size() <= 0) {
                            multiStatusLayout.showEmpty();
                        } else {
                            multiStatusLayout.showFinished();
                        }
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg, multiStatusLayout);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Tied to hideProgress so the pull-to-refresh indicator stops whenever the
                        // observer hides its progress display.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void getChapterAnswerSheet(String courseChapterId) {
        APIUtils2.getInstance().getChapterAnswerSheet(mContext, courseChapterId,
                new RxObserver<AnswerSheet>(mContext, true) {
                    @Override
                    public void onSuccess(AnswerSheet answerSheet, String msg) {
                        // mIntent is inherited and reused. putExtra with the same keys overwrites
                        // the values from any earlier tap before the next activity starts.
                        mIntent.putExtra("intent_type", "chapter_exercise");
                        mIntent.putExtra("intent_status", "normal");
                        mIntent.putExtra("course_chapter_id", courseChapterId);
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
