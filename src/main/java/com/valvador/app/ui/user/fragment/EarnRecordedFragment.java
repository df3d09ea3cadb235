/*
 * Shows a paged list of recorded course packages for the category in the static
 * EarnCommissionActivity.categoryId, requested through APIUtils.getProfitCourse. Refresh,
 * load-more and an "update_commission" string event set pageNum and loadMode before doOperation
 * sends the request, and the observer replaces or appends rows according to loadMode. Each row
 * shows duration, price text styled with spans, and nested four-column grids of flags and
 * teachers. Discounted rows with an end timestamp also run a countdown through CountDownUtils
 * bound to this fragment. EventBus registration spans from onCreateView to onDestroyView.
 */
package com.valvador.app.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.user.EarnCommissionActivity;
import com.valvador.app.utils.CountDownUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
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

public class EarnRecordedFragment extends BaseFragment  {
    @BindView(R.id.rv_recorded_lesson)
    RecyclerView rvRecordedLesson;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;


    private List<PackageCourse> list;
    private BaseQuickAdapter adapter;
    /**
     * One builder field shared by every bind and every countdown tick; each use first assigns a
     * new instance, then styles it and passes it to setText.
     */
    private SpannableStringBuilder builder;

    /**
     * Category filter sent with each request, refreshed from the activity's static field in
     * initView and on each update event.
     */
    private String categoryId = "";
    private String type = "1";
    /**
     * Page index that starts at 1. It is reset to 1 for replacing loads and incremented before a
     * load-more. A failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Both the requested page size and the threshold below which paging stops.
     */
    private int pageSize = 10;
    /**
     * 0 replaces the list and 1 appends; read by the observer callbacks in getProfitCourse.
     */
    private int loadMode = 0;

    public static EarnRecordedFragment newInstance() {
        Bundle args = new Bundle();

        EarnRecordedFragment fragment = new EarnRecordedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_earn_recorded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so a recreated view
        // checks first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        categoryId = EarnCommissionActivity.categoryId;
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, list) {
            @Override
            protected void convert(final BaseViewHolder helper, PackageCourse item) {
                //  课程名称
                helper.setText(R.id.tv_course_title, item.getName());
                //  课程分类
                TextView tvCourseCategory = helper.getView(R.id.tv_course_category);
                tvCourseCategory.setText(item.getCourseCategory());
                //  课程学时
                if (item.getDuration().equals("0.00")) {
                    helper.setGone(R.id.tv_course_status, false);
                    helper.setGone(R.id.tv_view_line, false);
                    tvCourseCategory.setMaxEms(26);
                } else {
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.tv_view_line, true);
                    tvCourseCategory.setMaxEms(13);
                    helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                }
                RecyclerView rvCourseLabel = helper.getView(R.id.rv_course_label);
                initCourseLabel(rvCourseLabel, item.getFlags());

                RecyclerView rvTeacherLabel = helper.getView(R.id.rv_course_teacher);
                initCourseTeacher(rvTeacherLabel, item.getTeacherList());
                //  是否有优惠
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), EarnRecordedFragment.this);
                // Discount "0" shows the full price and the buyer count; any other value shows a
                // struck-through original price, the discounted price and a countdown.
                if (item.getDiscount().equals("0")) {
                    //  有效期
                    helper.setText(R.id.tv_cost_price_or_start_date, !item.getExpires().equals("") ? "有效期\t" + item.getExpires() : "");
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    //  设置字体大小
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);

                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // The colour span runs from 2 to length-3 and covers only the count: for 25
                    // buyers the text has length 7 and the span covers indexes 2 and 3, "25".
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    // 添加删除线
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);

                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);

                    // An end timestamp of 0 means no countdown, and the view is cleared so a
                    // recycled row keeps no earlier text.
                    if (item.getEndTimestamp() != 0) {
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String days, String hours, String minutes, String seconds) {
                                builder = new SpannableStringBuilder("剩" + days + "天" + hours + ":" + minutes + ":" + seconds);
                                // Two colour spans skip only the first character and the character
                                // after the days. For days "3" the text is "剩3天04:05:06": the
                                // first span covers "3" at index 1 and the second runs from index
                                // 3 to the end.
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, days.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), days.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                // Replaces the countdown with the finished text once time runs
                                // out.
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_buy_or_date, "");
                    }
                }
            }
        };
        rvRecordedLesson.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecordedLesson.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getProfitCourse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommissionEvent(String string) {
        if (string.equals("update_commission")){
            categoryId = EarnCommissionActivity.categoryId;
            loadMode = 0;
            pageNum = 1;
            multiStatusLayout.showLoading();
            // Shows loading and reloads page 1 for the new category.
            doOperation(mContext);
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        rvRecordedLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackageCourse item = (PackageCourse) adapter.getItem(position);
                // The shared mIntent gets its course_id extra overwritten on every click.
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
                // Incremented before the request; onError rolls it back on failure.
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    //  课程标签
    private void initCourseLabel(RecyclerView recyclerView, List<String> flags) {
        // The flags list goes straight into the adapter and is laid out four per row; a new
        // adapter is set on every bind.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, flags) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    //  教师标签
    private void initCourseTeacher(RecyclerView recyclerView, List<PackageCourse.TeacherListBean> teacherList) {
        // Teacher avatars fall back to the default mipmap on error, four teachers per row.
        BaseQuickAdapter adapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                //  头像
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                //  名字
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    //  请求录播课程
    private void getProfitCourse() {
        APIUtils.getInstance().getProfitCourse(mContext, categoryId, pageNum, pageSize, new RxObserver<List<PackageCourse>>(mContext) {
            @Override
            public void onSuccess(List<PackageCourse> bean, String msg) {
                // Only a replacing load changes the status view: empty shows the empty state,
                // otherwise the content.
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
                // Fewer rows than pageSize ends paging; a full page resets the no-more-data flag
                // so load-more works again.
                if (bean.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (loadMode == 1) {
                    // Undoes the load-more increment so the same page is asked for next time.
                    pageNum = pageNum - 1;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Ends the refresh layout's indicator together with the observer's progress.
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
