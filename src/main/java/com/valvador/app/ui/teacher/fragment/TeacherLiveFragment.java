/*
 * Shows a teacher's courses as a filterable, paged list: a horizontal row of category chips on top
 * and a vertical list of course packages below, each with price, buyer or countdown text, labels
 * and teacher avatars. initView builds both adapters, doOperation starts one request that fills
 * the categories and one that loads the first course page, and initListener wires chip taps, item
 * taps, pull-to-refresh and load-more. The fields pageNum, loadMode and courseCategoryId are
 * shared state: each listener sets them before calling getTeacherLiveCourse, whose callbacks read
 * loadMode to choose between replacing and appending the list.
 */
package com.valvador.app.ui.teacher.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseCategory;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.TeacherLiveCourse;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.widget.tagtext.TagTextView;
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

public class TeacherLiveFragment extends BaseFragment {


    @BindView(R.id.rv_subject_menu)
    RecyclerView rvSubjectMenu;
    @BindView(R.id.rv_teacher_live)
    RecyclerView rvTeacherLive;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Scratch holder for the styled strings; each use assigns a fresh builder and hands it to
     * setText straight away, so no span is carried from one write to the next.
     */
    private SpannableStringBuilder builder;

    private BaseQuickAdapter categoryAdapter;
    /**
     * Starts with one chosen entry whose id is empty, which matches the initial empty
     * courseCategoryId; fetched categories are appended after it.
     */
    private List<CourseCategory> categoryList;

    private BaseQuickAdapter livingAdapter;
    private List<PackageCourse> livingList;

    private String teacherId = "";
    private String courseCategoryId = "";

