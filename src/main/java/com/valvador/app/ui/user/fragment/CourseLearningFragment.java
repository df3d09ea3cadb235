/*
 * Shows one of two paged lists for the chosen subject: enrolled courses (tvPosition 0) or
 * listening history (tvPosition 1). Tab clicks, subject changes, pull-to-refresh, load-more and
 * deletes all set loadMode and pageNum and then call doOperation, which picks the request for the
 * current tab. Both request callbacks clear isLoading and pass results to showData, which either
 * replaces or appends the adapter data. The fields tvPosition, loadMode, pageNum and categoryId
 * are shared state that the async callbacks read, so they must be set before doOperation is
 * called.
 */
package com.valvador.app.ui.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseLearningAdapter;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.CourseLearn;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.user.LearnCourseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 不同的科目 显示不同的内容
 */

public class CourseLearningFragment extends BaseFragment {

    @BindView(R.id.tv_lecture_record)
    TextView tvLectureRecord;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_subject_title)
    FixedTextView tvSubjectTitle;
    @BindView(R.id.tv_switch_subject)
    TextView tvSwitchSubject;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private List<CourseLearn> mList;
    private CourseLearningAdapter adapter;
    /**
     * Tab labels indexed by tvPosition: index 0 is the sign-up (enrolled) tab and index 1 the
     * lecture-record (history) tab, so setTextStatus(tvPosition) highlights the matching label.
     */
    private TextView[] textViews;
    private AllCourseCategory category;
    /**
     * 0-已报名  1-听课记录
     */
    private int tvPosition = 0;
    /**
     * Starts true, so the clicks handled in onViewClicked are ignored until a request callback
     * sets it false; each tab switch or subject change sets it true again before loading.
     */
    private boolean isLoading = true;
    /**
     * Stays empty until a subject is picked in SwitchCourseActivity; every list request sends it
     * as the category filter.
     */
    private String categoryId = "";

    /**
     * 加载模式
     */
    private int loadMode;
    /**
     * Page index that starts at 1. It is reset to 1 on refresh, tab switch, subject change and
     * delete, and is rolled back after a failed load-more. loadMode decides how a page is shown: 0
     * replaces the list and 1 appends to it.
     */
    private int pageNum = 1;
    /**
     * Sent to the server as the page size; showData also compares each page against it to decide
     * whether more pages exist.
     */
    private int pageSize = 10;

    public static CourseLearningFragment newInstance() {
        Bundle args = new Bundle();
        CourseLearningFragment fragment = new CourseLearningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_learning;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        category = new AllCourseCategory();
        textViews = new TextView[]{tvSignUp, tvLectureRecord};
        setTextStatus(tvPosition);
        mList = new ArrayList<>();
        // Later results reach the adapter through setNewData and addData in showData, not through
        // mList.
        adapter = new CourseLearningAdapter(mList);
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        //设置每一项子控件的点击事件
        rvCourse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Which child buttons respond depends on the active tab: history rows handle
                // tv_delete, and enrolled rows handle tv_keep_learning and tv_class.
                CourseLearn course = (CourseLearn) adapter.getItem(position);
                if (tvPosition == 1) {
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            // Deletion runs only after the user confirms; on success delLearnHis
                            // reloads page 1 of the history.
                            new AlertDialog.Builder(mContext).setMsg("确认删除记录？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 删除记录
                                            delLearnHis(course.getId());
                                        }
                                    }).show();
                            break;
                    }
                } else if (tvPosition == 0) {
                    switch (view.getId()) {
                        case R.id.tv_keep_learning:
                            // A course with no talks cannot be played yet, so the user sees a
                            // notice and the player is not opened.
                            if (course.getTalks() <= 0) {
                                toast("该课程暂未开课！");
                                return;
                            }
                            // 继续学习,跳转至课程播放页
                            mIntent.putExtra("course_id", course.getCourseId());
                            mIntent.putExtra("course_chapter_id", course.getChapterId());
                            mIntent.putExtra("is_buy", true);
                            mIntent.putExtra("course_title", course.getChapter());
                            mIntent.putExtra("teacher_name", course.getTeacherName());
                            // A video id of "0" is sent as an empty string, while any other id
                            // such as "123" passes through unchanged.
                            mIntent.putExtra("course_video_id", course.getVideoId().equals("0") ? "" : course.getVideoId());
                            startActivity(mIntent, CourseWatchPlayActivity.class);
                            break;
                        case R.id.tv_class:
                            // Opens the class list for this enrollment, keyed by the row's own id,
                            // not its course id.
                            mIntent.putExtra("learn_id", course.getId());
                            startActivity(mIntent, LearnCourseListActivity.class);
                            break;
                    }
                }
            }
        });
        // 设置adapter条目的item点击事件
        rvCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only history rows respond to a whole-row tap, which opens the package details
                // for that course; taps on enrolled rows do nothing here.
                if (tvPosition == 1) {
                    CourseLearn courseLearn = (CourseLearn) adapter.getItem(position);
                    mIntent.putExtra("course_id", courseLearn.getCourseId());
                    startActivity(mIntent, PackageDetailsActivity.class);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page of the current tab and replaces the list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before the request, e.g. from 2 to 3. If the request
                // fails, onError moves it back to 2, so the next attempt asks for page 3 again.
                loadMode = 1;
                pageNum++;
                // 加载更多
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        // Routes to the request for the active tab; any other tvPosition value sends nothing.
        if (tvPosition == 0) {
            getUserCourse();
        } else if (tvPosition == 1) {
            getRecentLearn();
        }
    }

    @OnClick({R.id.tv_lecture_record, R.id.tv_sign_up, R.id.tv_switch_subject})
    public void onViewClicked(View view) {
        // Ignores tab and subject clicks while a list request is pending, so a second one is not
        // started before the first returns.
        if (isLoading) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_lecture_record:
                // 听课记录
                isLoading = true;
                tvPosition = 1;
                setTextStatus(tvPosition);
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_sign_up:
                // 已报名
                isLoading = true;
                tvPosition = 0;
                setTextStatus(tvPosition);
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_switch_subject:
                // 选择科目
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // category is replaced on any OK result, but the title update and reload below run
            // only for the subject picker's request code 1002.
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            if (requestCode == 1002) {
                // 返回科目信息
                categoryId = category.getId();
                tvSubjectTitle.setText(category.getName());
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                isLoading = true;
                doOperation(mContext);
            }
        }
    }

    /**
     * 获取用户课程
     */
    private void getUserCourse() {
        // On success the page is shown. On failure a load-more page number is undone and the error
        // is shown for the requested loadMode. hideProgress ends the refresh or load-more spinner
        // in both cases.
        APIUtils.getInstance().getUserCourse(mContext, categoryId, pageNum, pageSize, new RxObserver<List<CourseLearn>>(mContext) {
            @Override
            public void onSuccess(List<CourseLearn> data, String message) {
                isLoading = false;
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                isLoading = false;
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * 获取听课记录信息
     */
    private void getRecentLearn() {
        // Follows the same flow as getUserCourse but fetches listening history; showData tags each
        // returned item with type 1.
        APIUtils.getInstance().getRecentLearn(mContext, categoryId, pageNum, pageSize, new RxObserver<List<CourseLearn>>(mContext) {
            @Override
            public void onSuccess(List<CourseLearn> data, String message) {
                isLoading = false;
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                isLoading = false;
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * 删除听课记录
     *
     * @param historyIds 历史记录id
     */
    private void delLearnHis(String historyIds) {
        APIUtils.getInstance().delLearnHis(mContext, historyIds, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                // After a delete the history reloads from page 1 in replace mode, so the removed
                // row disappears and paging restarts.
                toast("删除成功");
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * 展示数据内容
     *
     * @param list 课程数据
     */
    private void showData(List<CourseLearn> list) {
        // Each item is tagged with the tab that fetched it before it reaches the adapter.
        for (CourseLearn courseLearn : list) {
            courseLearn.setType(tvPosition);
        }
        // Replace mode swaps in the whole list and shows the empty view when the first page has no
        // items; append mode adds the page to the end and leaves the status view as it is.
        if (loadMode == 0) {
            // 刷新
            if (list.size() <= 0) {
                multiStatusLayout.showEmpty();
            } else {
                multiStatusLayout.showFinished();
            }
            //设置新数据
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A short page marks the end: with pageSize 10, a page of 7 items turns off further
        // load-more, while a full page of 10 turns it back on.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * 高亮选中的标签,其余恢复默认样式
     *
     * @param position 位置
     */
    private void setTextStatus(int position) {
        // Restyles both labels on every call, so the label that was selected before always goes
        // back to the normal style.
        for (int i = 0; i < textViews.length; i++) {
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.blue2));
                textViews[i].setTextSize(18);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                textViews[i].setTextSize(16);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
