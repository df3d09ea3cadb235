/*
 * Shows the catalog of one course package: a header with the package name and the chosen course, a
 * drop-down list for switching courses, and an expandable list of that course's chapters. On the
 * first resume it takes the package detail held by one of two activities, finds the selected
 * course, and loads either a recorded-course catalog (type "1") or a live-chapter catalog from the
 * server. Taps on courses, chapters and lessons then lead to login, playback, purchase,
 * reservation or a live room. The catalog lists, courseId, roomId and chapterId are fields shared
 * by the listeners, the loaders and the live-room login, so each tap handler sets them before the
 * calls that read them.
 */
package com.valvador.app.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseCatalogAdapter;
import com.valvador.app.adapter.LiveCatalogAdapter;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.LiveChapterV2;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.bean.PackageDetail;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.PackageDetailsEvent;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.BuyCoursePackageActivity;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.LivePlayActivity;
import com.valvador.app.ui.course.LiveVideoReplayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.NestedExpandableListView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.FooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseCatalogsFragment extends BaseFragment {
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.tv_course_teacher)
    FixedTextView tvCourseTeacher;
    @BindView(R.id.tv_course_title)
    FixedTextView tvCourseTitle;
    @BindView(R.id.iv_switch_course)
    ImageView ivSwitchCourse;
    @BindView(R.id.rv_switch_course)
    RecyclerView rvSwitchCourse;
    @BindView(R.id.footer_view)
    FooterView footerView;
    @BindView(R.id.elv_course_catalog)
    NestedExpandableListView elvCourseCatalog;
    @BindView(R.id.elv_live_catalog)
    NestedExpandableListView elvLiveCatalog;

    /**
     * Package detail read from a static field of the host activity in onResume; its course list
     * drives the header and the switch list.
     */
    private PackageDetail detail;
    /**
     * Courses shown in the switch list. onResume replaces it with the detail's own list, so the
     * selection flags changed by item clicks are set on the detail's beans.
     */
    private List<PackageDetail.CourseListBean> courseList;
    /**
     * Catalog of the recorded course. The success callback replaces this reference, so the group
     * and item listeners always index the most recently loaded list.
     */
    private List<PackageCourseCatalog> packageList;
    /**
     * Live chapters, replaced the same way as packageList; groups hold chapters, and their
     * children hold replay entries one level further down.
     */
    private List<LiveChapterV2> liveList;
    private BaseQuickAdapter<PackageDetail.CourseListBean, BaseViewHolder> courseAdapter;
    private CourseCatalogAdapter packageAdapter;
    private LiveCatalogAdapter liveAdapter;
    /**
     * Id of the selected course; sent with every catalog request and passed to playback, purchase
     * and replay screens.
     */
    private String courseId = "";
    /**
     * Whether the course switch drop-down is shown; setSwitchStatus turns it into the arrow icon
     * and the list visibility.
     */
    private boolean isOpen = false;

    /**
     * Room and chapter of the last live chapter tapped; reservation() and doLoginLive() read them
     * after the tap handler stores them.
     */
    private String roomId = "";
    private String chapterId = "";

    /**
     * 0 means the package detail comes from PackageDetailsActivity; any other value means
     * AllCourseActivity.
     */
    private int loadSource;
    /**
     * Stays true until a catalog request is sent, so onResume loads only once; if the detail or
     * its course list is missing, it stays true and the next resume tries again.
     */
    private boolean isFirst = true;

    /**
     * Creates the fragment with the detail source in its arguments, e.g. newInstance(0) reads
     * PackageDetailsActivity.detail.
     */
    public static CourseCatalogsFragment newInstance(int source) {
        CourseCatalogsFragment fragment = new CourseCatalogsFragment();
        Bundle args = new Bundle();
        args.putInt("load_source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loadSource = getArguments().getInt("load_source", 0);
        }
        if (savedInstanceState != null) {
            loadSource = savedInstanceState.getInt("load_source");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("load_source", loadSource);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_catalogs;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) return;

        if (loadSource == 0) {
            detail = PackageDetailsActivity.detail;
        } else {
            detail = AllCourseActivity.detail;
        }

        if (detail != null)
            courseList = detail.getCourseList();

        if (courseList == null) return;

        // With an empty course list nothing is shown and no request is sent.
        if (courseList.size() > 0) {

            tvSubject.setText(detail.getName());

            for (PackageDetail.CourseListBean bean :
                    courseList) {
                // For the selected course, fills the header, shows the progress footer and loads
                // the matching catalog; type "1" uses the recorded-course list, any other type
                // uses the live list.
                if (bean.isSelected()) {
                    tvCourseTitle.setText(bean.getName());
                    tvCourseTeacher.setText(bean.getTeacherName());
                    courseId = bean.getId();
                    footerView.isProgress();
                    if (bean.getType().equals("1")) {
                        elvLiveCatalog.setVisibility(View.GONE);
                        elvCourseCatalog.setVisibility(View.VISIBLE);
                        getPackageCourseCatalog();
                    } else {
                        elvCourseCatalog.setVisibility(View.GONE);
                        elvLiveCatalog.setVisibility(View.VISIBLE);
                        getLiveChapterV2();
                    }
                }
                // Passes the detail's course list to the switch adapter, so the drop-down shows
                // the same beans that item clicks later update.
                courseAdapter.setNewData(courseList);
            }

        }
    }

    @Override
    public void initView(View view) {
        packageList = new ArrayList<>();
        packageAdapter = new CourseCatalogAdapter(mContext, packageList, 0);
        elvCourseCatalog.setAdapter(packageAdapter);

        liveList = new ArrayList<>();
        liveAdapter = new LiveCatalogAdapter(mContext, liveList);
        elvLiveCatalog.setAdapter(liveAdapter);


        courseList = new ArrayList<>();
        // Each course name is padded with a space on each side; the selected course gets white
        // text on a dark orange shape, the others color c6 on a white shape.
        courseAdapter = new BaseQuickAdapter<PackageDetail.CourseListBean, BaseViewHolder>(R.layout.item_switch_course_name, courseList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageDetail.CourseListBean item) {
                helper.setText(R.id.tv_course_name, " " + item.getName() + " ");
                helper.setTextColor(R.id.tv_course_name, item.isSelected() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.c6));
                helper.setBackgroundRes(R.id.tv_course_name, item.isSelected() ? R.drawable.shape_dark_orange_15dp : R.drawable.shape_white_15dp);
            }
        };
        rvSwitchCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvSwitchCourse.setAdapter(courseAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the course that is already selected only closes the drop-down, with no
                // reload.
                if (courseList.get(position).isSelected()) {
                    isOpen = false;
                    setSwitchStatus();
                    return;
                }
                // Clears every selection before marking the tapped course, so exactly one course
                // stays selected.
                for (PackageDetail.CourseListBean bean :
                        courseList) {
                    bean.setSelected(false);
                }
                courseList.get(position).setSelected(true);
                courseAdapter.notifyDataSetChanged();
                rvSwitchCourse.setVisibility(View.GONE);
                isOpen = false;
                setSwitchStatus();
                tvCourseTitle.setText(courseList.get(position).getName());
                tvCourseTeacher.setText(courseList.get(position).getTeacherName());
                courseId = courseList.get(position).getId();
                // Posts the new course type and id, so other subscribers of PackageDetailsEvent
                // can follow the switch.
                EventBus.getDefault().post(new PackageDetailsEvent(courseList.get(position).getType(), courseId));
                footerView.isProgress();
                if (courseList.get(position).getType().equals("1")) {
                    elvCourseCatalog.setVisibility(View.VISIBLE);
                    elvLiveCatalog.setVisibility(View.GONE);
                    getPackageCourseCatalog();
                } else {
                    elvCourseCatalog.setVisibility(View.GONE);
                    elvLiveCatalog.setVisibility(View.VISIBLE);
                    getLiveChapterV2();
                }
            }
        });

        elvCourseCatalog.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean fag = packageList.get(groupPosition).isOpen();
                packageList.get(groupPosition).setOpen(!fag);
                packageAdapter.notifyDataSetChanged();
                if (!fag) {
                    parent.expandGroup(groupPosition);
                } else {
                    // 第二次代表收缩分组
                    parent.collapseGroup(groupPosition);
                }
                // Returning true consumes the click, so the list does not toggle the group a
                // second time by itself.
                return true;
            }
        });
        packageAdapter.setOnItemClickListener(new CourseCatalogAdapter.OnItemClickListener() {
            @Override
            public void onVideoPlayClickListener(boolean isBuy, int groupPosition, int childPosition, int grandsonPosition) {
                PackageCourseCatalog.VideoListBean bean = packageList.get(groupPosition).getChildren().get(childPosition).getVideoList().get(grandsonPosition);
                // A bought course needs login before playback; without a purchase, a free lesson
                // (free == 1) plays at once without a login check, and any other lesson sends the
                // user to login or to the purchase screen.
                if (isBuy) {
                    if (!HawkUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    mIntent.putExtra("course_id", courseId);
                    mIntent.putExtra("course_chapter_id", packageList.get(groupPosition).getChildren().get(childPosition).getId());
                    mIntent.putExtra("course_video_id", bean.getId());
                    mIntent.putExtra("is_buy", isBuy);
                    mIntent.putExtra("course_title", tvCourseTitle.getText().toString());
                    mIntent.putExtra("teacher_name", tvCourseTeacher.getText().toString());
                    startActivity(mIntent, CourseWatchPlayActivity.class);
                } else {
                    if (bean.getFree() == 1) {
                        mIntent.putExtra("course_id", courseId);
                        mIntent.putExtra("course_chapter_id", packageList.get(groupPosition).getChildren().get(childPosition).getId());
                        mIntent.putExtra("course_video_id", bean.getId());
                        mIntent.putExtra("is_buy", isBuy);
                        mIntent.putExtra("course_title", tvCourseTitle.getText().toString());
                        mIntent.putExtra("teacher_name", tvCourseTeacher.getText().toString());
                        startActivity(mIntent, CourseWatchPlayActivity.class);
                    } else {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        mIntent.putExtra("course_id", courseId);
                        startActivity(mIntent, BuyCoursePackageActivity.class);
                    }
                }
            }

            @Override
            public void onTestDoneClickListener(int groupPosition, int childPosition) {

            }
        });

        elvLiveCatalog.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean fag = liveList.get(groupPosition).isOpen();
                liveList.get(groupPosition).setOpen(!fag);
                liveAdapter.notifyDataSetChanged();
                if (!fag) {
                    parent.expandGroup(groupPosition);
                } else {
                    // 第二次代表收缩分组
                    parent.collapseGroup(groupPosition);
                }
                return true;
            }
        });
        liveAdapter.setOnClickListener(new LiveCatalogAdapter.OnClickListener() {
            @Override
            public void onLivePlayReservationClickListener(int groupPosition, int childPosition) {
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                LiveChapterV2 bean = liveList.get(groupPosition).getChildren().get(childPosition);
                roomId = bean.getRoomid();
                chapterId = bean.getId();
                // Status "1" does nothing. Status "2" books a reservation only for a free chapter
                // not yet bought (free "1", buy "0"). Status "3" needs a purchase, then asks for
                // camera, storage, phone state and audio permissions under request code 1001,
                // which leads on to permissionSuccess.
                switch (bean.getLiveStatus()) {
                    case "1":
                        break;
                    case "2":
                        if (bean.getFree().equals("1") && bean.getBuy().equals("0"))
                            reservation();
                        break;
                    case "3":
                        if (bean.getBuy().equals("0")) {
                            toast("请先报名");
                            return;
                        }
                        requestPermission(new String[]{
                                        "android.permission.CAMERA",
                                        "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_PHONE_STATE",
                                        "android.permission.RECORD_AUDIO"},
                                1001);
                        break;
                }
            }

            @Override
            public void onLiveReplayClickListener(int groupPosition, int childPosition, int grandsonPosition) {
                LiveChapterV2 bean = liveList.get(groupPosition).getChildren().get(childPosition).getChildren().get(grandsonPosition);
                // A paid replay not yet bought stops here with a toast; a free one or a bought one
                // opens the replay screen with its video id.
                if (!bean.getFree().equals("1"))
                    if (bean.getBuy().equals("0")) {
                        toast("请先报名");
                        return;
                    }

                mIntent.putExtra("course_id", courseId);
                mIntent.putExtra("course_name", tvSubject.getText().toString());
                mIntent.putExtra("course_video_title", bean.getName());
                mIntent.putExtra("course_video_id", bean.getVideo());
                startActivity(mIntent, LiveVideoReplayActivity.class);
            }
        });
    }

    @OnClick(R.id.iv_switch_course)
    public void onClick() {
        isOpen = !isOpen;
        setSwitchStatus();
    }

    /**
     * Clears isFirst before the request, so later resumes do not load again even while this
     * request is still running.
     */
    private void getPackageCourseCatalog() {
        isFirst = false;
        APIUtils2.getInstance().getPackageCourseCatalog(mContext, courseId,
                new RxObserver<List<PackageCourseCatalog>>(mContext) {
                    @Override
                    public void onSuccess(List<PackageCourseCatalog> data, String msg) {
                        // Empties the old list and pushes it to the adapter before taking the new
                        // one, so the list view never shows stale groups.
                        if (packageList.size() > 0) {
                            packageList.clear();
                            packageAdapter.setNewData(packageList);
                        }
                        packageList = data;
                        // The footer shows the empty state for zero groups and the finished state
                        // otherwise.
                        if (packageList.size() <= 0) {
                            footerView.isEmpty();
                        } else {
                            footerView.isFinished();
                        }
                        // Marks every group open so each row's open flag matches the expansion
                        // done just below; the group click listener reads this flag to decide
                        // whether to expand or collapse.
                        for (int i = 0; i < packageList.size(); i++) {
                            packageList.get(i).setOpen(true);
                        }
                        packageAdapter.setNewData(packageList);
                        // 默认展开所有分组
                        for (int i = 0; i < packageAdapter.getGroupCount(); i++) {
                            elvCourseCatalog.expandGroup(i);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                        footerView.isError(msg);
                    }
                });
    }

    /**
     * Same flow as getPackageCourseCatalog, for the live chapter list and its adapter.
     */
    private void getLiveChapterV2() {
        isFirst = false;
        APIUtils2.getInstance().getLiveChapterV2(mContext, courseId,
                new RxObserver<List<LiveChapterV2>>(mContext) {
                    @Override
                    public void onSuccess(List<LiveChapterV2> data, String msg) {
                        if (liveList.size() > 0) {
                            liveList.clear();
                            liveAdapter.setNewData(liveList);
                        }
                        liveList = data;
                        if (liveList.size() <= 0) {
                            footerView.isEmpty();
                        } else {
                            footerView.isFinished();
                        }
                        for (int i = 0; i < liveList.size(); i++) {
                            liveList.get(i).setOpen(true);
                        }
                        liveAdapter.setNewData(liveList);
                        // 默认展开所有分组
                        for (int i = 0; i < liveAdapter.getGroupCount(); i++) {
                            elvLiveCatalog.expandGroup(i);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                        footerView.isError(msg);
                    }
                });
    }

    private void reservation() {
        // The reservation is sent with the chapter id kept in chapterId.
        APIUtils2.getInstance().reservation(mContext, chapterId, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast(msg);
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1001:
                doLoginLive();
                break;
        }
    }

    /**
     * Logs in to the live room stored by the last live tap; the viewer token joins the login token
     * and the chapter id with a comma, e.g. token "abc" and chapter "12" give "abc,12".
     */
    private void doLoginLive() {
        showLoading();
        LoginInfo info = new LoginInfo();
        info.setRoomId(roomId);
        info.setUserId("YOUR_LIVE_USER_ID");
        info.setViewerName(HawkUtils.getLogin().getNickname());
        info.setViewerToken(HawkUtils.getToken() + "," + chapterId);

        // The listener and login info are set before startLogin, so the callbacks below receive
        // that login's result.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                hideLoading();
                // Opening the live screen and showing the error toast are both posted to the UI
                // thread through runOnUiThread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(LivePlayActivity.class);
                    }
                });
            }

            @Override
            public void onException(DWLiveException exception) {
                hideLoading();
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(exception.getMessage());
                    }
                });
            }
        }, info);

        DWLive.getInstance().startLogin();
    }

    /**
     * Shows the drop-down with an up arrow when isOpen is true, and hides it with a down arrow
     * otherwise.
     */
    private void setSwitchStatus() {
        if (isOpen) {
            ivSwitchCourse.setImageResource(R.mipmap.ic_open_up);
            rvSwitchCourse.setVisibility(View.VISIBLE);
        } else {
            ivSwitchCourse.setImageResource(R.mipmap.ic_open_down);
            rvSwitchCourse.setVisibility(View.GONE);
        }
    }
}