    /**
     * One-based page index; load-more increments it before the request and an error rolls it back.
     */
    private int pageNum = 1;
    /**
     * A page with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    private int loadMode = 0; // 0 刷新 1加载更多

    public static TeacherLiveFragment newInstance() {
        Bundle args = new Bundle();
        TeacherLiveFragment fragment = new TeacherLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_teacher_live;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Read from a static field on the homepage activity, so that activity must have set it
        // before this fragment builds its views.
        teacherId = TeacherHomepageActivity.teacherId;

        addMultiStatusView(R.id.multi_status_layout);

        categoryList = new ArrayList<>();
        categoryList.add(new CourseCategory("全部", "", true));
        categoryAdapter = new BaseQuickAdapter<CourseCategory, BaseViewHolder>(R.layout.item_teacher_subject, categoryList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseCategory item) {
                helper.setText(R.id.tv_title, item.getName());
                // Styling depends only on isChoice, so the tap handler must flip the flags and
                // notify the adapter for the highlight to move.
                helper.setBackgroundRes(R.id.tv_title, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
                helper.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(
                        mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSubjectMenu.setLayoutManager(linearLayoutManager);
        rvSubjectMenu.setAdapter(categoryAdapter);

        livingList = new ArrayList<>();
        livingAdapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, livingList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse item) {
                TagTextView tvCourseTitle = helper.getView(R.id.tv_course_title);
                tvCourseTitle.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // getType, getOnlive, getDiscount and getExpires are compared by calling equals on
                // the value itself, so each must be non-null. Type 6 and type 3 get their own tag
                // colour and label; any other type falls through to the blue tag.
                if (item.getType().equals("6")) {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播+录播", " " + item.getName());
                } else if (item.getType().equals("3")) {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_yellow_3dp);
                    tvCourseTitle.setSingleTagAndContent("录播", " " + item.getName());
                } else {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播", " " + item.getName());
                }

                TextView tvCategory = helper.getView(R.id.tv_course_category);
                tvCategory.setText(item.getCourseCategory());

                // Not live ("0"): the status text, divider and giv_live view are hidden and the
                // category may use 26 ems; otherwise they are shown and the category is capped at
                // 13 ems to leave room beside them.
                if (item.getOnlive().equals("0")) {
                    helper.setGone(R.id.tv_course_status, false);
                    helper.setGone(R.id.tv_view_line, false);
                    tvCategory.setMaxEms(26);
                    helper.setGone(R.id.giv_live, false);
                } else {
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.tv_view_line, true);
                    tvCategory.setMaxEms(13);
                    helper.setText(R.id.tv_course_status, "正在直播");
                    helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                    helper.setGone(R.id.giv_live, true);
                }

                // Each bind installs new adapters on the nested label and teacher lists instead of
                // reusing the previous ones.
                initCourseLabel(helper.getView(R.id.rv_course_label), item.getFlags());
                initCourseTeacher(helper.getView(R.id.rv_course_teacher), item.getTeacherList());
                // The helper is tied to tv_buy_or_date and to this fragment; it is created on
                // every bind, including the undiscounted branch that never starts it.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), TeacherLiveFragment.this);
                // Discount "0" shows the validity period and buyer count; any other value shows
                // the struck-through original price, the discounted price and a countdown to
                // getEndTimestamp.
                if (item.getDiscount().equals("0")) {
                    helper.setText(R.id.tv_cost_price_or_start_date, item.getExpires().equals("") ? "" : "有效期\t" + item.getExpires());
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    // The size span runs from 1 to length-1, enlarging only the number between the
                    // leading currency sign and the trailing character; if formatDecimal gave
                    // "99.00", the text has length 7 and the span covers indices 1 to 5.
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // Span 2 to length-3 colours only the count: for 25 buyers the text has length
                    // 7, so indices 2 and 3 cover "25".
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    // The strike covers the whole string, the label included.
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    // A zero end timestamp starts no countdown and clears the field.
                    if (item.getEndTimestamp() != 0) {
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String min, String second) {
                                // Callbacks write through the captured holder; a rebind cancels
                                // them first.
                                builder = new SpannableStringBuilder("剩" + day + "天\t\t" + hour + ":" + min + ":" + second);
                                // The two colour spans skip the fixed characters: with day "03",
                                // index 0 is the prefix, indices 1 and 2 hold "03", index 3 is the
                                // day marker, and the second span starts at 4 and runs through the
                                // time.
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                // Replaces the countdown with fixed end text once it runs out.
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_buy_or_date, "");
                    }
                }

            }
        };
        rvTeacherLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvTeacherLive.setAdapter(livingAdapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // Both requests start together and read the same shared state, here page 1 of the empty
        // category id.
        getTeacherLiveCategory();
        getTeacherLiveCourse();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvSubjectMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching category restarts paging at page 1 in replace mode, empties the
                // current list first and shows the loading state until the response arrives.
                courseCategoryId = categoryList.get(position).getId();
                // Marks exactly the tapped entry as chosen, so one chip stays highlighted.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setChoice(true);
                    } else {
                        categoryList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
                cleanCourseData();
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                getTeacherLiveCourse();
            }

        });

        rvTeacherLive.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackageCourse packageCourse = (PackageCourse) adapter.getItem(position);
                // The id goes onto the inherited mIntent before startActivity is called with the
                // target class.
                mIntent.putExtra("course_id", packageCourse.getId());
                startActivity(PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so onSuccess replaces the list instead of
                // appending.
                loadMode = 0;
                pageNum = 1;
                getTeacherLiveCourse();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 1;
                // Incremented before the request so the callbacks see the page being fetched;
                // onError decrements it, so after page 2 fails the next load-more asks for page 2
                // again.
                pageNum++;
                getTeacherLiveCourse();
            }
        });
    }

    private void cleanCourseData() {
        // Clears the adapter's own backing list rather than the field, because onSuccess may have
        // handed the adapter a different list; the field is then pointed at it.
        livingList = livingAdapter.getData();
        livingList.clear();
        livingAdapter.setNewData(livingList);
    }

    private void initCourseLabel(RecyclerView recyclerView, List<String> list) {
        // Shows each flag string as a chip in a horizontal row.
        BaseQuickAdapter idcAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(idcAdapter);
    }

    private void initCourseTeacher(RecyclerView recyclerView, List<PackageCourse.TeacherListBean> list) {
        BaseQuickAdapter teacherAdapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, list) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                // Loads each avatar with Glide, falling back to the avatar mipmap when loading
                // fails.
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        // Teachers are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(teacherAdapter);
    }

    private void getTeacherLiveCategory() {
        // Uses the course-list request with the current state and keeps only its category list,
        // appending it to the list that already holds the first entry; calling this again would
        // append the categories a second time.
        APIUtils2.getInstance().getTeacherLiveCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherLiveCourse>(mContext) {
            @Override
            public void onSuccess(TeacherLiveCourse t, String msg) {
                categoryList.addAll(t.getCategoryList());
                categoryAdapter.setNewData(categoryList);
            }

            @Override
            public void onError(String errorCode, String erroMsg) {
                showError(errorCode, erroMsg);
            }
        });
    }

    private void getTeacherLiveCourse() {
        APIUtils2.getInstance().getTeacherLiveCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherLiveCourse>(mContext) {
            @Override
            public void onSuccess(TeacherLiveCourse t, String msg) {
                // Replace mode sets the page as the new list and switches the status view to empty
                // or finished; load-more appends without touching the status view.
                if (loadMode == 0) {
                    if (t.getCoursePage().size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    livingAdapter.setNewData(t.getCoursePage());
                } else {
                    livingAdapter.addData(t.getCoursePage());
                }
                // A short page ends paging: 7 items against pageSize 10 stops load-more, while a
                // full 10 resets it so another page can be requested. When the total is an exact
                // multiple of 10, one extra request returns 0 items and then ends paging.
                if (t.getCoursePage().size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String errorCode, String erroMsg) {
                // Only load-more moves pageNum forward, so only it is undone; refresh stays on
                // page 1.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(errorCode, erroMsg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Also hands the refresh layout to showRefreshHide whenever the request's progress
                // is hidden.
                showRefreshHide(refreshLayout);
            }
        });
    }

}
