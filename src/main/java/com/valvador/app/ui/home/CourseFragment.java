/*
 * Runs the course home tab. It reads the saved course category from HawkUtils and sets up adapters
 * for the countdown digits, the sort menu, the teacher row and the paged package list, plus a news
 * flipper. doOperation then starts four independent requests, each filling its own section. The
 * fields categoryId, pageNum and loadMode are shared by the refresh, load-more and category-change
 * paths: any reset sets loadMode 0 and pageNum 1 before reloading. A category change can come from
 * the SwitchCourseActivity result or from the EventBus string "update_course_tab"; both reload the
 * data and rebuild the menu.
 */
package com.valvador.app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.CourseProcess;
import com.valvador.app.bean.ExamNews;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.Sort;
import com.valvador.app.bean.TeacherTeam;
import com.valvador.app.data.APIUtils;
import com.valvador.app.status.CourseCountDownStatus;
import com.valvador.app.ui.course.CourseProcessActivity;
import com.valvador.app.ui.course.FeaturedCourseActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.news.ExamNewsActivity;
import com.valvador.app.ui.news.NewsDetailActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.ui.teacher.TeacherTeamActivity;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.MultiViewFlipper;
import com.valvador.app.widget.tagtext.TagTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses mContext, mIntent, mFooterView, startActivity and showError from BaseFragment; butterknife
 * fills the annotated view fields by id.
 */
