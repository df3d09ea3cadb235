/*
 * Shows one teacher's courses as a horizontal row of category chips above a vertical list of
 * course cards that supports pull-to-refresh and paging. initView builds both adapters,
 * doOperation loads the categories and the first page, and initListener wires up chip taps, card
 * taps, refresh and load-more. courseCategoryId, pageNum and loadMode are shared state: each
 * trigger sets them and then calls getTeacherCourse, whose callbacks read loadMode to decide
 * whether the page replaces the list or extends it. Tapping a card opens PackageDetailsActivity
 * with that course's id.
 */
package com.valvador.app.ui.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.valvador.app.bean.CourseCategory;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.TeacherCourse;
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

public class TeacherCourseFragment extends BaseFragment {
    @BindView(R.id.rv_subject_menu)
    RecyclerView rvSubjectMenu;
    @BindView(R.id.rv_teacher_course)
    RecyclerView rvTeacherCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Chip adapter and its backing list; element 0 is always the local "all" entry, and server
     * categories are appended after it.
     */
    private BaseQuickAdapter categoryAdapter;
    private List<CourseCategory> categoryList;

    /**
     * Course card adapter; its list is swapped out by setNewData on a fresh load and extended by
     * addData on load-more.
     */
    private BaseQuickAdapter courseAdapter;
    private List<PackageCourse> courseList;

    /**
     * Scratch builder reused for every styled text in the card adapter and in the countdown
     * callbacks; each use reassigns it before setting it on a view.
     */
    private SpannableStringBuilder builder;

    private String teacherId = "";
    /**
     * Empty until a chip is tapped; the "all" chip also carries an empty id.
     */
    private String courseCategoryId = "";
    /**
     * One-based page index; pageSize also serves as the threshold for deciding that the last page
     * has been reached.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means replace the list (first load, refresh, chip change); 1 means append the next page
     * (load-more).
     */
    private int loadMode = 0;


    public static TeacherCourseFragment newInstance() {
        Bundle args = new Bundle();
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_teacher_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Read from a static field of the host activity, so that activity must set it before this
        // fragment's views are initialised.
        teacherId = TeacherHomepageActivity.teacherId;

        addMultiStatusView(R.id.multi_status_layout);

        categoryList = new ArrayList<>();
        // Built locally and preselected, so the strip has a highlighted default before the server
        // categories arrive.
        categoryList.add(0, new CourseCategory("全部", "", true));
        categoryAdapter = new BaseQuickAdapter<CourseCategory, BaseViewHolder>(R.layout.item_teacher_subject, categoryList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseCategory item) {
                helper.setText(R.id.tv_title, item.getName());
                // Both background and text colour follow isChoice, so a change in selection is
                // only visible after the adapter redraws.
                helper.setBackgroundRes(R.id.tv_title, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
                helper.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSubjectMenu.setLayoutManager(linearLayoutManager);
        rvSubjectMenu.setAdapter(categoryAdapter);

        courseList = new ArrayList<>();
        // Card for one course: a title with a type tag, a category with an optional status,
        // labels, teachers, and a price with either a buyer count or a discount countdown.
        courseAdapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, courseList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse item) {

                TagTextView tvCourseTitle = helper.getView(R.id.tv_course_title);
                tvCourseTitle.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // Type "6" and "3" get their own tag text and colour; any other type falls through
                // to the plain live tag.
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

                TextView tvCourseCategory = helper.getView(R.id.tv_course_category);
                tvCourseCategory.setText(item.getCourseCategory());

                // Reset on every bind because holders are recycled; only the live branch below
                // shows it again.
                helper.setGone(R.id.giv_live, false);
                if (item.getType().equals("3")) {
                    // A recorded course with a duration of "0.00" hides the status and divider, so
                    // the category may widen to 26 ems instead of 13.
                    if (item.getDuration().equals("0.00")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        tvCourseCategory.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        tvCourseCategory.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.c9));
                    }
                } else {
                    // For non-recorded types, onlive "0" hides the status; any other value shows
                    // the live text in blue and the live indicator.
                    if (item.getOnlive().equals("0")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        tvCourseCategory.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        tvCourseCategory.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "正在直播");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                        helper.setGone(R.id.giv_live, true);
                    }
                }

                RecyclerView rvCourseLabel = helper.getView(R.id.rv_course_label);
                initCourseLabel(rvCourseLabel, item.getFlags());
                RecyclerView rvCourseTeacher = helper.getView(R.id.rv_course_teacher);
                initCourseTeacher(rvCourseTeacher, item.getTeacherList());

