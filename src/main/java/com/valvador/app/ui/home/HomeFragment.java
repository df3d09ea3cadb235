/*
 * Drives the home screen: an ad banner, paged navigation shortcuts, horizontal lists of free
 * trials, public live classes and exam news, and a paged list of course packages. doOperation
 * fires seven independent requests, and each success callback fills its own adapter or hides its
 * section when the list is empty. Pull-to-refresh repeats all seven, while load-more fetches only
 * the next package page. Taps open other screens through the shared mIntent or post a HomeEvent.
 * Joining a live class stores the class in fields and requests permissions with code 1001;
 * permissionSuccess then logs in to the DWLive room and opens the player.
 */
package com.valvador.app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AdBean;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.Coupon;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.FreeCourse;
import com.valvador.app.bean.HomeNews;
import com.valvador.app.bean.MenuIndicator;
import com.valvador.app.bean.NavList;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.PublicCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.FinancialRegulationsActivity;
import com.valvador.app.ui.course.FreeTrialActivity;
import com.valvador.app.ui.course.GetCouponsActivity;
import com.valvador.app.ui.course.LivePlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.education.ApplyEducationActivity;
import com.valvador.app.ui.education.EducationalEnhancementActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.news.ExamNewsActivity;
import com.valvador.app.ui.news.NewsDetailActivity;
import com.valvador.app.ui.search.HomeSearchActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.ui.user.SystemInformActivity;
import com.valvador.app.utils.CBImageViewHolder;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.tagtext.TagTextView;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
 * mContext, mIntent, mFooterView and helpers such as startActivity, showError, showLoading and
 * requestPermission come from BaseFragment; this class only overrides its hooks and fills the
 * views bound by ButterKnife.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_home_banner)
    ConvenientBanner cbHomeBanner;
    @BindView(R.id.cv_banner_layout)
    CardView cvBannerLayout;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.ll_title_layout)
    RelativeLayout llTitleLayout;
    @BindView(R.id.rv_menu_indicator)
    RecyclerView rvMenuIndicator;
    @BindView(R.id.vp_home_menu)
    ViewPager vpHomeMenu;
    @BindView(R.id.ll_free_trial)
    LinearLayout llFreeTrial;
    @BindView(R.id.rv_free_trial)
    RecyclerView rvFreeTrial;
    @BindView(R.id.tv_free_public_class_title)
    TextView tvFreePublicClassTitle;
    @BindView(R.id.rv_free_public_class)
    RecyclerView rvFreePublicClass;
    @BindView(R.id.tv_sign_up_news)
    TextView tvSignUpNews;
    @BindView(R.id.tv_exam_news)
    TextView tvExamNews;
    @BindView(R.id.tv_query_score_news)
    TextView tvQueryScoreNews;
    @BindView(R.id.rv_home_news)
    RecyclerView rvHomeNews;
    @BindView(R.id.rv_course_package)
    RecyclerView rvCoursePackage;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.rl_nav_layout)
    RelativeLayout rlNavLayout;
    /**
     * The three news tab labels in tab order: index 0 is sign-up, 1 is exam and 2 is score query,
     * matching homeNewsPosition and the index setTextStatus highlights.
     */
    private TextView[] homeMewsTitle;
    /**
     * Number of pages in the navigation pager. initMenuViewPager recomputes it as the item count
     * divided by 8, rounded up.
     */
    private int recyclerViewNum = 0;
    /**
     * Index of the selected news tab, from 0 to 2. It starts at the sign-up tab.
     */
    private int homeNewsPosition = 0;
    /**
     * Banner data in the same order as homeBannerList, so a banner click position indexes straight
     * into it.
     */
    private List<AdBean> bannerList;
    private List<String> homeBannerList;
    private List<NavList> menuList;
    /**
     * One RecyclerView per navigation page. The pager adapter adds these stored views to its
     * container and removes them on demand instead of creating new ones.
     */
    private List<RecyclerView> menuRecyclerList;
    /**
     * One indicator dot per navigation page. Only the dot for the current page has choice set.
     */
    private List<MenuIndicator> menuIndicatorList;
    private BaseQuickAdapter menuIndicatorAdapter;
    private List<FreeCourse> freeTrialList;
    private BaseQuickAdapter freeTrialAdapter;
    private List<PublicCourse> publicClassList;
    private BaseQuickAdapter publicClassAdapter;
    private List<HomeNews.News> homeNewsList;
    private BaseQuickAdapter homeNewsAdapter;
    /**
     * Holds all three news lists from the last response, so the tab clicks switch between them
     * without a new request.
     */
    private HomeNews homeNews;
    private AllCourseCategory category;
    private List<PackageCourse> homeCourseList;
    private BaseQuickAdapter homeCourseAdapter;
    /**
     * Scratch span builder shared by the package row binder and its countdown callbacks. Each use
     * assigns a new builder before the text is set.
     */
    private SpannableStringBuilder builder;
    /**
     * The live class chosen on a tap. It is kept here so permissionSuccess can log in once the
     * asynchronous permission result arrives.
     */
    private String courseId = "", roomId = "", chapterId = "";
    /**
     * 1-based page number of the package list. Refresh resets it to 1, and each load-more
     * increments it before the request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 replaces the package list (first load or refresh); 1 appends a load-more page.
     */
    private int loadMode = 0;
    /**
     * A single HomeEvent reused for every navigation post. Its intent string is overwritten before
     * each post.
     */
    private HomeEvent homeEvent;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing. onDestroyView unregisters to pair with this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Every list and adapter is created before any request runs, because the request callbacks
        // write into these adapters.
        bannerList = new ArrayList<>();
        homeBannerList = new ArrayList<>();
        menuList = new ArrayList<>();
        menuRecyclerList = new ArrayList<>();
        menuIndicatorList = new ArrayList<>();
        homeEvent = new HomeEvent();

        freeTrialList = new ArrayList<>();
        // Free trial cards show the poster (with a fallback image when loading fails), title and
        // teacher. They also show teacher labels split from the anchor types string and the price
        // formatted behind a yen sign.
        freeTrialAdapter = new BaseQuickAdapter<FreeCourse, BaseViewHolder>(R.layout.item_home_free_trial, freeTrialList) {
            @Override
            protected void convert(BaseViewHolder helper, FreeCourse item) {
                Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions()
                        .error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_poster_image));
                helper.setText(R.id.tv_course_title, item.getCourseName());
                helper.setText(R.id.tv_course_teacher, item.getTeacherName());
                // Each bind gives the nested label list a fresh adapter and layout manager, so a
                // recycled card shows only the labels of the course now bound.
                initTeacherLabel((RecyclerView) helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
                helper.setText(R.id.tv_course_price, "\u00A5" + ToolUtil.formatDecimal(item.getPrice()));
            }
        };
        LinearLayoutManager freeTrialLayoutManager = new LinearLayoutManager(mContext);
        freeTrialLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFreeTrial.setLayoutManager(freeTrialLayoutManager);
        rvFreeTrial.setAdapter(freeTrialAdapter);

        publicClassList = new ArrayList<>();
        // Public class cards. The reservation button text depends on live state, purchase or free
        // status, and reservation status.
        publicClassAdapter = new BaseQuickAdapter<PublicCourse, BaseViewHolder>(R.layout.item_public_class, publicClassList) {
            @Override
            protected void convert(BaseViewHolder helper, PublicCourse item) {
                helper.setText(R.id.tv_platform_type, item.getOrganization());
                // The organization string picks the badge background. One specific organization
                // name gets blue, the personal value gets dark orange and any other value gets the
                // neutral shape.
                switch (item.getOrganization()) {
                    case "爱尔信网校":
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_blue_right_bottom_8dp);
                        break;
                    case "个人":
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_dark_orange_right_bottom_8dp);
                        break;
                    default:
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_c2_right_bottom_8dp);
                        break;
                }
                Glide.with(mContext).load(item.getPicture()).apply(new
                        RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                TagTextView tagTextView = (TagTextView) helper.getView(R.id.tv_course_title);
                tagTextView.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                tagTextView.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                tagTextView.setSingleTagAndContent("免费", item.getName());
                helper.setText(R.id.tv_course_teacher, item.getTeacherName());
                initTeacherLabel((RecyclerView) helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
                helper.setText(R.id.tv_class_start_time, item.getLiveTime() + "开课");
                helper.setText(R.id.tv_reservation_number, item.getSaleAmount() + "人购买");
                // While live (onlive "1"), the live badge shows and the start time hides. A bought
                // or free class then offers entry to the live room; otherwise reservation status
                // picks the label. When not live, the badge hides, the start time shows and only
                // reservation status matters.
                if (item.getOnlive().equals("1")) {
                    helper.setGone(R.id.ll_living, true);
                    helper.setGone(R.id.tv_class_start_time, false);
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        helper.setText(R.id.tv_reservation, "进入直播");
                    } else if (item.getReservationStatus().equals("1")) {
                        helper.setText(R.id.tv_reservation, "已预约");
                    } else {
                        helper.setText(R.id.tv_reservation, "立即预约");
                    }
                } else {
                    helper.setGone(R.id.ll_living, false);
                    helper.setGone(R.id.tv_class_start_time, true);
                    if (item.getReservationStatus().equals("1")) {
                        helper.setText(R.id.tv_reservation, "已预约");
                    } else {
                        helper.setText(R.id.tv_reservation, "立即预约");
                    }
                }
                // Registers the button as a child click target. This is what fires the
                // OnItemChildClickListener set in initListener rather than the row listener.
                helper.addOnClickListener(R.id.tv_reservation);
            }
        };
        LinearLayoutManager pulicClassLayoutManager = new LinearLayoutManager(mContext);
        pulicClassLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFreePublicClass.setLayoutManager(pulicClassLayoutManager);
        rvFreePublicClass.setAdapter(publicClassAdapter);

        // The tab array must be built before setTextStatus, which iterates it. The bound views are
        // already injected at this point.
        homeMewsTitle = new TextView[]{tvSignUpNews, tvExamNews, tvQueryScoreNews};
        setTextStatus(homeNewsPosition);
        homeNews = new HomeNews();
        homeNewsList = new ArrayList<>();
        homeNewsAdapter = new BaseQuickAdapter<HomeNews.News, BaseViewHolder>(R.layout.item_home_news, homeNewsList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeNews.News news) {
                // Characters 5 to 9 of startDate become the month-day text and characters 0 to 3
                // the year, so a yyyy-MM-dd value yields MM-dd and yyyy. A string shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_month_day, news.getStartDate().substring(5, 10));
                helper.setText(R.id.tv_year, news.getStartDate().substring(0, 4));
                helper.setText(R.id.tv_news_type, news.getExamName());
            }
        };
        LinearLayoutManager homeNewsLayoutManager = new LinearLayoutManager(mContext);
        homeNewsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHomeNews.setLayoutManager(homeNewsLayoutManager);
        rvHomeNews.setAdapter(homeNewsAdapter);

        homeCourseList = new ArrayList<>();
        // Course package rows show a type tag in the title, a status cell and the category text
        // with its width limit. They also show labels, teachers, and either the plain price or the
        // discounted price with a countdown.
        homeCourseAdapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, homeCourseList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse item) {
                TagTextView tagTextView = (TagTextView) helper.getView(R.id.tv_course_title);
                tagTextView.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // Type "6" gets the live-plus-recorded tag in orange, "3" the recorded tag in
                // yellow and every other type the live tag in blue. The leading space keeps the
                // name apart from the tag.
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
                TextView courseType = helper.getView(R.id.tv_course_category);
                courseType.setText(item.getCourseCategory());
                // Recorded packages (type "3") hide the live animation. A duration of exactly
                // "0.00" hides the hours cell and divider and lets the category use 26 ems.
                // Otherwise the hours show and the category shrinks to 13 ems to share the row.
                if (item.getType().equals("3")) {
                    helper.setGone(R.id.giv_live, false);
                    if (item.getDuration().equals("0.00")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        courseType.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        courseType.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.c9));
                    }
                } else {
                    // Other packages show the blue live-now status and the live animation only
                    // while onlive is not "0". With the status hidden, the category gets the full
                    // 26 ems.
                    if (item.getOnlive().equals("0")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        courseType.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        courseType.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "正在直播");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                        helper.setGone(R.id.giv_live, true);
                    }
                }
                initCourseLabel((RecyclerView) helper.getView(R.id.rv_course_label), item.getFlags());
                initCourseTeacher((RecyclerView) helper.getView(R.id.rv_course_teacher), item.getTeacherList());
                // Binds a countdown helper to the buy-or-date view together with this fragment. It
                // is started below only for a discounted package with a non-zero end time.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), HomeFragment.this);
                // A discount of "0" means no discount. The secondary line shows the validity
                // period, or nothing when expires is empty, and the buy line shows the sales
                // count.
                if (item.getDiscount().equals("0")) {
                    helper.setText(R.id.tv_cost_price_or_start_date, !item.getExpires().equals("") ? "有效期\t" + item.getExpires() : "");
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
                    // The size span covers only the number. For a formatted price of 99.00 the
                    // text is the currency sign, 99.00 and one trailing character (length 7). The
                    // span runs from 1 to 6, so the sign and the suffix stay at normal size.
                    builder.setSpan(span, 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // Colours only the count. With a sale amount of 25 the text is two leading
                    // characters, 25 and three trailing characters (length 7), so the span runs
                    // from 2 to 4 and covers exactly 25.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    // The original price is struck through from the first character to the end.
                    // The discounted price then gets the same enlarged-number span as the
                    // undiscounted case.
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    StrikethroughSpan span = new StrikethroughSpan();
                    builder.setSpan(span, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    AbsoluteSizeSpan span1 = new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16));
                    builder.setSpan(span1, 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    // An end timestamp of 0 starts no countdown, so this bind does not write the
                    // buy-or-date view.
                    if (item.getEndTimestamp() != 0) {
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String mDay, String mHour, String mMinute, String mSecond) {
                                // Rebuilds the remaining-time text on every tick. With mDay "03",
                                // one character comes first, then 03, then the day unit, two tabs
                                // and the clock. span1 covers 1 to 3 (the days); span2 starts at
                                // 4, skipping the day unit, and runs to the end.
                                builder = new SpannableStringBuilder("剩" + mDay + "天\t\t" + mHour + ":" + mMinute + ":" + mSecond);
                                ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2));
                                ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2));
                                builder.setSpan(span1, 1, mDay.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(span2, (mDay.length() + 2), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown finishes, the buy line switches to the fixed
                                // ended label.
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    }
                }
            }
        };
        rvCoursePackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoursePackage.setAdapter(homeCourseAdapter);
        // The base fragment's footer sits below the package rows. getHomePackageCourse switches it
        // between its loading, empty and finished states.
        homeCourseAdapter.addFooterView(mFooterView);

        // The footer stays in the loading state until the first package page answers.
        mFooterView.isProgress();
    }

    /**
     * Issues all seven home requests at once with no order between them, and each callback touches
     * only its own section. Refresh calls this again after resetting the package paging.
     */
    @Override
    public void doOperation(Context context) {
        getHomeBanner();
        getAppNavList();
        getHomeFreeCourse();
        getCouponInfo();
        getHomePublicCourse();
        getHomeNews();
        getHomePackageCourse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        // Only the home intent scrolls to the top. This fragment also receives its own course and
        // live posts of the same event type and ignores them here.
        if (event.getEventIntent().equals("home_event_home")) {
            nestedScroll.scrollTo(0, 0);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page has scrolled 300 pixels or more, the title bar takes the solid
                // background, a white divider and the alternate search shape. Below that it keeps
                // the gradient and a transparent divider: scrollY 299 keeps the gradient, 300
                // switches.
                if (scrollY - 300 >= 0) {
                    llTitleLayout.setBackgroundResource(R.drawable.shape_window_bg);
                    viewTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    tvSearch.setBackgroundResource(R.drawable.shape_window_20dp);
                } else {
                    llTitleLayout.setBackgroundResource(R.drawable.shape_gradient_home);
                    viewTitle.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    tvSearch.setBackgroundResource(R.drawable.shape_white_20dp);
                }
            }
        });
        cbHomeBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes bannerList, which setBanner keeps in the same order as the
                // picture list the banner shows.
                AdBean adBean = bannerList.get(position);
                // Type "1" opens the link URL with a view intent, and "2" opens the information
                // page by banner id. "3" and "4" open package details and "5" a teacher page, both
                // by detail id; any other type does nothing.
                switch (adBean.getType()) {
                    case "1"://外部链接
                        mIntent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(adBean.getLinkUrl());
                        mIntent.setData(uri);
                        startActivity(mIntent);
                        break;
                    case "2":
                        mIntent.putExtra("web_view_id", adBean.getId());
                        mIntent.putExtra("intent_type", "home_info");
                        startActivity(mIntent, SystemInformActivity.class);
                        break;
                    case "3":
                    case "4":
                        mIntent.putExtra("course_id", adBean.getDetailId());
                        startActivity(mIntent, PackageDetailsActivity.class);
                        break;
                    case "5":
                        mIntent.putExtra("teacher_id", adBean.getDetailId());
                        startActivity(mIntent, TeacherHomepageActivity.class);
                        break;
                }
            }
        });
        rvFreeTrial.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player for the tapped trial with public_course 1, empty chapter and
                // video ids, and is_buy false.
                FreeCourse item = (FreeCourse) adapter.getItem(position);
                mIntent.putExtra("public_course", 1);
                mIntent.putExtra("course_id", item.getId());
                mIntent.putExtra("course_chapter_id", "");
                mIntent.putExtra("course_video_id", "");
                mIntent.putExtra("is_buy", false);
                mIntent.putExtra("course_title", item.getTitle());
                mIntent.putExtra("teacher_name", item.getTeacherName());
                startActivity(mIntent, CourseWatchPlayActivity.class);
            }
        });

        rvFreePublicClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicCourse item = (PublicCourse) adapter.getItem(position);
                // A row tap follows the same rules as the reservation button handler below. A live
                // class that is bought or free needs a login, then stores the class and asks for
                // permissions. Every other class opens its package details.
                if (item.getOnlive().equals("1")) {
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // These are stored before the permission request because the result
                        // arrives later through permissionSuccess, which reads them.
                        courseId = item.getId();
                        roomId = item.getRoomid();
                        chapterId = item.getLiveChapters();
                        // Request code 1001 is the one permissionSuccess checks before it logs in
                        // to the live room.
                        requestPermission(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.RECORD_AUDIO}, 1001);
                    } else {
                        mIntent.putExtra("course_id", item.getId());
                        startActivity(mIntent, PackageDetailsActivity.class);
                    }
                } else {
                    mIntent.putExtra("course_id", item.getId());
                    startActivity(mIntent, PackageDetailsActivity.class);
                }
            }
        });

        // Handles taps on the reservation button registered with addOnClickListener in the
        // adapter, using the same branching as a row tap.
        rvFreePublicClass.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PublicCourse item = (PublicCourse) adapter.getItem(position);
                if (item.getOnlive().equals("1")) {
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        courseId = item.getId();
                        roomId = item.getRoomid();
                        chapterId = item.getLiveChapters();
                        requestPermission(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.RECORD_AUDIO}, 1001);
                    } else {
                        mIntent.putExtra("course_id", item.getId());
                        startActivity(mIntent, PackageDetailsActivity.class);
                    }
                } else {
                    mIntent.putExtra("course_id", item.getId());
                    startActivity(mIntent, PackageDetailsActivity.class);
                }
            }
        });

        rvHomeNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNews.News item = (HomeNews.News) adapter.getItem(position);
                // Link type "1" opens the exam news list, and "2" opens the news detail with title
                // and description. "3" opens the link URL through a fresh view intent rather than
                // mIntent; any other type does nothing.
                switch (item.getLinkType()) {
                    case "1":
                        mIntent.putExtra("news_title", item.getTitle());
                        mIntent.putExtra("news_id", item.getLinkId());
                        startActivity(mIntent, ExamNewsActivity.class);
                        break;
                    case "2":
                        mIntent.putExtra("news_id", item.getLinkId());
                        mIntent.putExtra("news_title", item.getTitle());
                        mIntent.putExtra("news_description", item.getDescription());
                        startActivity(mIntent, NewsDetailActivity.class);
                        break;
                    case "3":
                        Uri uri = Uri.parse(item.getLinkUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        break;
                }
            }
        });

        rvCoursePackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackageCourse item = (PackageCourse) adapter.getItem(position);
                // Every package row opens package details by its id, whatever its type or live
                // state.
                mIntent.putExtra("course_id", item.getId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 in replace mode and reloads every section,
                // not just the packages.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more switches to append mode and advances the page before requesting. If
                // the request fails, onError steps pageNum back so the next attempt asks for the
                // same page again.
                loadMode = 1;
                pageNum++;
                getHomePackageCourse();
            }
        });
    }


    /**
     * One handler covers the search box, the coupon icon, the three news tabs and the more-trials
     * link.
     */
    @OnClick({R.id.tv_search, R.id.iv_coupon, R.id.tv_sign_up_news, R.id.tv_exam_news, R.id.tv_query_score_news, R.id.tv_more_free_trial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.iv_coupon:
                // Coupons need a logged-in user. Without one, the login screen opens and the
                // coupon screen is not started.
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(GetCouponsActivity.class);
                break;
            case R.id.tv_sign_up_news:
                // Each news tab sets the selected index, restyles the tabs and swaps the adapter
                // to the matching list from the last response, with no network call.
                homeNewsPosition = 0;
                setTextStatus(homeNewsPosition);
                homeNewsList = homeNews.getSignUp();
                homeNewsAdapter.setNewData(homeNewsList);
                break;
            case R.id.tv_exam_news:
                homeNewsPosition = 1;
                setTextStatus(homeNewsPosition);
                homeNewsList = homeNews.getExam();
                homeNewsAdapter.setNewData(homeNewsList);
                break;
            case R.id.tv_query_score_news:
                homeNewsPosition = 2;
                setTextStatus(homeNewsPosition);
                homeNewsList = homeNews.getQueryScore();
                homeNewsAdapter.setNewData(homeNewsList);
                break;
            case R.id.tv_more_free_trial:
                startActivity(FreeTrialActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the fragment stops receiving HomeEvent
        // posts once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled. The category extra is read for any request code, but only
        // code 1002 saves it and opens the free trial list.
        if (resultCode == Activity.RESULT_OK) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            if (requestCode == 1002) {//所有课程分类
                HawkUtils.saveCourseCategory(String.valueOf(category.getId()), category.getName());
                startActivity(FreeTrialActivity.class);
            }
        }
    }

    /**
     * Rebuilds the navigation pager from scratch: one 4-column grid RecyclerView and one indicator
     * dot per page of 8 items, then the pager and indicator adapters. It is called only with a
     * non-empty list, so there is always at least one page.
     */
    private void initMenuViewPager(List<NavList> datas) {
        menuRecyclerList.clear();
        menuIndicatorList.clear();
        // The page count is the item count divided by 8, rounded up. 17 items give 2 full pages
        // and a remainder of 1, so recyclerViewNum is 3; 16 items give exactly 2.
        int size = datas.size() / 8;
        if (datas.size() % 8 != 0) {
            recyclerViewNum = size + 1;
        } else {
            recyclerViewNum = size;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // One params object is shared by every page: 12dp margins on the sides and 5 pixels top
        // and bottom.
        params.leftMargin = (int) getResources().getDimension(R.dimen.dp_12);
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp_12);
        params.topMargin = 5;
        params.bottomMargin = 5;
        // Page i binds dataSubList.get(i), so the partition must yield at least recyclerViewNum
        // sublists.
        List<List<NavList>> dataSubList = ToolUtils.partList(datas, 8);
        for (int i = 0; i < recyclerViewNum; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView = new RecyclerView(mContext);
            recyclerView.setPadding(2, 2, 2, 2);
            recyclerView.setLayoutParams(params);
            menuRecyclerList.add(recyclerView);
            BaseQuickAdapter adapter = new BaseQuickAdapter<NavList, BaseViewHolder>(R.layout.item_sort_menu, dataSubList.get(i)) {
                @Override
                protected void convert(BaseViewHolder helper, NavList item) {
                    Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_menu_image));
                    helper.setText(R.id.tv_menu_title, item.getName());
                }
            };
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NavList item = (NavList) adapter.getItem(position);
                    // Types 1 and 2 post course and live HomeEvents for the host, and 3 opens a
                    // separate login screen. 4 needs a login, then checks adult education
                    // authentication; 5 needs a login and opens the regulations screen. 6 saves
                    // the category, using the item name when the category name is empty, then
                    // posts the course event. Other types do nothing.
                    switch (item.getType()) {
                        case 1:
                            homeEvent.setEventIntent("home_event_course");
                            EventBus.getDefault().post(homeEvent);
                            break;
                        case 2:
                            homeEvent.setEventIntent("home_event_live");
                            EventBus.getDefault().post(homeEvent);
                            break;
                        case 3:
                            startActivity(EricssonLoginActivity.class);
                            break;
                        case 4:
                            if (!HawkUtils.isLogin()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            adultAuthentication();
                            break;
                        case 5:
                            if (!HawkUtils.isLogin()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            startActivity(FinancialRegulationsActivity.class);
                            break;
                        case 6:
                            HawkUtils.saveCourseCategory(item.getCategoryId(), item.getCategoryName().equals("") ? item.getName() : item.getCategoryName());
                            homeEvent.setEventIntent("home_event_course");
                            EventBus.getDefault().post(homeEvent);
                            break;
                    }
                }
            });
            // Every dot starts unselected; the first dot is selected after the loop.
            menuIndicatorList.add(new MenuIndicator(false));
        }
        vpHomeMenu.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows menuRecyclerList, so it equals recyclerViewNum for this
                // build.
                return menuRecyclerList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are created once and reused. instantiateItem adds the stored view and
                // returns it as its own key, destroyItem removes it, and isViewFromObject compares
                // by identity.
                container.addView(menuRecyclerList.get(position));
                return menuRecyclerList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(menuRecyclerList.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        vpHomeMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the selected page's dot as chosen, then redraws the whole indicator
                // list.
                for (int i = 0; i < menuIndicatorList.size(); i++) {
                    if (i == position) {
                        menuIndicatorList.get(i).setChoice(true);
                    } else {
                        menuIndicatorList.get(i).setChoice(false);
                    }
                }
                // menuIndicatorAdapter is assigned later in this method. onPageSelected runs only
                // on a page change after that, so the adapter exists by then.
                menuIndicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list has at least one dot because the caller passes only a non-empty list, so the
        // first page starts selected.
        menuIndicatorList.get(0).setChoice(true);
        menuIndicatorAdapter = new BaseQuickAdapter<MenuIndicator, BaseViewHolder>(R.layout.item_menu_sub, menuIndicatorList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuIndicator item) {
                helper.setBackgroundRes(R.id.view_sub, item.isChoice() ? R.drawable.shape_blue_sub : R.drawable.shape_light_gray_sub);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMenuIndicator.setLayoutManager(layoutManager);
        rvMenuIndicator.setAdapter(menuIndicatorAdapter);
    }

    /**
     * Gives a nested horizontal list a new adapter of label chips on the blue rounded background.
     * It is called on every card bind.
     */
    private void initTeacherLabel(RecyclerView recyclerView, List<String> labels) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labels) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Highlights tab status with colour c16 and 20sp bold text and resets the others to c9 and
     * 18sp normal text. A status outside 0 to 2 leaves every tab unhighlighted.
     */
    private void setTextStatus(int status) {
        for (int i = 0; i < homeMewsTitle.length; i++) {
            if (status == i) {
                homeMewsTitle[i].setTextColor(ContextCompat.getColor(mContext, R.color.c16));
                homeMewsTitle[i].setTextSize(20);
                homeMewsTitle[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                homeMewsTitle[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                homeMewsTitle[i].setTextSize(18);
                homeMewsTitle[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Same pattern as initTeacherLabel for package flags, using the course label layout without
     * setting a background in code.
     */
    private void initCourseLabel(RecyclerView recyclerView, List<String> labels) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, labels) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows package teachers four per row with name and avatar, falling back to the default avatar
     * when loading fails.
     */
    private void initCourseTeacher(RecyclerView recyclerView, List<PackageCourse.TeacherListBean> teacherList) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions()
                        .error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    //获取首页轮播图
    private void getHomeBanner() {
        // An empty list hides the banner card but still goes through setBanner, which clears the
        // picture list.
        APIUtils2.getInstance().getHomeBanner(mContext, new RxObserver<List<AdBean>>(mContext) {
            @Override
            public void onSuccess(List<AdBean> adBeanList, String message) {
                if (adBeanList.size() <= 0) {
                    cvBannerLayout.setVisibility(View.GONE);
                } else {
                    cvBannerLayout.setVisibility(View.VISIBLE);
                }
                setBanner(adBeanList);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    //设置轮播图的展示
    private void setBanner(List<AdBean> banners) {
        // Keeps the response list as bannerList and rebuilds the picture list in the same order.
        // It then restarts the banner with centred indicators, turning automatically every 5000
        // ms.
        bannerList = banners;
        homeBannerList.clear();
        for (AdBean bean : banners) {
            homeBannerList.add(bean.getPicture());
        }
        cbHomeBanner.setPages(new CBViewHolderCreator<CBImageViewHolder>() {
            @Override
            public CBImageViewHolder createHolder() {
                return new CBImageViewHolder();
            }
        }, homeBannerList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
    }

    //获取app导航列表
    private void getAppNavList() {
        // An empty response hides the navigation block and leaves the pager as it was. A non-empty
        // one replaces menuList and rebuilds every page.
        APIUtils.getInstance().getAppNavList(mContext, new RxObserver<List<NavList>>(mContext) {
            @Override
            public void onSuccess(List<NavList> navLists, String message) {
                menuList.clear();
                if (navLists.size() <= 0) {
                    rlNavLayout.setVisibility(View.GONE);
                } else {
                    rlNavLayout.setVisibility(View.VISIBLE);
                    menuList = navLists;
                    initMenuViewPager(menuList);
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    //首页免费课程
    public void getHomeFreeCourse() {
        APIUtils2.getInstance().getHomeFreeCourse(mContext, new RxObserver<List<FreeCourse>>(mContext) {
            @Override
            public void onSuccess(List<FreeCourse> freeCourses, String message) {
                // Replaces the trial data whatever comes back, and shows the section only when at
                // least one course arrived.
                freeTrialAdapter.setNewData(freeCourses);
                if (freeCourses.size() > 0) {
                    llFreeTrial.setVisibility(View.VISIBLE);
                } else {
                    llFreeTrial.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    //获取优惠券信息
    public void getCouponInfo() {
        // Shows the coupon icon only when coupons exist. Errors are not reported, so the icon
        // keeps its previous visibility.
        APIUtils2.getInstance().getCouponInfo(mContext, new RxObserver<List<Coupon>>(mContext) {
            @Override
            public void onSuccess(List<Coupon> coupons, String message) {
                if (coupons.size() <= 0) {
                    ivCoupon.setVisibility(View.GONE);
                } else {
                    ivCoupon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    //首页公开课
    private void getHomePublicCourse() {
        APIUtils2.getInstance().getHomePublicCourse(mContext, new RxObserver<List<PublicCourse>>(mContext) {
            @Override
            public void onSuccess(List<PublicCourse> publicCourses, String message) {
                // Replaces the public class data and, for an empty list, hides only the section
                // title.
                publicClassAdapter.setNewData(publicCourses);
                if (publicCourses.size() > 0) {
                    tvFreePublicClassTitle.setVisibility(View.VISIBLE);
                } else {
                    tvFreePublicClassTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    //首页新闻
    private void getHomeNews() {
        APIUtils2.getInstance().getHomeNews(mContext, new RxObserver<HomeNews>(mContext) {
            @Override
            public void onSuccess(HomeNews news, String message) {
                // A new response always shows the sign-up list and styles tab 0 as selected.
                homeNews = news;
                setTextStatus(0);
                homeNewsList = homeNews.getSignUp();
                homeNewsAdapter.setNewData(homeNewsList);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    //首页套餐班
    public void getHomePackageCourse() {
        // Sends the current pageNum and pageSize. In onSuccess, loadMode decides whether the page
        // replaces or extends the list.
        APIUtils2.getInstance().getHomePackageCourse(mContext, pageNum, pageSize, new RxObserver<List<PackageCourse>>(mContext) {
            @Override
            public void onSuccess(List<PackageCourse> packageCourses, String message) {
                // In replace mode, an empty page shows the empty footer with its message and a
                // non-empty page the finished footer. Append mode always ends with the finished
                // footer.
                if (loadMode == 0) {
                    if (packageCourses.size() <= 0) {
                        mFooterView.isEmpty("暂无推荐套餐");
                    } else {
                        mFooterView.isFinished();
                    }
                    homeCourseAdapter.setNewData(packageCourses);
                } else {
                    homeCourseAdapter.addData(packageCourses);
                    mFooterView.isFinished();
                }
                // A page shorter than pageSize means there is no more data. With pageSize 10, a
                // page of 7 stops further load-more, while a full page of 10 enables it again.
                if (packageCourses.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Rolls back the page advanced by onLoadMore, so a failed request for page 3
                // leaves pageNum at 2. Page 1 is never decremented.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, mFooterView);
            }

            // This is the only request that hands refreshLayout to showRefreshHide when its
            // progress is hidden.
            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    //成人教育认证
    public void adultAuthentication() {
        // Success opens the enhancement screen. Error code "103" opens the application screen
        // instead, and any other error is shown.
        APIUtils2.getInstance().adultAuthentication(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                startActivity(EducationalEnhancementActivity.class);
            }

            @Override
            public void onError(String code, String message) {
                if (code.equals("103")) {
                    startActivity(ApplyEducationActivity.class);
                } else {
                    showError(code, message);
                }
            }
        });
    }

    /**
     * Acts only on code 1001, using the room and chapter stored when the live class was tapped.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1001) {
            doLoginLive(roomId, chapterId);
        }
    }

    /**
     * Logs the current user in to a DWLive room. It builds the login info, registers the listener
     * and then starts the login, in that order, so the listener is in place before any result.
     */
    private void doLoginLive(String roomId, String chapterId) {
        showLoading();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_LIVE_USER_ID");
        loginInfo.setViewerName(HawkUtils.getLogin().getNickname());
        // The viewer token is the app login token and the chapter id joined by a comma; token abc
        // and chapter 42 give abc,42.
        loginInfo.setViewerToken(HawkUtils.getToken() + "," + chapterId);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo liveInfo) {
                // Both callbacks hide the loading dialog and post their UI work through
                // runOnUiThread, so the live player or the toast starts on the main thread. The
                // player receives the stored courseId.
                hideLoading();
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mIntent.putExtra("course_id", courseId);
                        startActivity(mIntent, LivePlayActivity.class);
                    }
                });
            }

            @Override
            public void onException(DWLiveException e) {
                hideLoading();
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        toast(e.getMessage());
                    }
                });
            }
        }, loginInfo);
        // 开始登录
        DWLive.getInstance().startLogin();
    }
}
