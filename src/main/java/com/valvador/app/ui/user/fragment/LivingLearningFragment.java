/*
 * Shows a paged list of the user's live lessons in one of two tabs, each loaded from its own
 * endpoint and filtered by a chosen subject. The tab index tvPosition decides which request
 * doOperation sends, how items are tagged, and which screen a row click opens. pageNum and
 * loadMode carry paging state between the refresh, load-more and tab handlers and the response
 * callbacks. Tapping a row's live-room button saves its ids and asks for runtime permissions, and
 * only after they are granted does it log into the live SDK and open the player.
 */
package com.valvador.app.ui.user.fragment;

import android.Manifest;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.LiveLearningAdapter;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.UserLive;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.LivePlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class LivingLearningFragment extends BaseFragment {
    @BindView(R.id.tv_live_booking)
    TextView tvLiveBooking;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_subject_title)
    FixedTextView tvSubjectTitle;
    @BindView(R.id.tv_switch_subject)
    TextView tvSwitchSubject;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Order matters: index 0 is tvSignUp and index 1 is tvLiveBooking, matching the tvPosition
     * values that setTextStatus uses as indexes.
     */
    private TextView[] textViews;
    private int tvPosition = 0;//0:报名直播，1:直播预约
    /**
     * Sent with every list request; it starts empty and is set only from the subject picker
     * result.
     */
    private String categoryId = "";
    private AllCourseCategory category;

    /**
     * Page numbers start at 1. It is reset to 1 on refresh, tab switch or subject change, and
     * incremented before a load-more request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * A value of 0 replaces the list (refresh or first load) and 1 appends a page; it also decides
     * whether a failed request rolls pageNum back.
     */
    private int loadMode = 0;
    private List<UserLive> list;
    private LiveLearningAdapter adapter;

    /**
     * Kept between the row's button tap and the permission callback, since login starts only in
     * permissionSuccess.
     */
    private String courseId = "";
    private String roomId = "";
    private String chapterId = "";

    /**
     * The arguments bundle is empty, so no state is passed in.
     */
    public static LivingLearningFragment newInstance() {
        Bundle args = new Bundle();
        LivingLearningFragment fragment = new LivingLearningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        textViews = new TextView[]{tvSignUp, tvLiveBooking};
        setTextStatus(tvPosition);

        // Placeholder until onActivityResult replaces it with the picked subject.
        category = new AllCourseCategory();

        list = new ArrayList<>();
        adapter = new LiveLearningAdapter(list);
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvLive.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        // Tab 0 calls getUserLive and tab 1 calls getReservation; any other value sends nothing.
        // Both requests use the current categoryId, pageNum and pageSize.
        if (tvPosition == 0) {
            getUserLive();
        } else if(tvPosition == 1) {
            getReservation();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 1;
                // Incremented before the request; if it fails, the error callback decrements it so
                // the next load-more asks for the same page again. Example: pageNum 2 becomes 3,
                // the request fails, and it goes back to 2.
                pageNum++;
                doOperation(mContext);
            }
        });
        rvLive.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tab 0 rows open AllCourseActivity and tab 1 rows open PackageDetailsActivity,
                // both with the row's course id put into the shared mIntent.
                UserLive userLive = (UserLive) adapter.getItem(position);

                mIntent.putExtra("course_id", userLive.getCourseId());
                if (tvPosition == 0) {
                    startActivity(mIntent, AllCourseActivity.class);
                } else {
                    startActivity(mIntent, PackageDetailsActivity.class);
                }
            }
        });
        rvLive.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserLive userLive = (UserLive) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_live_room:
                        // Stored in fields because the permission grant arrives later in
                        // permissionSuccess; the chapter id is passed on as the auth part of the
                        // viewer token.
                        courseId = userLive.getCourseId();
                        roomId = userLive.getRoomid();
                        chapterId = userLive.getLiveChapters();
                        requestPermission(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.RECORD_AUDIO
                        }, 1001);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_sign_up, R.id.tv_live_booking, R.id.tv_switch_subject})
    public void onViewClicked(View view) {
        // Both tab buttons reset paging and show the loading state before fetching, so the new
        // tab's first page replaces the old list. The subject button opens a picker whose result
        // returns with request code 1002.
        switch (view.getId()) {
            case R.id.tv_sign_up:
                tvPosition = 0;
                setTextStatus(tvPosition);
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_live_booking:
                tvPosition = 1;
                setTextStatus(tvPosition);
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_switch_subject:
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The category is read from the result before the request code is checked; only code
            // 1002 updates the title and reloads from page 1.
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

    private void getReservation() {
        APIUtils.getInstance().getReservation(mContext, categoryId, pageNum, pageSize, new RxObserver<List<UserLive>>(mContext) {
            @Override
            public void onSuccess(List<UserLive> data, String msg) {
                showData(data);
            }

            @Override
            public void onError(String code, String error) {
                // Only a load-more failure steps pageNum back; a refresh failure leaves it at 1.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, error, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * Same flow as getReservation but against getUserLive, with identical paging and error
     * handling.
     */
    private void getUserLive() {
        APIUtils.getInstance().getUserLive(mContext, categoryId, pageNum, pageSize, new RxObserver<List<UserLive>>(mContext) {
            @Override
            public void onSuccess(List<UserLive> data, String msg) {
                showData(data);
            }

            @Override
            public void onError(String code, String error) {
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, error, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void showData(List<UserLive> data) {
        // Each item is tagged with the current tab index before display.
        for (UserLive userLive : data) {
            userLive.setType(tvPosition);
        }
        // On loadMode 0 the list is replaced and the status view shows empty or finished; on 1 the
        // page is appended without touching the status view.
        if (loadMode == 0) {
            if (data.size() <= 0) {
                multiStatusLayout.showEmpty();
            } else {
                multiStatusLayout.showFinished();
            }
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        // A page shorter than pageSize ends paging. With pageSize 10, a 7-item response disables
        // further load-more, while a 10-item one re-enables it.
        if (data.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * Highlights the entry at index i (blue2, 18sp, bold) and resets the others (c9, 16sp,
     * normal). For example, i = 1 highlights tvLiveBooking and dims tvSignUp.
     */
    private void setTextStatus(int i) {
        for (int j = 0; j < textViews.length; j++) {
            if (i == j) {
                textViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.blue2));
                textViews[j].setTextSize(18);
                textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                textViews[j].setTextSize(16);
                textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_living_learning;
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only code 1001, the live-room permission request, leads to login, which uses the room
        // and chapter ids saved at the tap.
        if (requestCode == 1001) {
            doLoginLive(roomId, chapterId);
        }
    }

    /**
     * Builds the login info from the saved room id, the user's nickname, and a viewer token made
     * of the stored login token and strAuth joined by a comma. The listener must be set before
     * startLogin so the result reaches it.
     */
    private void doLoginLive(String mRoomId, String strAuth) {
        showLoading();
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(mRoomId);// 设置房间号
        loginInfo.setUserId("YOUR_CC_USER_ID");// 设置用户id
        loginInfo.setViewerName(HawkUtils.getLogin().getNickname());// 设置用户昵称
        loginInfo.setViewerToken(HawkUtils.getToken() + "," + strAuth);// 设置直播roomid中观看权限的验证token
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                hideLoading();
                // Starting the player and showing the toast are posted to the UI thread with
                // runOnUiThread.
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mIntent.putExtra("course_id", courseId);
                        startActivity(mIntent, LivePlayActivity.class);
                    }
                });

            }

            @Override
            public void onException(final DWLiveException e) {
                hideLoading();
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(e.getMessage());
                    }
                });
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }
}
