/*
 * Shows the signed-in user's courses in a paged list, filtered by a subject picked in
 * SwitchCourseActivity, and opens either the course screen or a live room. Each load goes through
 * getAllUserCourse, which doOperation runs at start, on pull-to-refresh, on load-more and after a
 * subject switch. The fields pageNum, loadMode and categoryId decide which page is fetched and
 * whether results replace or extend the list. Entering a live class is a chain: the row's ids are
 * stored in fields, permissions are requested with code 1001, and only permissionSuccess runs
 * doLoginLive, whose success starts LivePlayActivity.
 */
package com.valvador.app.ui.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.AllUserCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.LivePlayActivity;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.tagtext.TagTextView;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllCourseFragment extends BaseFragment {

    /**
     * Built in initView over mList; getAllUserCourse either replaces its data on a first-page load
     * or appends to it on load-more.
     */
    private BaseQuickAdapter mAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_subject_title)
    FixedTextView tvSubjectTitle;
    @BindView(R.id.tv_switch_subject)
    TextView tvSwitchSubject;
    @BindView(R.id.rv_all_course)
    RecyclerView rvAllCourse;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Replaced by the subject returned from SwitchCourseActivity; only its id and name are read.
     */
    private AllCourseCategory category;

    /**
     * Set from the tapped row just before the permission request, then read by permissionSuccess
     * and the login callback, so they must hold that row's values before requestPermission is
     * called.
     */
    private String courseId = "";
    private String roomId = "";
    private String chapterId = "";

    /**
     * Empty until a subject is picked, and passed to the course request as the filter.
     */
    private String categoryId = "";
    /**
     * Starts at 1 and grows by one per load-more; refresh and subject switches set it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means the next result replaces the list, 1 means it is appended.
     */
    private int loadMode = 0;

    private List<AllUserCourse> mList = new ArrayList<>();

    public static AllCourseFragment newInstance() {
        AllCourseFragment fragment = new AllCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_course;
    }

    @Override
    public void initView(View view) {
        // Registers the multi-status view with the base fragment before any load runs.
        addMultiStatusView(R.id.multi_status_layout);

        category = new AllCourseCategory();
        mAdapter = new BaseQuickAdapter<AllUserCourse, BaseViewHolder>(R.layout.item_all_course, mList) {
            @Override
            protected void convert(BaseViewHolder helper, AllUserCourse item) {

                TagTextView tvCourseTitle = helper.getView(R.id.tv_course_title);
                tvCourseTitle.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // courseType "1" gets a yellow "录播" tag, "2" a blue "直播" tag, and any other value
                // an orange "直播+录播" tag, each placed before the course name.
                if (item.getCourseType().equals("1")) {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_yellow_3dp);
                    tvCourseTitle.setSingleTagAndContent("录播", " " + item.getCourseName());
                } else if (item.getCourseType().equals("2")) {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播", " " + item.getCourseName());
                } else {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播+录播", " " + item.getCourseName());
                }

                // setGone shows the view when the flag is true and hides it otherwise: the enter
                // button appears only while liveStatus is "1", and the hint only for type "7" with
                // divideStatus "0".
                helper.setGone(R.id.ll_get_into, item.getLiveStatus().equals("1"));
                helper.setGone(R.id.tv_hint, "7".equals(item.getType()) && "0".equals(item.getDivideStatus()));

                // The info row shows if either condition holds; for example liveStatus "0", type
                // "7" and divideStatus "0" still show it.
                helper.setGone(R.id.ll_info, item.getLiveStatus().equals("1") || (item.getType().equals("7") && item.getDivideStatus().equals("0")));

                // Unexpired courses (isExpire "0") show the start button; any other value shows
                // the status label and hides the info row, overriding the choice made above.
                if (item.getIsExpire().equals("0")) {
                    helper.setGone(R.id.tv_start, true);
                    helper.setGone(R.id.tv_course_status, false);
                } else {
                    helper.setGone(R.id.tv_start, false);
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.ll_info, false);
                }

                // Registering these two child ids is what lets the child-click listener in
                // initListener receive taps on them.
                helper.addOnClickListener(R.id.ll_get_into);
                helper.addOnClickListener(R.id.tv_start);
            }
        };
        rvAllCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllCourse.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getAllUserCourse();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Row tap: expired rows (isExpire "1") only show a toast, and other rows open
        // AllCourseActivity with the course id.
        rvAllCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllUserCourse item = (AllUserCourse) adapter.getItem(position);
                if (item.getIsExpire().equals("1")) {
                    toast("课程已过期！");
                    return;
                }

                mIntent.putExtra("course_id", item.getId());
                startActivity(mIntent, AllCourseActivity.class);
            }
        });

        // Child taps repeat the expiry check, then route by which view was tapped.
        rvAllCourse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AllUserCourse item = (AllUserCourse) adapter.getItem(position);
                if (item.getIsExpire().equals("1")) {
                    toast("课程已过期！");
                    return;
                }

                if (view.getId() == R.id.ll_get_into) {
                    if (item.getLiveStatus().equals("1")) {
                        // Cached for permissionSuccess and the login callback; nothing happens if
                        // the course is not currently live.
                        courseId = item.getId();
                        roomId = item.getRoomId();
                        chapterId = item.getLiveChapterId();
                        // Request code 1001 is matched in permissionSuccess, which starts the live
                        // login once these permissions are granted.
                        requestPermission(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"}, 1001);
                    }
                } else if (view.getId() == R.id.tv_start) {
                    mIntent.putExtra("course_id", item.getId());
                    startActivity(mIntent, AllCourseActivity.class);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request; onError rolls it back if the
                // request fails.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    @OnClick(R.id.tv_switch_subject)
    public void onClick() {
        // 1002 is the request code that onActivityResult checks before applying the chosen
        // subject.
        startActivityForResult(SwitchCourseActivity.class, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // category is read from the result extra before the request code is checked; code 1002
        // then applies its id and name, resets to page 1 in replace mode, shows the loading state
        // and reloads.
        if (resultCode == Activity.RESULT_OK) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            if (requestCode == 1002) {
                categoryId = category.getId();
                tvSubjectTitle.setText(category.getName());

                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();

                doOperation(mContext);
            }
        }
    }

    private void getAllUserCourse() {
        APIUtils.getInstance().allUserCourse(mContext, categoryId, pageNum, pageSize, new RxObserver<List<AllUserCourse>>(mContext) {
            @Override
            public void onSuccess(List<AllUserCourse> allUserCourses, String s) {
                // In replace mode an empty result shows the empty state, otherwise the finished
                // state, and the adapter's data is replaced.
                if (loadMode == 0) {
                    if (allUserCourses.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(allUserCourses);
                } else {
                    mAdapter.addData(allUserCourses);
                }

                // A short page ends paging: with pageSize 10, a 7-item page turns load-more off,
                // while a full 10-item page turns it back on, so the next request may return
                // nothing.
                if (allUserCourses.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Undoes the increment from onLoadMore so the retry asks for the same page: a
                // failed page 3 leaves pageNum at 2, and the next load-more requests 3 again. Page
                // 1 is never decremented.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                AllCourseFragment.this.showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the refresh layout's indicator whenever the observer hides its progress.
                AllCourseFragment.this.showRefreshHide(refreshLayout);
            }
        });

    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // roomId and chapterId were stored by the child-click handler before the permission
        // request.
        if (requestCode == 1001) {
            doLoginLive(roomId, chapterId);
        }
    }

    /**
     * Registers the login parameters and a listener on the DWLive singleton, then calls
     * startLogin; the result arrives in onLogin or onException.
     */
    private void doLoginLive(String roomid, String chapterId) {
        showLoading();
        // The viewer token set below joins the saved login token and the chapter id with a comma,
        // e.g. "abc" and "42" give "abc,42".
        LoginInfo loginInfo = new LoginInfo();
        // 填充roomid
        loginInfo.setRoomId(roomid);
        // 填充userid
        loginInfo.setUserId("YOUR_LIVE_USER_ID");
        // 填充viewername
        loginInfo.setViewerName(HawkUtils.getLogin().getNickname());
        // 填充token

        loginInfo.setViewerToken(HawkUtils.getToken() + "," + chapterId);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                hideLoading();
                // The activity start is posted through runOnUiThread and uses the course id cached
                // when the row was tapped.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIntent.putExtra("course_id", courseId);
                        startActivity(mIntent, LivePlayActivity.class);
                    }
                });
            }

            @Override
            public void onException(DWLiveException exception) {
                hideLoading();
                // A login failure is shown as a toast with the SDK's exception message.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(exception.getMessage());
                    }
                });
            }
        }, loginInfo);
        // 开始登录
        DWLive.getInstance().startLogin();
    }
}
