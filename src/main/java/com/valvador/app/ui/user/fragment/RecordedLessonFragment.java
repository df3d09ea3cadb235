/*
 * Shows a paged list of followed recorded courses, each with an image, title, enrolment count,
 * teacher names, price and organization, and lets the user open or unfollow a course. Refresh and
 * load-more set loadMode and pageNum, then doOperation fetches that page. The callback uses
 * loadMode to replace or append rows. Unfollowing keeps the tapped position in itemIndex until the
 * request succeeds, then removes that row and posts a HomeEvent tagged focus_record_event.
 */
package com.valvador.app.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CollentCourse;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordedLessonFragment extends BaseFragment {

    @BindView(R.id.rv_recorded_lesson)
    RecyclerView rvRecordedLesson;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Raw-typed adapter, so rows read back through getItem must be cast to CollentCourse.
     */
    private BaseQuickAdapter mFocusAdapter;

    /**
     * Row position awaiting unfollow, set on dialog confirm and consumed by unCollent's success
     * callback.
     */
    private int itemIndex = 0;
    /**
     * One-based page to request next; pageSize also sets the short-page test that ends load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0; // 0 刷新  1 加载

    public static RecordedLessonFragment newInstance() {
        Bundle args = new Bundle();
        RecordedLessonFragment fragment = new RecordedLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recorded_lesson;
    }

    @Override
    public void initView(View mView) {
        addMultiStatusView(R.id.multi_status_layout);

        // The backing list is created inline and not kept in a field, so rows are reached only
        // through the adapter.
        mFocusAdapter = new BaseQuickAdapter<CollentCourse, BaseViewHolder>(R.layout.item_focus_course, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, CollentCourse item) {
                // A failed course picture falls back to the ic_kczwt mipmap.
                Glide.with(mContext)
                        .load(item.getPictrue())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_kczwt)
                        )
                        .into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_class_reserve, item.getSaleAmount() + "人已报名");

                // Joins teacher names with a trailing tab each. Teachers A and B give "讲师：A\tB\t",
                // and an empty list leaves just the prefix.
                String teacher = "";
                for (CollentCourse.TeacherListBean bean : item.getTeacherList()) {
                    teacher += bean.getName() + "\t";
                }
                helper.setText(R.id.tv_teacher, "讲师：" + teacher);
                helper.setText(R.id.tv_price, "¥" + "\t\t" + item.getPrice());
                helper.setText(R.id.tv_platform_type, item.getOrganization());

                // Registers the cancel icon so its taps reach the child-click listener rather than
                // the row click.
                helper.addOnClickListener(R.id.iv_cancel_focus);
            }
        };

        rvRecordedLesson.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecordedLesson.setAdapter(mFocusAdapter);
    }

    @Override
    public void doOperation(Context context) {
        getCollentCourse();
    }

    @Override
    public void initListener() {
        super.initListener();

        rvRecordedLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens PackageDetailsActivity with the course id under "course_id" in
                // the shared mIntent.
                CollentCourse item = (CollentCourse) adapter.getItem(position);
                mIntent.putExtra("course_id", item.getCourseId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });
        rvRecordedLesson.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_cancel_focus) {
                    new AlertDialog.Builder(mContext)
                            .setMsg("确认取消关注 ？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Stores the position captured when the dialog opened, for the
                                    // later removal.
                                    itemIndex = position;
                                    CollentCourse item = (CollentCourse) adapter.getItem(position);
                                    unCollent(item.getId());
                                }
                            }).show();
                }
            }
        });

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it; onError rolls it back on
                // failure.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    private void getCollentCourse() {
        APIUtils.getInstance().getCollentCourse(mContext, pageNum, pageSize, new RxObserver<List<CollentCourse>>(mContext) {
            @Override
            public void onSuccess(List<CollentCourse> data, String message) {
                if (loadMode == 0) {
                    // An empty refresh result shows "暂无录播课"; the data replaces the list either
                    // way.
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty("暂无录播课");
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mFocusAdapter.setNewData(data);
                } else {
                    mFocusAdapter.addData(data);
                }
                // Fewer than pageSize rows, such as 4 of 10, means no more pages, and a full page
                // re-enables load-more.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String errorMessage) {
                // Steps back only a load-more page, and the pageNum > 1 check keeps the page from
                // falling below 1.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                showError(code, errorMessage);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Passes refreshLayout to showRefreshHide alongside the observer's own progress
                // hiding.
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void unCollent(String id) {
        APIUtils.getInstance().unCollent(mContext, id, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                toast("取消关注成功");
                // Drops the row saved at confirm time, then announces focus_record_event.
                mFocusAdapter.remove(itemIndex);
                EventBus.getDefault().post(new HomeEvent("focus_record_event", ""));
            }

            @Override
            public void onError(String code, String errorMessage) {
                showError(code, errorMessage);
            }
        });
    }

}
