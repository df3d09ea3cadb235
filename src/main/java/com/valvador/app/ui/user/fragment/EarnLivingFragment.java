/*
 * Shows a paged list of live lessons for the category held in the static
 * EarnCommissionActivity.categoryId, fetched through APIUtils.getProfitLive and drawn by a
 * BaseQuickAdapter. Pull-to-refresh, load-more and an "update_commission" string event each set
 * pageNum and loadMode and then call doOperation, which sends the request. The observer then
 * replaces or appends rows depending on loadMode. The fragment registers with the default EventBus
 * when its view is created and unregisters when the view is destroyed. Each row builds its own
 * horizontal list of teacher labels from the item's tag string.
 */
package com.valvador.app.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.TeacherLive;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.user.EarnCommissionActivity;
import com.valvador.app.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarnLivingFragment extends BaseFragment {
    @BindView(R.id.rv_living_lesson)
    RecyclerView rvLivingLesson;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Backing list handed to the adapter at construction; later pages arrive through setNewData or
     * addData, not through this reference.
     */
    private List<TeacherLive> list;
    private BaseQuickAdapter adapter;

    /**
     * Category filter sent with every request; copied from the activity's static field in initView
     * and again on each update event.
     */
    private String categoryId="";
    /**
     * Page index that starts at 1. It is reset to 1 for a fresh load and incremented before a
     * load-more request. A failed load-more decrements it again, so a failed page 3 leaves it at 2
     * and the next load-more asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * Sent to the server as the page size and also used as the end-of-data threshold: a page with
     * fewer than 10 rows stops further load-more.
     */
    private int pageSize = 10;
    /**
     * 0 replaces the whole list (first load, refresh or event) and 1 appends a further page; the
     * observer callbacks in getProfitLive read it to decide how to apply the result.
     */
    private int loadMode = 0;

    /**
     * The argument bundle is empty; the fragment reads no arguments.
     */
    public static EarnLivingFragment newInstance() {
        Bundle args = new Bundle();

        EarnLivingFragment fragment = new EarnLivingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_earn_living;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check keeps a recreated
        // view from failing while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        // Takes the activity's current category so the first request matches its selection.
        categoryId =  EarnCommissionActivity.categoryId;
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<TeacherLive, BaseViewHolder>(R.layout.item_live_course, list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherLive item) {
                // 按课程所属机构设置标签背景
                switch (item.getOrganization()) {
                    // 深橙色
                    case "个人":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_dark_orange_right_bottom_8dp);
                        break;
                    //  蓝色
                    case "爱尔信网校":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_blue_right_bottom_8dp);
                        break;
                    default:
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_c2_right_bottom_8dp);
                        break;
                }
                //  开课时间
                helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getStartTime()) ? "-- : --" : item.getStartTime());
                helper.setText(R.id.tv_date, item.getLiveDate());
                //  是否免费
                if (item.getIsFree().equals("1")){
                    helper.setGone(R.id.tv_class_type, true);
                }else if (item.getIsFree().equals("0")){
                    helper.setGone(R.id.tv_class_type, false);
                }
                helper.setText(R.id.tv_class_title, item.getName());
                helper.setText(R.id.tv_class_reserve, item.getSaleAmount() + "人\t\t已预约");
                // 教师头像
                Glide.with(mContext).load(item.getTeacherAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_class_teacher, item.getTeacherName());
                // 如果是直播中 getLiveStatus（3是正在直播）
                if (item.getLiveStatus().equals("3")){
                    helper.setGone(R.id.tv_time, false);
                    helper.setGone(R.id.tv_date, false);
                    helper.setGone(R.id.ll_living, true);
                } else {
                    helper.setGone(R.id.tv_time, true);
                    helper.setGone(R.id.tv_date, true);
                    helper.setGone(R.id.ll_living, false);
                }
                //  教师标签
                RecyclerView rvTeacherLabel = helper.getView(R.id.rv_teacher_label);
                initTeacherLabel(rvTeacherLabel, item.getAnchorTypes());
            }
        };
        rvLivingLesson.setLayoutManager(new LinearLayoutManager(mContext));
        rvLivingLesson.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        //  请求直播中的课程
        getProfitLive();
    }

    /**
     * Delivered on the main thread because it touches views; only the exact string
     * "update_commission" triggers a reload, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommissionEvent(String string) {
        if (string.equals("update_commission")){
            categoryId = EarnCommissionActivity.categoryId;
            loadMode = 0;
            pageNum = 1;
            // Shows the loading state before the list is replaced with the new category's first
            // page.
            multiStatusLayout.showLoading();
            doOperation(mContext);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 点击事件
        rvLivingLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherLive item = (TeacherLive) adapter.getItem(position);
                // mIntent comes from the base class and is reused, so each click overwrites the
                // course_id extra before starting the details screen.
                mIntent.putExtra("course_id", item.getId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                // Incremented before the request; onError undoes this if the page fails.
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    //  创建教师标签
    private void initTeacherLabel(RecyclerView recyclerView, String getAnchorTypes) {
        // ToolUtils.strSplitLabel turns the tag string into separate labels, each shown with the
        // same blue background in a horizontal row.
        List<String> stringList = ToolUtils.strSplitLabel(getAnchorTypes);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    //  请求直播中的课程
    private void getProfitLive() {
        APIUtils.getInstance().getProfitLive(mContext, categoryId, pageNum, pageSize, new RxObserver<List<TeacherLive>>(mContext) {
            @Override
            public void onSuccess(List<TeacherLive> bean, String msg) {
                // Only a replacing load updates the status view: no rows shows the empty state,
                // otherwise the content. Appended pages leave it unchanged.
                if (loadMode == 0) {
                    if (bean.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(bean);
                } else {
                    adapter.addData(bean);
                }
                // A short page, for example 7 rows against a size of 10, marks the end of data; a
                // full page calls resetNoMoreData so load-more works again after an earlier short
                // page.
                if (bean.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Rolls back the increment from onLoadMore so the failed page is asked for again
                // next time.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Ends the refresh layout's refresh or load-more indicator together with the
                // observer's progress.
                showRefreshHide(refreshLayout);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
