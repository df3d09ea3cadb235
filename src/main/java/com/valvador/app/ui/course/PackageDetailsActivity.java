/*
 * Shows the details screen for one course package and lets the user follow it, share it, buy it
 * and join or replay its live lesson. doOperation loads the package detail. The success callback
 * fills the header, price, countdown, teacher, gift and tab views, and copies the loaded values
 * into public static fields that the pages read. Every button requires login first. For type "4"
 * the sign-up button creates an order through entryCourse, then shows a payment-method popup;
 * orderPay passes the server's WeChat or Alipay parameters to that SDK. Joining a live lesson asks
 * for permissions first, then logs in to the DWLive SDK before the player opens.
 */
package com.valvador.app.ui.course;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseDetail;
import com.valvador.app.bean.CourseShare;
import com.valvador.app.bean.CreateOrder;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.PackageDetail;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.bean.Share;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.fragment.CourseCatalogsFragment;
import com.valvador.app.ui.course.fragment.CourseDetailsFragment;
import com.valvador.app.ui.course.fragment.CourseEvaluationsFragment;
import com.valvador.app.ui.course.fragment.CourseWaresFragment;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.order.CartOrderActivity;
import com.valvador.app.utils.AliPayHelper;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.PaymentMethodPopup;
import com.valvador.app.widget.SharePopup;
import com.valvador.app.widget.tagtext.TagTextView;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen whose views are bound by ButterKnife from activity_package_details; the lifecycle hooks
 * bindLayout, initView, initListener and doOperation belong to BaseActivity.
 */