                // Created for every bind, even when no countdown is started, because the discount
                // branch may need it.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), TeacherCourseFragment.this);
                // A discount of "0" means list price with a buyer count; anything else shows a
                // struck-through original price, the discounted price and a countdown.
                if (item.getDiscount().equals("0")) {
                    helper.setText(R.id.tv_cost_price_or_start_date, item.getExpires().equals("") ? "" : "有效期\t" + item.getExpires());
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    // The span runs from 1 to length-1 to enlarge only the number: for "￥99.00起"
                    // (length 7) it covers indices 1..5, "99.00".
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // The span from 2 to length-3 colours only the count: for "已有12人购买" (length 7)
                    // it covers indices 2..3, "12".
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    // The strikethrough covers the whole text, including the label in front of the
                    // price.
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);

                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);

                    // An end timestamp of 0 means no countdown is started, and this field is
                    // cleared.
                    if (item.getEndTimestamp() != 0) {
                        // Ticks rewrite tv_buy_or_date; onFinish replaces it with a fixed finished
                        // text.
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String minute, String second) {
                                builder = new SpannableStringBuilder("剩" + day + "天" + "\t\t" + hour + ":" + minute + ":" + second);
                                // The first span colours only the day digits: with day "3" the
                                // text "剩3天\t\t05:06:07" gets span 1..2 on "3", and the second
                                // span starts at 3, after the day suffix, and runs to the end.
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_buy_or_date, "");
                    }
                }
            }
        };
        rvTeacherCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvTeacherCourse.setAdapter(courseAdapter);
    }

    @Override
    public void doOperation(Context context) {
        // Both requests start together, so their callbacks can arrive in either order.
        getTeacherCategory();
        getTeacherCourse();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvSubjectMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen id is saved before the reload so that getTeacherCourse filters by it.
                courseCategoryId = categoryList.get(position).getId();
                // Exactly one entry is left selected, which keeps the chip highlighting exclusive.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setChoice(true);
                    } else {
                        categoryList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // The old cards are cleared at once, and paging resets to page 1 in replace mode
                // before the reload.
                cleanCourseData();
                loadMode = 0;
                pageNum = 1;
                // The loading state is shown only for chip changes; pull-to-refresh relies on its
                // own header instead.
                multiStatusLayout.showLoading();
                getTeacherCourse();
            }
        });

        rvTeacherCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackageCourse item = (PackageCourse) adapter.getItem(position);
                // mIntent is shared by the base class, so the extra is overwritten on each tap
                // rather than added up.
                mIntent.putExtra("course_id", item.getId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1 for the current category and replaces the list.
                loadMode = 0;
                pageNum = 1;
                getTeacherCourse();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                pageNum++;
                getTeacherCourse();
            }
        });
    }

    private void cleanCourseData() {
        // Clears the adapter's own list in place and hands it back, so the adapter and courseList
        // point to the same emptied list.
        courseList = courseAdapter.getData();
        courseList.clear();
        courseAdapter.setNewData(courseList);
    }

    /**
     * 初始化课程标签
     */
    private void initCourseLabel(RecyclerView rvCourseLabel, List<String> flags) {
        // Labels are laid out four per row; a new adapter is built on every card bind.
        BaseQuickAdapter courseLabelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, flags) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        rvCourseLabel.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCourseLabel.setAdapter(courseLabelAdapter);
    }

    /**
     * 初始化课程老师
     */
    private void initCourseTeacher(RecyclerView rvCourseTeacher, List<PackageCourse.TeacherListBean> teacherList) {
        // Teachers also sit four per row, and each avatar falls back to a default image if loading
        // fails.
        BaseQuickAdapter courseTeacherAdapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));

                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        rvCourseTeacher.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCourseTeacher.setAdapter(courseTeacherAdapter);
    }

    private void getTeacherCategory() {
        // Calls the same course endpoint as getTeacherCourse, with the current filter and page,
        // but uses only the category list from the reply.
        APIUtils2.getInstance().getTeacherCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherCourse>(mContext) {
            @Override
            public void onSuccess(TeacherCourse teacherCourse, String msg) {
                // Appended after the local "all" entry, so that entry stays first.
                categoryList.addAll(teacherCourse.getCategoryList());
                categoryAdapter.setNewData(categoryList);
            }

            @Override
            public void onError(String code, String error) {
                showError(code, error);
            }
        });
    }

    private void getTeacherCourse() {
        APIUtils2.getInstance().getTeacherCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherCourse>(mContext) {
            @Override
            public void onSuccess(TeacherCourse teacherCourse, String msg) {
                // In replace mode an empty first page switches to the empty state; otherwise the
                // finished state shows the list.
                if (loadMode == 0) {
                    if (teacherCourse.getCoursePage().size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    courseAdapter.setNewData(teacherCourse.getCoursePage());
                } else {
                    courseAdapter.addData(teacherCourse.getCoursePage());
                }

                // A page shorter than pageSize marks the end: with pageSize 10, a page of 7 stops
                // load-more, while a full page of 10 re-enables it.
                if (teacherCourse.getCoursePage().size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String error) {
                // Undoes the increment from onLoadMore so a retry requests the same page again.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, error, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Runs after both success and error so the refresh or load-more indicator always
                // stops.
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

}