public class CourseFragment extends BaseFragment {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_more_teacher)
    TextView tvMoreTeacher;
    @BindView(R.id.rv_teacher_team)
    RecyclerView rvTeacherTeam;
    @BindView(R.id.mvf_news)
    MultiViewFlipper mvfNews;
    @BindView(R.id.ll_course_layout)
    RelativeLayout llCourseLayout;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_countdown_tip)
    TextView tvCountdownTip;
    @BindView(R.id.rv_countdown_day)
    RecyclerView rvCountdownDay;
    @BindView(R.id.rl_countdown)
    RelativeLayout rlCountdown;
    @BindView(R.id.rv_course_sort)
    RecyclerView rvCourseSort;
    @BindView(R.id.rv_course_package)
    RecyclerView rvCoursePackage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * A single builder is shared by every price, sales and countdown text in the package rows;
     * each use assigns a new instance before adding spans.
     */
    private SpannableStringBuilder builder;

    @BindView(R.id.rl_teacher_team)
    RelativeLayout rlTeacherTeam;

    private AllCourseCategory category;
    /**
     * Starts as an empty object so a countdown click before the first response still passes a
     * value; getCourseProcess replaces it on success.
     */
    private CourseProcess courseProcess;

    /**
     * Scroll offset in pixels at which the header switches from the image background to the solid
     * one.
     */
    private int height = 350;

    private List<View> viewList;

    private List<Sort> sortList;
    private BaseQuickAdapter sortAdapter;
    private List<String> dayDownList;
    private BaseQuickAdapter dayDownAdapter;

    /**
     * Indexed by sort-menu position, and only for categories without a custom menu; its four
     * entries line up with the four default items built in setSortData.
     */
    private Class<?>[] mClass;

    private List<TeacherTeam> teamList;
    private BaseQuickAdapter teamAdapter;

    private List<PackageCourse> courseList;
    private BaseQuickAdapter courseAdapter;
    /**
     * Sent with all four requests and checked by the sort-menu click; it stays empty until a saved
     * category id is read.
     */
    private String categoryId = "";
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 makes getPackageCourse replace the list, 1 makes it append; pageNum is 1-based.
     */
    private int loadMode = 0;

    public static CourseFragment newInstance() {
        Bundle arguments = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs again whenever the view is recreated, and EventBus throws if the same
        // subscriber registers twice, so the check keeps repeat calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        category = new AllCourseCategory();
        // With no saved id, the title and countdown tip keep their layout text and categoryId
        // stays empty.
        if (!HawkUtils.getCourseCategoryId().equals("")) {
            tvCourseTitle.setText(HawkUtils.getCourseCategoryName());
            categoryId = HawkUtils.getCourseCategoryId();
            tvCountdownTip.setText(HawkUtils.getCourseCategoryName() + "\t\t倒计时");
        }
        courseProcess = new CourseProcess();

        viewList = new ArrayList<>();

        dayDownList = new ArrayList<>();
        dayDownAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_count_down_day, dayDownList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // CourseCountDownStatus.of maps each string in dayDownList to a status holding an
                // image resource, so each item is drawn as an image, not as text.
                CourseCountDownStatus courseCountDownStatus = CourseCountDownStatus.of(item);
                helper.setImageResource(R.id.iv_image, courseCountDownStatus.status);
            }
        };
        LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
        layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCountdownDay.setLayoutManager(layoutManage);
        rvCountdownDay.setAdapter(dayDownAdapter);
        sortList = new ArrayList<>();
        // Filled before the adapter is created so its first bind already has the menu items;
        // setSortData changes this same list object in place.
        setSortData();
        sortAdapter = new BaseQuickAdapter<Sort, BaseViewHolder>(R.layout.item_sort_menu, sortList) {
            @Override
            protected void convert(BaseViewHolder helper, Sort item) {
                helper.setImageResource(R.id.iv_menu_image, item.getImage());
                helper.setText(R.id.tv_menu_title, item.getText());
            }
        };
        // Four columns: the default menu fits in one row, and category "1" with six items wraps to
        // two rows.
        rvCourseSort.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCourseSort.setAdapter(sortAdapter);
        mClass = new Class[]{FeaturedCourseActivity.class, FeaturedCourseActivity.class, ExamNewsActivity.class, TeacherTeamActivity.class};

        teamList = new ArrayList<>();
        teamAdapter = new BaseQuickAdapter<TeacherTeam, BaseViewHolder>(R.layout.item_teacher_team, teamList) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherTeam item) {
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(new RequestOptions()
                                .error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_team_image));
                helper.setText(R.id.tv_team_title, item.getName());
            }
        };
        // A horizontal linear layout, despite the variable name.
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(mContext);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacherTeam.setLayoutManager(staggeredGridLayoutManager);
        rvTeacherTeam.setAdapter(teamAdapter);

        courseList = new ArrayList<>();
        courseAdapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, courseList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse item) {
                TagTextView tagTextView = helper.getView(R.id.tv_course_title);
                tagTextView.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // Type "6" gets the orange tag, "3" the yellow tag, and any other type the blue
                // tag.
                if (item.getType().equals("6")) {
                    tagTextView.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    tagTextView.setSingleTagAndContent("直播+录播", " " + item.getName());
                } else if (item.getType().equals("3")) {
                    tagTextView.setTagsBackgroundStyle(R.drawable.shape_yellow_3dp);
                    tagTextView.setSingleTagAndContent("录播", " " + item.getName());
                } else {
                    tagTextView.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                    tagTextView.setSingleTagAndContent("直播", " " + item.getName());
                }

                TextView tvCategory = helper.getView(R.id.tv_course_category);
                tvCategory.setText(item.getCourseCategory());
                // Rows are recycled, so the indicator is hidden first; only the live branch below
                // shows it again.
                helper.setGone(R.id.giv_live, false);
                // Type "3" shows its duration unless it is "0.00"; other types show the status
                // only when onlive is not "0". Category text may use 26 ems when the status is
                // hidden and 13 when it is shown.
                if (item.getType().equals("3")) {
                    if (item.getDuration().equals("0.00")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        tvCategory.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        tvCategory.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.c9));
                    }
                } else if (item.getOnlive().equals("0")) {
                    helper.setGone(R.id.tv_course_status, false);
                    helper.setGone(R.id.tv_view_line, false);
                    tvCategory.setMaxEms(26);
                } else {
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.tv_view_line, true);
                    tvCategory.setMaxEms(13);
                    helper.setText(R.id.tv_course_status, "正在直播");
                    helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                    helper.setGone(R.id.giv_live, true);
                }
                RecyclerView rvCourseAttr = helper.getView(R.id.rv_course_label);
                // Each bind builds new adapters for the nested label and teacher lists.
                initCourseLabel(rvCourseAttr, item.getFlags());
                RecyclerView rvCourseTeacher = helper.getView(R.id.rv_course_teacher);
                initCourseTeacher(rvCourseTeacher, item.getTeacherList());

                // A timer helper is bound to this row's buy/date view and to the fragment on every
                // bind.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), CourseFragment.this);
                // A discount value of "0" shows the plain price and sales count; any other value
                // shows the struck original price and the discounted price.
                if (item.getDiscount().equals("0")) {
                    //不优惠
                    helper.setText(R.id.tv_cost_price_or_start_date, item.getExpires().equals("") ? "" : "有效期\t" + item.getExpires());
                    // The size span runs from 1 to length minus 1, so only the number is enlarged;
                    // with a formatted price of "99.00" it covers index 1 to 6, leaving the
                    // currency sign and the last character at normal size.
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    //sp 文字大小
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16))
                            , 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    // The prefix has 2 characters and the suffix 3, so the span colors only the
                    // count; with saleAmount 120 the text has 8 characters and the span covers 2
                    // to 5.
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    //sp 文字颜色
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2))
                            , 2, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    //有优惠
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    //中划线
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);

                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    //sp 文字大小
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16))
                            , 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);

                    // A zero end timestamp starts no timer.
                    if (item.getEndTimestamp() != 0) {
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String minute, String seconds) {

                                // With day "3" the text starts "剩3天" then two tabs and the time.
                                // The first span colors index 1 to 2, the day digits. The second
                                // starts at day.length()+2 = 3, the first tab, and runs to the
                                // end, so only the character after the day stays uncolored.
                                builder = new SpannableStringBuilder("剩" + day + "天" + "\t\t" + hour + ":" + minute + ":" + seconds);
                                //sp 文字颜色
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2))
                                        , 1, day.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                //sp 文字颜色
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2))
                                        , day.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    }
                }
            }
        };
        rvCoursePackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoursePackage.setAdapter(courseAdapter);
        // The footer is added once here; isProgress shows loading until the first page's result
        // sets it to empty or finished.
        courseAdapter.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Override
    public void doOperation(Context context) {
        // Reads the saved category again on every call, overriding what initView set, then loads
        // every section.
        categoryId = HawkUtils.getCourseCategoryId();
        tvCourseTitle.setText(HawkUtils.getCourseCategoryName());
        loadCourseData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(String tag) {
        // Other strings posted on the bus are ignored. Scroll, paging and the menu are reset so
        // the tab shows the first page for the saved category.
        if (tag.equals("update_course_tab")) {
            nestedScroll.scrollTo(0, 0);
            loadMode = 0;
            pageNum = 1;
            doOperation(mContext);
            setSortData();
            sortAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        //NestedScrollView 监听 滑动
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At scrollY 350 or more the layout gets the window shape and the title turns
                // white; at 349 or less they go back to the image and transparency.
                if (scrollY - height >= 0) {
                    llCourseLayout.setBackgroundResource(R.drawable.shape_window_bg);
                    viewTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    llCourseLayout.setBackgroundResource(R.mipmap.ic_course_bg);
                    viewTitle.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }

            }
        });
        rvCountdownDay.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every day cell opens the same page with the latest courseProcess; position is
                // unused.
                mIntent.putExtra("course_process_info", courseProcess);
                startActivity(mIntent, CourseProcessActivity.class);
            }
        });
        rvCourseSort.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Sort sort = (Sort) adapter.getItem(position);
                // Categories outside the four with custom menus use the fixed pages in mClass.
                // Positions 0 and 1 both open FeaturedCourseActivity and differ only by
                // course_type "3" or "5"; position 2 gets the news extras; position 3 adds no
                // extras.
                if (!categoryId.equals("1") && !categoryId.equals("194") && !categoryId.equals("2") && !categoryId.equals("3")) {
                    // Other categories use the fixed menu pages in mClass
                    if (position == 0) {
                        mIntent.putExtra("course_type", "3");
                    } else if (position == 1) {
                        mIntent.putExtra("course_type", "5");
                    } else if (position == 2) {
                        mIntent.putExtra("news_title", HawkUtils.getCourseCategoryName());
                        mIntent.putExtra("news_id", HawkUtils.getCourseCategoryId());
                    }
                    startActivity(mClass[position]);
                    return;
                }
                /**
                 * 分类id值不同，跳转的页面也不同
                 */
                if (null == sort) return;
                // In the custom menus each item opens FeaturedCourseActivity with an empty
                // course_type and that item's second id and category name.
                mIntent.putExtra("course_type", "");
                mIntent.putExtra("category_id", sort.getSecondId());
                mIntent.putExtra("category_name", sort.getCategoryName());
                startActivity(mIntent, FeaturedCourseActivity.class);
            }
        });

        rvTeacherTeam.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherTeam teacherTeam = (TeacherTeam) adapter.getItem(position);
                mIntent.putExtra("teacher_id", teacherTeam.getId());
                startActivity(mIntent, TeacherHomepageActivity.class);
            }
        });

        rvCoursePackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackageCourse packageCourse = (PackageCourse) adapter.getItem(position);
                mIntent.putExtra("course_id", packageCourse.getId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads every section, not just the package list.
                loadMode = 0;
                pageNum = 1;
                loadCourseData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 1;
                // The page advances before the request; getPackageCourse's onError steps it back
                // if the request fails.
                pageNum += 1;
                getPackageCourse();
            }
        });

    }

    @OnClick({R.id.tv_more_teacher, R.id.tv_course_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_teacher:
                startActivity(TeacherTeamActivity.class);
                break;
            case R.id.tv_course_title:
                // Its result is handled in onActivityResult under the same code 1002.
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
        }
    }

    private void loadCourseData() {
        // The four requests run independently and may finish in any order; each one only updates
        // its own section.
        getCourseProcess();
        getHotInfo();
        getTeacherTeam();
        getPackageCourse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read before the switch, so any RESULT_OK replaces category and rebuilds the
        // menu, but only code 1002 saves it and reloads.
        if (resultCode == Activity.RESULT_OK) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            switch (requestCode) {
                case 1002:
                    nestedScroll.scrollTo(0, 0);
                    // Saved first because setSortData and doOperation read the id from HawkUtils,
                    // not from the category object.
                    HawkUtils.saveCourseCategory(category.getId(), category.getName());
                    categoryId = category.getId();
                    tvCourseTitle.setText(category.getName());
                    loadMode = 0;
                    pageNum = 1;
                    loadCourseData();
                    mFooterView.isProgress();
                    break;
            }
            // Runs after the save, so the menu is built for the newly stored id.
            setSortData();
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each inflated view holds two news items. With 5 items, views are built at indices 0, 2 and
     * 4, and the third view hides its second title and date. Dates show characters 5 to 9 of each
     * creation-time string.
     */
    private void initExamNews(List<ExamNews> list) {
        viewList.clear();
        for (int index = 0; index < list.size(); index += 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_news, null);
            TextView tvMText = (TextView) view.findViewById(R.id.tv_news_title1);
            TextView tvDate = (TextView) view.findViewById(R.id.tv_news_date1);
            TextView tvRText = (TextView) view.findViewById(R.id.tv_news_title2);
            TextView tvDate2 = (TextView) view.findViewById(R.id.tv_news_date2);

            tvMText.setText(list.get(index).getTitle());
            tvDate.setText(list.get(index).getCreateTime().substring(5, 10));

            if (list.size() > index + 1) {
                tvRText.setText(list.get(index + 1).getTitle());
                tvDate2.setText(list.get(index + 1).getCreateTime().substring(5, 10));
            } else {
                tvRText.setVisibility(View.GONE);
                tvDate2.setVisibility(View.GONE);
            }
            // A final copy is captured for the listeners; the second listener reads position + 1,
            // which is used only while that title is visible.
            final int position = index;
            tvMText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent.putExtra("news_id", list.get(position).getId());
                    mIntent.putExtra("news_title", list.get(position).getTitle());
                    mIntent.putExtra("news_description", list.get(position).getDetail());
                    startActivity(mIntent, NewsDetailActivity.class);
                }
            });
            tvRText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent.putExtra("news_id", list.get(position + 1).getId());
                    mIntent.putExtra("news_title", list.get(position + 1).getTitle());
                    mIntent.putExtra("news_description", list.get(position + 1).getDetail());
                    startActivity(mIntent, NewsDetailActivity.class);
                }
            });
            viewList.add(view);
        }
        // The flipper gets the rebuilt list; viewList is cleared first, so earlier views don't
        // pile up across reloads.
        mvfNews.setViews(viewList);
    }

    /**
     * Shows the flags four per row; the list passed in becomes the adapter's data.
     */
    private void initCourseLabel(RecyclerView recyclerView, List<String> flags) {
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, flags) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initCourseTeacher(RecyclerView recyclerView, List<PackageCourse.TeacherListBean> teacherList) {
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(new RequestOptions()
                                .error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a destroyed view stops getting events until
        // it is created again.
        EventBus.getDefault().unregister(this);
    }

    private void getCourseProcess() {
        APIUtils.getInstance().getCourseProcess(mContext, categoryId, new RxObserver<CourseProcess>(mContext) {
            @Override
            public void onSuccess(CourseProcess o, String s) {
                courseProcess = o;
                // The countdown stays hidden when there is no process, no exam time, or the exam
                // time has already passed.
                if (o == null || TextUtils.isEmpty(o.getExamTime())) {
                    rlCountdown.setVisibility(View.GONE);
                    return;
                }
                long dayLong = ToolUtil.dateToMillion(o.getExamTime());
                if (dayLong < System.currentTimeMillis()) {
                    rlCountdown.setVisibility(View.GONE);
                    return;
                }
                rlCountdown.setVisibility(View.VISIBLE);
                // The day count is turned into a list of strings, and dayDownAdapter draws one
                // image per entry.
                String day = ToolUtils.getCountDownDay(o.getExamTime());
                dayDownList = ToolUtils.stringSplit(day);
                dayDownAdapter.setNewData(dayDownList);
                // Overwrites the tip set in initView with the name returned for this process.
                tvCountdownTip.setText(o.getName() + "\t\t倒计时");
            }

            @Override
            public void onError(String status, String errMsg) {
                rlCountdown.setVisibility(View.GONE);
            }
        });
    }

    private void getTeacherTeam() {
        // Fetches the first 10 teachers; the whole section is hidden when the list is empty.
        APIUtils.getInstance().getTeacherTeam(mContext, categoryId, "", 1, 10, new RxObserver<List<TeacherTeam>>(mContext) {
            @Override
            public void onSuccess(List<TeacherTeam> list, String msg) {
                if (list.size() > 0) {
                    rlTeacherTeam.setVisibility(View.VISIBLE);
                } else {
                    rlTeacherTeam.setVisibility(View.GONE);
                }
                teamAdapter.setNewData(list);
            }

            @Override
            public void onError(String status, String errMsg) {
                showError(status, errMsg, mFooterView);
            }
        });
    }

    private void getPackageCourse() {
        APIUtils.getInstance().getPackageCourse(mContext, categoryId, pageNum, pageSize, new RxObserver<List<PackageCourse>>(mContext) {
            @Override
            public void onSuccess(List<PackageCourse> o, String msg) {
                // For a first page, an empty result puts the empty message in the footer;
                // otherwise the footer is finished. Appended pages always finish the footer.
                if (loadMode == 0) {
                    if (o.size() <= 0) {
                        mFooterView.isEmpty("暂无组合套餐");
                    } else {
                        mFooterView.isFinished();
                    }
                    courseAdapter.setNewData(o);
                } else {
                    courseAdapter.addData(o);
                    mFooterView.isFinished();
                }
                // A short page ends load-more. With pageSize 10, a page of 7 stops further loads,
                // and a full page of 10 re-enables them.
                if (o.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String status, String errMsg) {
                if (loadMode == 1) {
                    // Undoes the page step taken in onLoadMore so the next load-more asks for the
                    // same page again.
                    pageNum -= 1;
                }
                showError(status, errMsg, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the refresh or load-more animation once the request has finished.
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void getHotInfo() {
        // Up to 20 news items, which initExamNews pairs into at most 10 views.
        APIUtils.getInstance().getHotInfo(mContext, categoryId, 1, 20, new RxObserver<List<ExamNews>>(mContext) {
            @Override
            public void onSuccess(List<ExamNews> o, String msg) {
                initExamNews(o);
            }

            @Override
            public void onError(String status, String errMsg) {
                showError(status, errMsg);
            }
        });
    }

    private void setSortData() {
        // Cleared in place because sortAdapter holds this list object; callers call
        // notifyDataSetChanged after it is refilled.
        if (sortList.size() > 0) {
            sortList.clear();
        }
        // Keyed on the id stored in HawkUtils, not on the categoryId field. Each custom-menu Sort
        // carries the second id sent on click.
        switch (HawkUtils.getCourseCategoryId()) {
            case "1":
                sortList.add(new Sort("74", R.mipmap.icon_cjkj, "初级会计", "初级会计职称"));
                sortList.add(new Sort("75", R.mipmap.icon_zjkj, "中级会计", "中级会计职称"));
                sortList.add(new Sort("76", R.mipmap.icon_sws, "税务师"));
                sortList.add(new Sort("77", R.mipmap.icon_zckjs, "注册会计师"));
                sortList.add(new Sort("149", R.mipmap.icon_kjll, "会计理论"));
                sortList.add(new Sort("159", R.mipmap.icon_kjsx, "会计实训"));
                break;
            case "194":
                sortList.add(new Sort("195", R.mipmap.icon_cjkj, "公务员省考"));
                sortList.add(new Sort("196", R.mipmap.icon_zjkj, "公务员国考"));
                sortList.add(new Sort("197", R.mipmap.icon_sws, "三支一扶"));
                sortList.add(new Sort("198", R.mipmap.icon_zckjs, "银行招考"));
                sortList.add(new Sort("199", R.mipmap.icon_kjll, "事业单位"));
                sortList.add(new Sort("200", R.mipmap.icon_kjsx, "教师招考"));
                sortList.add(new Sort("201", R.mipmap.icon_ycxtzk, "烟草系统招考"));
                break;
            case "2":
                sortList.add(new Sort("114", R.mipmap.icon_cjkj, "公共课"));
                sortList.add(new Sort("115", R.mipmap.icon_zjkj, "专业课"));
                break;
            case "3":
                sortList.add(new Sort("122", R.mipmap.icon_cjkj, "幼教"));
                sortList.add(new Sort("123", R.mipmap.icon_zjkj, "中小学教师"));
                sortList.add(new Sort("124", R.mipmap.icon_sws, "高教"));
                break;
            default:
                // Default items have empty ids; their order matches the four pages in mClass,
                // indices 0 to 3.
                sortList.add(new Sort("", R.mipmap.ic_choice_course, "课程精选"));
                sortList.add(new Sort("", R.mipmap.ic_hot_living, "热门直播"));
                sortList.add(new Sort("", R.mipmap.ic_exam_news, "热门资讯"));
                sortList.add(new Sort("", R.mipmap.ic_more_sort, "教师团队"));
                break;
        }
    }

}
