/*
 * Shows the chapter catalog of the course being played in CourseWatchPlayActivity, taking the
 * course id, current video id, title and teacher from that activity's static fields. initView
 * builds an empty expandable list and a horizontal label strip, then doOperation loads the chapter
 * tree through APIUtils2, replaces the list, marks the current video and expands every group.
 * String events from EventBus either reload the tree, refresh the title and teacher, or move the
 * highlighted video. Tapping a video posts a CourseEvent to play it, sends the user to login, or
 * opens the package purchase screen. The footer view shows loading, empty, finished or error
 * state, and tapping it after an error retries the load.
 */
package com.valvador.app.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseCatalogAdapter;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.ChapterDetail;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.ui.course.BuyCoursePackageActivity;
import com.valvador.app.ui.course.CourseChapterActivity;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.CourseSwitchPopup;
import com.valvador.app.widget.NestedExpandableListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePlayCatalogFragment extends BaseFragment {
    @BindView(R.id.tv_course_title)
    FixedTextView tvCourseTitle;
    @BindView(R.id.tv_course_teacher)
    FixedTextView tvCourseTeacher;
    @BindView(R.id.ll_do_problem)
    LinearLayout llDoProblem;
    @BindView(R.id.rv_teacher_label)
    RecyclerView rvTeacherLabel;
    @BindView(R.id.elv_course_catalog)
    NestedExpandableListView elvCourseCatalog;

    private CourseSwitchPopup popup;
    /**
     * Backs rvTeacherLabel; each string becomes one label row.
     */
    private BaseQuickAdapter labelAdapter;
    private List<String> labelList;

    private CourseCatalogAdapter adapter;
    /**
     * Chapter tree shown by adapter; onSuccess swaps in a new list object, and every listener
     * reads this field at click time, so they always see the latest data.
     */
    private List<PackageCourseCatalog> list;
    /**
     * Passed unchanged as an int to the catalog request.
     */
    private int isPublicCourse = 0;
    private String courseId = "";
    private String vodId = "";
    private String courseTitle = "";
    private String teacherName = "";

    public static CoursePlayCatalogFragment newInstance() {
        Bundle args = new Bundle();
        CoursePlayCatalogFragment fragment = new CoursePlayCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only after the last catalog request failed; it gates the footer's retry tap.
     */
    private boolean isError = false;

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_play_catalog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance when its view is rebuilt, and
        // EventBus throws if an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // newInstance passes no arguments, so these copies come from the activity's static fields.
        isPublicCourse = CourseWatchPlayActivity.isPublicCourse;
        courseId = CourseWatchPlayActivity.courseId;
        vodId = CourseWatchPlayActivity.vodId;
        courseTitle = CourseWatchPlayActivity.courseTitle;
        teacherName = CourseWatchPlayActivity.teacherName;
        tvCourseTitle.setText(courseTitle);
        tvCourseTeacher.setText(teacherName);

        labelList = new ArrayList<>();
        // Each label is drawn with the same blue rounded background.
        labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(manager);
        rvTeacherLabel.setAdapter(labelAdapter);

        list = new ArrayList<>();
        // Starts on the empty list; onSuccess later replaces its data through setNewData.
        adapter = new CourseCatalogAdapter(mContext, list, 1);
        elvCourseCatalog.setAdapter(adapter);
        // The footer sits below the catalog and shows a progress state until the first request
        // finishes.
        elvCourseCatalog.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Override
    public void doOperation(Context mContext) {
        // Reloads the whole catalog; also reached from the two reload events and the footer retry.
        getPackageCourseCatalog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(String eventType) {
        // Both "update_course_info" and "update_course_data" trigger a full reload,
        // "update_course_title" only rereads the two texts, and "update_play_position" rereads
        // vodId and re-marks the list without a request.
        if (eventType.equals("update_course_info")) {
            doOperation(mContext);
        } else if (eventType.equals("update_course_data")) {
            doOperation(mContext);
        } else if (eventType.equals("update_course_title")) {
            courseTitle = CourseWatchPlayActivity.courseTitle;
            teacherName = CourseWatchPlayActivity.teacherName;
            tvCourseTitle.setText(courseTitle);
            tvCourseTeacher.setText(teacherName);
        } else if (eventType.equals("update_play_position")) {
            //更新课程播放位置
            vodId = CourseWatchPlayActivity.vodId;
            updatePlayPosition();
            // setChoice only changes the beans, so the adapter must be told to redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        elvCourseCatalog.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Keeps the bean's open flag and the list's own expansion in step; returning true
                // marks the click as handled, so ExpandableListView does not toggle the group a
                // second time.
                boolean open = list.get(groupPosition).isOpen();
                list.get(groupPosition).setOpen(!open);
                adapter.notifyDataSetChanged();
                if (open) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new CourseCatalogAdapter.OnItemClickListener() {
            @Override
            public void onVideoPlayClickListener(boolean isBuyCourse, int parentPos, int childPos, int childChildPos) {
                // parentPos indexes the chapter, childPos its section, childChildPos the video
                // within that section.
                List<PackageCourseCatalog.VideoListBean> videoList = list.get(parentPos).getChildren().get(childPos).getVideoList();
                String videoId = videoList.get(childChildPos).getId();
                int free = videoList.get(childChildPos).getFree();
                // For a bought course any video plays after a login check; otherwise a free video
                // (free == 1) plays with no login check, and any other video leads, after a login
                // check, to the purchase screen.
                if (isBuyCourse) {
                    if (!HawkUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    EventBus.getDefault().post(new CourseEvent("course_watch_play", videoId));
                    // Clears every choice flag before setting the tapped one, so exactly one video
                    // is highlighted.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                            for (int k = 0; k < list.get(i).getChildren().get(j).getVideoList().size(); k++) {
                                list.get(i).getChildren().get(j).getVideoList().get(k).setChoice(false);
                            }
                        }
                    }
                    list.get(parentPos).getChildren().get(childPos).getVideoList().get(childChildPos).setChoice(true);
                    adapter.notifyDataSetChanged();
                } else {
                    if (free == 1) {
                        EventBus.getDefault().post(new CourseEvent("course_watch_play", videoId));
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                                for (int k = 0; k < list.get(i).getChildren().get(j).getVideoList().size(); k++) {
                                    list.get(i).getChildren().get(j).getVideoList().get(k).setChoice(false);
                                }
                            }
                        }
                        list.get(parentPos).getChildren().get(childPos).getVideoList().get(childChildPos).setChoice(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // Carries the course id to the purchase screen.
                        mIntent.putExtra("course_id", courseId);
                        startActivity(mIntent, BuyCoursePackageActivity.class);
                    }
                }
            }

            @Override
            public void onTestDoneClickListener(int parentPos, int childPos) {
                // Opens the chapter screen for the group's chapter id; childPos is not used.
                mIntent.putExtra("course_chapter_id", list.get(parentPos).getChapterId());
                startActivity(mIntent, CourseChapterActivity.class);
            }
        });
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer tap only retries after a failure; in loading, empty or finished state
                // it does nothing.
                if (isError) {
                    doOperation(mContext);
                }
            }
        });
    }

    @OnClick({R.id.tv_switch_course, R.id.tv_switch_teacher, R.id.tv_do_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_course:
                break;
            case R.id.tv_switch_teacher:
                break;
            case R.id.tv_do_problem:
                break;
        }
    }

    /**
     * 更新课程播放位置
     */
    private void updatePlayPosition() {
        // Marks each video whose id equals vodId and unmarks the rest; if no id matches, nothing
        // stays highlighted.
        for (PackageCourseCatalog catalogBean : list) {
            for (PackageCourseCatalog catalogBean1 : catalogBean.getChildren()) {
                for (PackageCourseCatalog.VideoListBean videoListBean : catalogBean1.getVideoList()) {
                    videoListBean.setChoice(videoListBean.getId().equals(vodId));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop reaching a fragment without
        // a view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取套餐目录信息
     */
    private void getPackageCourseCatalog() {
        // Sends courseId, isPublicCourse and vodId to the catalog request.
        APIUtils2.getInstance().getCourseChapterDetail(mContext, courseId, isPublicCourse, vodId, new RxObserver<ChapterDetail>(mContext) {
            @Override
            public void onSuccess(ChapterDetail response, String message) {
                list = response.getChapterList();
                // An empty chapter list puts the footer in its empty state; any chapters mark it
                // finished.
                if (list.size() <= 0) {
                    mFooterView.isEmpty();
                } else {
                    mFooterView.isFinished();
                }
                // Marks the playing video before setNewData so the first redraw already shows it.
                updatePlayPosition();
                // Sets every open flag and then expands every group, so the group click toggle
                // starts from a consistent fully open state.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOpen(true);
                }
                adapter.setNewData(list);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    elvCourseCatalog.expandGroup(i);
                }
                isError = false;
            }

            @Override
            public void onError(String code, String message) {
                // Enables the footer retry and shows the error on the footer.
                isError = true;
                showError(code, message, mFooterView);
            }
        });
    }
}