public class PackageDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.ll_bottom_info)
    LinearLayout llBottomInfo;
    @BindView(R.id.tv_client_service)
    TextView tvClientService;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_go_sign_up)
    TextView tvGoSignUp;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.ctl_top)
    CollapsingToolbarLayout ctlTop;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.giv_live)
    GifImageView givLive;
    @BindView(R.id.rl_live_status_layout)
    RelativeLayout rlLiveStatusLayout;
    @BindView(R.id.tv_live_course_title)
    TextView tvLiveCourseTitle;
    @BindView(R.id.rv_teacher_label)
    RecyclerView rvTeacherLabel;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.ll_living_layout)
    LinearLayout llLivingLayout;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_current_text)
    TextView tvCurrentText;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.tv_offline_address)
    FixedTextView tvOfflineAddress;
    @BindView(R.id.tv_class_time)
    FixedTextView tvClassTime;
    @BindView(R.id.tv_course_info)
    TagTextView tvCourseInfo;
    @BindView(R.id.tv_valid_period)
    FixedTextView tvValidPeriod;
    @BindView(R.id.tv_course_teacher)
    FixedTextView tvCourseTeacher;
    @BindView(R.id.ll_course_gift)
    LinearLayout llCourseGift;
    @BindView(R.id.tv_course_gift)
    TagTextView tvCourseGift;
    @BindView(R.id.rv_detail_menu)
    RecyclerView rvDetailMenu;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vp_course_detail)
    ViewPager vpCourseDetail;
    @BindView(R.id.tv_public_class_tips)
    TextView tvPublicClassTips;
    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;

    /**
     * Tab titles for the menu strip; index i here matches page i in fragmentList, so a tab
     * position and a pager position can be used interchangeably.
     */
    private List<MenuItem> menuList;
    private BaseQuickAdapter menuAdapter;

    /**
     * Pages shown by vpCourseDetail; rebuilt together with menuList on each detail load, so both
     * lists keep the same length.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Shared span builder; the validity text and every countdown tick each assign a fresh instance
     * before using it.
     */
    private SpannableStringBuilder builder;

    /**
     * Created lazily by countdownTime and released in onDestroy.
     */
    private CountDownUtils countDownUtils;

    /**
     * Starts empty and is replaced by the order entryCourse returns; payPopup reads its balance
     * and amount, and orderPay reads its id.
     */
    private CreateOrder order;

    /**
     * Cached share data; it stays without a URL until getCourseShareInfo fills it, and after that
     * the toolbar button reuses it without another request.
     */
    private Share share;
    private SharePopup sharePopup;
    private PaymentMethodPopup popup;

    /**
     * WeChat API created with a null app id; the app id from each payment response is registered
     * just before the request is sent.
     */
    private IWXAPI api;
    /**
     * These are static, so the pages can read them; every successful detail load sets them, and
     * onResume puts back this instance's values after another instance of this screen set its own.
     */
    public static String packageId = "";
    public static String courseId = "";
    public static String courseName = "";
    public static PackageDetail detail;


    /**
     * Type "4" switches the sign-up button to the order-and-pay flow and the tab strip to a single
     * page.
     */
    public static String packageType = "";
    public static String courseType = "";
    public static boolean isBuy = false;

    /**
     * Room and chapter of the live lesson, taken from the last detail load and passed to
     * doLoginLive once permissions are granted.
     */
    private String roomId = "";
    private String chapterId = "";
    /**
     * Set to "1" (WeChat) or "2" (Alipay) by the payment popup before orderPay, whose callback
     * switches on it.
     */
    private String payWay = "";

    /**
     * This instance's own copy of the loaded detail and selected course, kept so onResume can put
     * them back into the shared static fields.
     */
    private PackageDetail packageDetail;
    private String selectedCourseId = "";
    private String selectedCourseType = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_package_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the package id on every resume. The other statics are restored only after a
        // detail load has succeeded, because packageDetail stays null until then.
        packageId = getIntent().getStringExtra("course_id");
        if (packageDetail != null) {
            detail = packageDetail;
            isBuy = packageDetail.getBuy() == 1;
            packageType = packageDetail.getType();
            courseName = packageDetail.getCourseName();
            courseId = selectedCourseId;
            courseType = selectedCourseType;
        }
    }

    @Override
    public void initView(View view) {
        // getPackageDetail reads the static packageId, so it is set from the "course_id" extra
        // here.
        packageId = getIntent().getStringExtra("course_id");

        addMultiStatusView(R.id.multi_status_layout);

        menuList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        share = new Share();
        order = new CreateOrder();

        // A null app id here is fine because initWeChatPay registers the real id from the server.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);

        // setFlags replaces all paint flags, which clears anti-aliasing, so the next line turns it
        // back on.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.getPaint().setAntiAlias(true);

    }

    @Override
    public void doOperation(Context context) {
        getPackageDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(String event) {
        if (event.equals("update_course_info")) {
            refreshBuyView();
        } else if (event.equals("update_course_data")) {
            doOperation(mContext);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests share info only while no URL is cached; the callback fills this same
                // share object and then shows the popup.
                if (share == null || share.getUrl() == null || share.getUrl().equals("")) {
                    getCourseShareInfo();
                } else {
                    showSharePopup(share);
                }
            }
        });
        rvDetailMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one tab stays chosen. Moving the pager then fires onPageSelected, which
                // repeats the same marking.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                vpCourseDetail.setCurrentItem(position);
            }
        });
        vpCourseDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages instead of
                // tapping a tab.
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == position) {
                        menuList.get(i).setChoose(true);
                    } else {
                        menuList.get(i).setChoose(false);
                    }
                }
                menuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.tv_client_service, R.id.tv_go_sign_up, R.id.tv_shopping_cart, R.id.tv_focus, R.id.ll_living_layout})
    public void onClick(View view) {
        // Without a login, each of these buttons opens LoginActivity and nothing else happens.
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_client_service:
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true)
                        .setClickListener()
                        .show();
                break;
            case R.id.tv_go_sign_up:
                // Type "4" creates an order and pays in place; any other type opens
                // BuyCoursePackageActivity, unless the package is already bought, in which case
                // the click does nothing.
                if (packageType.equals("4")) {
                    entryCourse();
                } else {
                    if (isBuy) {
                        return;
                    }
                    mIntent.putExtra("course_id", packageId);
                    startActivity(mIntent, BuyCoursePackageActivity.class);
                }
                break;
            case R.id.tv_shopping_cart:
                startActivity(CartOrderActivity.class);
                break;
            case R.id.tv_focus:
                // Collect status "1" means followed, so the button toggles: it removes the follow
                // in that case and adds one otherwise.
                if (detail.getCollectStatus().equals("1")) {
                    cancelCollectCourse();
                } else {
                    collectCourse();
                }
                break;
            case R.id.ll_living_layout:
                // For a lesson that is live now, the user must have bought the package or it must
                // be free. Request code 1001 is what permissionSuccess maps to doLoginLive.
                if (detail.getOnlive().equals("1")) {
                    if (!(detail.getBuy() == 1 || detail.getIsFree().equals("1"))) {
                        toast("请先报名");
                        return;
                    }
                    requestPermission(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.RECORD_AUDIO,
                    }, 1001);
                } else {
                    // When nothing is live, only a bought type-"4" package opens the recorded
                    // replay; for other types the click has no effect.
                    if (detail.getType().equals("4")) {
                        if (detail.getBuy() == 1) {
                            mIntent.putExtra("course_id", courseId);
                            mIntent.putExtra("course_name", courseName);
                            mIntent.putExtra("course_video_title", detail.getName());
                            mIntent.putExtra("course_video_id", detail.getRecordVideoId());
                            startActivity(mIntent, LiveVideoReplayActivity.class);
                        } else {
                            toast("请先报名");
                        }
                    }
                }
                break;
        }
    }


    private void getPackageDetail() {
        // Loads the package and, on success, stores it in both the static detail and this
        // instance's packageDetail, then redraws every detail view from it.
        APIUtils2.getInstance().getPackageDetail(mContext, packageId, new RxObserver<PackageDetail>(mContext) {
            @Override
            public void onSuccess(PackageDetail data, String message) {
                detail = data;
                packageDetail = data;
                isBuy = data.getBuy() == 1;
                packageType = data.getType();
                courseName = data.getCourseName();
                roomId = data.getRoomid();
                chapterId = data.getLiveChapters();
                // The last course flagged as selected wins. If none is flagged, courseId and
                // courseType keep whatever values they held before, possibly from another instance
                // or the empty default.
                for (PackageDetail.CourseListBean bean : data.getCourseList()) {
                    if (bean.isSelected()) {
                        courseId = bean.getId();
                        courseType = bean.getType();
                    }
                }
                // Snapshot of the selection, so onResume can restore it after another detail
                // screen has overwritten the statics.
                selectedCourseId = courseId;
                selectedCourseType = courseType;
                // Falls back to the ic_kczwt image if the picture fails to load.
                Glide.with(mContext).load(data.getPicture()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into(ivCourseImage);

                tvLiveCourseTitle.setText(data.getCourseName()); //课程标题
                tvTeacherName.setText(data.getTeacherName());   //老师名称
                initTeacherLabel(data.getTeacherTypes());       //老师标签

                // Live status badge: onlive "1" shows the live label with the animated GIF.
                // Otherwise type "5" hides the badge, and type "4" shows the replay label only
                // when a recorded video id exists. Other types leave the layout as inflated.
                if (data.getOnlive().equals("1")) {
                    rlLiveStatusLayout.setVisibility(View.VISIBLE);
                    tvLiveStatus.setText("正在直播");
                    givLive.setVisibility(View.VISIBLE);
                } else {
                    if (data.getType().equals("5")) {
                        rlLiveStatusLayout.setVisibility(View.GONE);
                    } else if (data.getType().equals("4")) {
                        if (TextUtils.isEmpty(data.getRecordVideoId())) {
                            rlLiveStatusLayout.setVisibility(View.GONE);
                        } else {
                            rlLiveStatusLayout.setVisibility(View.VISIBLE);
                            tvLiveStatus.setText("回放直播");
                            givLive.setVisibility(View.GONE);
                        }
                    }
                }

                // The countdown runs only for activity pricing, and not for type "4", whose
                // view shows the remaining seats. Otherwise the countdown and original-price
                // views are hidden.
                if (data.getIsActivity().equals("1")) {
                    tvCurrentText.setText("活动价");
                    tvCurrentPrice.setText("¥" + ToolUtil.formatDecimal(data.getActivityPrice()));  //活动价
                    if (!data.getType().equals("4")) {
                        countdownTime(data.getEndTimestamp());    //活动倒计时
                    }
                    tvOriginalPrice.setText("¥" + ToolUtil.formatDecimal(data.getPrice()));   //课程原价
                } else {
                    tvCurrentText.setText("原价");
                    tvCurrentPrice.setText("¥" + ToolUtil.formatDecimal(data.getPrice()));     //课程原价
                    tvRemainingTime.setVisibility(View.GONE); //活动倒计时
                    tvOriginalPrice.setVisibility(View.GONE); //课程原价
                }

                // An empty title falls back to the package name; a trailing space is added after
                // it before the organization tag is placed at the end.
                String course_name = data.getTitle().equals("") ? data.getName() : data.getTitle();
                tvCourseInfo.setTagsBackgroundStyle(R.drawable.shape_blue_5dp);
                tvCourseInfo.setTagsIndex(TagTextView.TAGS_INDEX_AT_END);
                tvCourseInfo.setSingleTagAndContent(data.getOrganization(), course_name + " ");     //课程简介
                tvPayNumber.setText("已有" + data.getBuyAmount() + "人购买");    //该课程购买人数

                // Type "4" reuses tvRemainingTime to show the seats left instead of a countdown,
                // and shows address and class time. The button color is left unchanged here,
                // unlike the other branch, where buy 0 gives a blue sign-up button and any other
                // value a grey "signed up" one.
                if (data.getType().equals("4")) {
                    tvPublicClassTips.setVisibility(View.VISIBLE);
                    tvRemainingTime.setVisibility(View.VISIBLE);
                    tvOfflineAddress.setVisibility(View.VISIBLE);
                    tvClassTime.setVisibility(View.VISIBLE);
                    tvRemainingTime.setText("剩" + data.getAmount() + "位置");
                    tvOfflineAddress.setText(data.getAddress());
                    tvClassTime.setText(data.getLiveTime());
                    tvGoSignUp.setText("定位费");
                } else {
                    tvGoSignUp.setText(data.getBuy() == 0 ? ("去报名") : ("已报名"));     //立即报名
                    tvGoSignUp.setBackgroundColor(data.getBuy() == 0 ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.cb));     //立即报名
                }

                // The validity line is hidden for types "2", "4" and "5" but is still filled in
                // below.
                tvValidPeriod.setVisibility(data.getType().equals("2") || data.getType().equals("5") || data.getType().equals("4") ? View.GONE : View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                // Teacher names are joined with two tabs each, trailing separator included.
                for (PackageDetail.TeacherListBean bean : data.getTeacherList()) {
                    stringBuilder.append(bean.getName()).append("\t\t");
                }
                tvCourseTeacher.setText(stringBuilder.toString());   //课程老师
                // The span starts at the length of the expiry text, so for an expiry text of
                // length 4 it covers indexes 4 to the end, which colors only the appended hours
                // suffix.
                builder = new SpannableStringBuilder(data.getExpires() + " (课时共" + data.getDuration() + "小时)");  //有效时间
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c9)),
                        data.getExpires().length(), builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvValidPeriod.setText(builder);

                // Gifts are joined with a full-width comma; the substring drops the last
                // separator. That is safe because this branch requires at least one gift. With no
                // gifts, the gift row keeps its layout visibility.
                if (data.getGiftList().size() > 0) {
                    llCourseGift.setVisibility(View.VISIBLE);   //课程赠品
                    StringBuilder sb = new StringBuilder();
                    for (CourseDetail.GiftBean bean : data.getGiftList()) {
                        sb.append(bean.getName()).append("，");
                    }
                    StringBuilder gift = new StringBuilder(sb.substring(0, sb.length() - 1));
                    tvCourseGift.setTagsBackgroundStyle(R.drawable.shape_dark_orange_3dp);
                    tvCourseGift.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                    tvCourseGift.setSingleTagAndContent("赠", " " + gift.toString());
                }
                // Rebuilds the tabs and pages for the loaded type, replacing any set from an
                // earlier load.
                initMenuViewPager(data.getType());//课程菜单

                // Only collect status "0" shows the unfollowed icon; any other value shows the
                // followed state.
                if (data.getCollectStatus().equals("0")) {
                    tvFocus.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu), null, null);
                    tvFocus.setText("关注");
                } else {
                    tvFocus.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu_on), null, null);
                    tvFocus.setText("已关注");
                }

                // Switches the status view to content only after every view above has been filled.
                multiStatusLayout.showFinished();
            }

            @Override
            public void onError(String code, String message) {
                // Hands the error to the status view, so a failed load shows in the page state and
                // not only as a message.
                showError(code, message, multiStatusLayout);
            }
        });
    }

    private void collectCourse() {
        // On success both the shared detail and the button switch to followed, so the next tap
        // takes the unfollow branch.
        APIUtils2.getInstance().collectCourse(mContext, packageId, new RxObserver<EmptyData>(mContext, true) {

            @Override
            public void onSuccess(EmptyData data, String message) {
                detail.setCollectStatus("1");
                tvFocus.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu_on), null, null);
                tvFocus.setText("已关注");
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void cancelCollectCourse() {
        // Unfollows through APIUtils rather than APIUtils2; on success it resets the status to "0"
        // and the button to unfollowed.
        APIUtils.getInstance().unCollent(mContext, packageId, new RxObserver<EmptyData>(mContext, true) {

            @Override
            public void onSuccess(EmptyData data, String message) {
                detail.setCollectStatus("0");
                tvFocus.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu), null, null);
                tvFocus.setText("关注");
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }


    public void getCourseShareInfo() {
        // Fills the shared share object with the title, description and URL from the server, then
        // shows the popup; later taps reuse the URL.
        APIUtils2.getInstance().getCourseShareInfo(mContext, packageId, new RxObserver<CourseShare>(mContext, true) {
            @Override
            public void onSuccess(CourseShare data, String message) {
                share.setTitle(data.getName());
                share.setDesc(data.getDescription());
                share.setUrl(data.getUrl());
                showSharePopup(share);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }


    public void entryCourse() {
        // Creates the order for the selected course id, not the package id; the returned order
        // replaces the field before the payment popup reads it.
        APIUtils2.getInstance().entryCourse(mContext, courseId, new RxObserver<CreateOrder>(mContext, true) {

            @Override
            public void onSuccess(CreateOrder info, String message) {
                order = info;
                // 创建订单后支付
                payPopup();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    public void orderPay() {
        // Requests payment parameters for the current order with the chosen payWay; a payWay other
        // than "1" or "2" gets a response with no further action.
        APIUtils2.getInstance().porderPay(mContext, order.getOrderId(), payWay, new RxObserver<PayInfo>(mContext, true) {
            @Override
            public void onSuccess(PayInfo info, String message) {
                switch (payWay) {
                    case "1":
                        // Saves the intent type before leaving for WeChat; the Alipay branch saves
                        // nothing.
                        HawkUtils.saveIntentType("offline_order");
                        initWeChatPay(info.getWeixinPay());
                        break;
                    case "2":
                        initAliPay(info.getAlipay());
                        break;
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void initWeChatPay(PayInfo.WeChatPay info) {
        // Copies each signed field from the server response into the WeChat request unchanged;
        // extData is a fixed marker.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.nonceStr = info.getNoncestr();
        req.packageValue = info.getPackageX();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.sign = info.getSign();
        req.timeStamp = info.getTimestamp();
        req.extData = "appdata";

        // Registers the server-supplied app id before sending, since the API was created without
        // one.
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    private void initAliPay(String orderId) {
        // Only Alipay result status "9000" marks the package bought; any other status leaves the
        // screen unchanged.
        AliPayHelper pay = new AliPayHelper(PackageDetailsActivity.this, orderId);
        pay.alipay();
        pay.setResultStatus(new AliPayHelper.returnResultStatus() {
            @Override
            public void returnInfo(Map<String, String> resultStatus) {
                if (resultStatus.get("resultStatus").equals("9000")) {
                    refreshBuyView();
                }
            }
        });
    }


    private void initTeacherLabel(String types) {
        // Splits the teacher type string into labels shown in a horizontal list; each load builds
        // a new adapter.
        List<String> listLabel = ToolUtils.strSplitLabel(types);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, listLabel) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext, R.color.c6));
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_white_3dp);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(manager);
        rvTeacherLabel.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating after the screen is gone.
        if (countDownUtils != null) countDownUtils.onDestroy();
    }

    private void countdownTime(long time) {
        // A single CountDownUtils is reused across reloads; start is called with the activity's
        // end timestamp.
        if (countDownUtils == null) countDownUtils = new CountDownUtils();
        countDownUtils.start(time, new CountDownUtils.OnCountDownCallBack() {
            @Override
            public void onProcess(String day, String hour, String minute, String second) {
                // With day "3", hour "05", minute "07" and second "09", the text is
                // "剩3天\t05:07:09". The first span covers index 1 to 2, the day digits. The second
                // starts at day.length()+2 = 3, so it covers the tab and the clock.
                builder = new SpannableStringBuilder("剩" + day + "天\t" + hour + ":" + minute + ":" + second);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)),
                        1, day.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)),
                        day.length() + 2, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRemainingTime.setText(builder);
            }

            @Override
            public void onFinish() {
                // Replaces the countdown with the ended label once time runs out.
                tvRemainingTime.setText("已结束");
            }
        });
    }


    private void initMenuViewPager(String type) {
        // Clearing the list in place matters because the adapter built below holds this same list.
        if (menuList.size() > 0) {
            menuList.clear();
        }
        // Type "4" gets only the details tab; other types get four tabs, matching the four pages
        // added below.
        if (type.equals("4")) {
            menuList.add(new MenuItem("详情", true));
        } else {
            menuList.add(new MenuItem("详情", true));
            menuList.add(new MenuItem("目录", false));
            menuList.add(new MenuItem("评价", false));
            menuList.add(new MenuItem("讲义", false));
        }
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_title_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                tv_title.setText(item.getTitle());
                // The chosen tab is black at 18sp with its underline shown; the others use c3 at
                // 16sp with no underline.
                tv_title.setTextColor(item.isChoose() ? ContextCompat.getColor(mContext, R.color.black) : ContextCompat.getColor(mContext, R.color.c3));
                tv_title.setTextSize(item.isChoose() ? 18 : 16);
                helper.setVisible(R.id.view_line, item.isChoose());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvDetailMenu.setLayoutManager(manager);
        rvDetailMenu.setAdapter(menuAdapter);

        if (fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (type.equals("4")) {
            fragmentList.add(CourseDetailsFragment.newInstance());
        } else {
            fragmentList.add(CourseDetailsFragment.newInstance());
            // The catalog, evaluation and courseware pages are created with argument 0.
            fragmentList.add(CourseCatalogsFragment.newInstance(0));
            fragmentList.add(CourseEvaluationsFragment.newInstance(0));
            fragmentList.add(CourseWaresFragment.newInstance(0));
        }
        // A new pager adapter each load, reset to the first page so it matches the first tab,
        // which starts chosen.
        pagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        vpCourseDetail.setAdapter(pagerAdapter);
        vpCourseDetail.setCurrentItem(0);
    }

    private void showSharePopup(Share share) {
        // Builds a new popup on each call and shows it at the bottom of the screen, anchored to
        // the toolbar.
        sharePopup = new SharePopup(mContext, share);
        sharePopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    private void payPopup() {
        // The popup shows the user's balance and the order amount. WeChat and Alipay set payWay
        // and call orderPay; union pay only shows a toast, and the learn-coin option does nothing.
        popup = new PaymentMethodPopup(mContext, order.getUserBalance(), order.getOrderMoney());
        popup.showAtLocation(tvGoSignUp, Gravity.BOTTOM, 0, 0);
        popup.setCallBackClickListener(new PaymentMethodPopup.CallBackClickListener() {

            @Override
            public void onWeChatPayClickListener() {
                payWay = "1";
                orderPay();
            }

            @Override
            public void onAliPayClickListener() {
                payWay = "2";
                orderPay();
            }

            @Override
            public void onUnionPayClickListener() {
                toast("未开通");
            }

            @Override
            public void onLearnCoinPayClickListener() {

            }
        });
    }

    private void refreshBuyView() {
        // Marks the package bought on this screen and in the shared statics without reloading from
        // the server.
        detail.setBuy(1);
        isBuy = true;
        tvGoSignUp.setText("已报名");
        tvGoSignUp.setBackgroundColor(getResources().getColor(R.color.cb));
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1001:
                // Uses the room and chapter from the last successful detail load.
                doLoginLive(roomId, chapterId);
                break;
        }
    }

    private void doLoginLive(String roomId, String chapterId) {
        // Loading shows until either login callback fires. The viewer token is the user's token
        // and the chapter id joined by a comma.
        showLoading();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(HawkUtils.getLogin().getNickname());
        loginInfo.setViewerToken(HawkUtils.getToken() + "," + chapterId);
        // The listener and login info must be set before startLogin. Both callbacks run navigation
        // and toasts through runOnUiThread.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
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
                runOnUiThread(new Runnable() {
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
