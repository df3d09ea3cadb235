/*
 * Shows a live-course screen: a horizontal strip of today's public classes above a paged,
 * filterable list of live courses, and routes a tapped course to login, a details screen or a live
 * room. initView builds both adapters and the local pay and date filter options, then doOperation
 * fetches the filter conditions, today's classes and the first list page. The filter fields are
 * shared state read by getLiveList, and filter changes go through loadLiveData, which resets
 * paging first. Entering a live room takes three steps in order: a click stores courseId, roomId
 * and chapterId, the permission request with code 1001 succeeds, and doLoginLive logs into DWLive
 * before starting LivePlayActivity.
 */
package com.valvador.app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.LiveCond;
import com.valvador.app.bean.LiveCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.LivePlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.AnchorTypePopup;
import com.valvador.app.widget.DateFilterPopup;
import com.valvador.app.widget.LiveStatusPopup;
import com.valvador.app.widget.PayTypePopup;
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
import com.google.android.material.appbar.AppBarLayout;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.datepick.DatePickView;
import com.library.android.widget.datepick.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingFragment extends BaseFragment {
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.rv_today_public_class)
    RecyclerView rvTodayPublicClass;
    @BindView(R.id.tv_label_type)
    TextView tvLabelType;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.rv_living_lesson)
    RecyclerView rvLivingLesson;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.abl_living_header)
    AppBarLayout ablLivingHeader;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusView;

    /**
     * Starts as an empty object and is replaced only by the category returned from
     * SwitchCourseActivity; until then requests use the categoryId read from HawkUtils storage in
     * initView.
     */
    private AllCourseCategory category;
    /**
     * Filter values passed to getLiveList. Each starts empty, and empty is also the value stored
     * when the user picks the first, all-inclusive entry of a filter, so the list request then
     * carries no restriction for it.
     */
    private String categoryId = "";
    private String liveStatus = "";
    private String free = "";
    private String anchorType = "";
    private String dateTime = "";
    /**
     * Copied from the clicked course just before the permission request and read again in
     * permissionSuccess and the login callback, because the permission result arrives later and
     * carries only the request code.
     */
    private String courseId = "";
    private String roomId = "";
    private String chapterId = "";


    /**
     * A new popup is built on every click of its filter label; these fields only keep the most
     * recent one.
     */
    private PayTypePopup payTypePopup;
    private DateFilterPopup dateFilterPopup;
    private LiveStatusPopup liveStatusPopup;
    private AnchorTypePopup anchorTypePopup;
    /**
     * Status and anchor-type options come from getLiveCond, while pay and date options are built
     * in initView. When a popup reports a pick, the list it hands back replaces the field, so the
     * next popup for that filter is built from the returned list and its choice flags.
     */
    private List<LiveCond.LiveStatus> liveStatusList;
    private List<LiveCond.AnchorTypes> anchorTypeList;
    private List<LiveCond.PayType> payTypeList;
    private List<LiveCond.PayType> dateList;

    /**
     * Each adapter is created over its list here, but setNewData later hands it the list from the
     * response, so the adapter's own data is what the screen shows.
     */
    private BaseQuickAdapter publicClassAdapter;
    private List<LiveCourse> publicClassList;
    private BaseQuickAdapter livingAdapter;
    private List<LiveCourse> livingList;

    /**
     * pageNum is 1-based and pageSize is both the request size and the full-page test in
     * getLiveList. loadMode 0 replaces the list and 1 appends to it; for example, after two
     * load-mores pageNum is 3, and a failed third load drops it back to 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads the
     * arguments.
     */
    public static LivingFragment newInstance() {
        Bundle args = new Bundle();
        LivingFragment fragment = new LivingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_living;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView from failing; onDestroyView unregisters, so a recreated view registers
        // again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        // The title text and categoryId are restored from HawkUtils storage, which
        // onActivityResult writes when the user switches category.
        category = new AllCourseCategory();
        tvCourseTitle.setText(HawkUtils.getCourseCategoryName());
        categoryId = HawkUtils.getCourseCategoryId();

        liveStatusList = new ArrayList<>();
        anchorTypeList = new ArrayList<>();

        // Pay options: the id becomes the free filter, with empty for all and "0" or "1" for the
        // other two. The first entry starts chosen to match the empty free field.
        payTypeList = new ArrayList<>();
        payTypeList.add(new LiveCond.PayType("", "全部"));
        payTypeList.add(new LiveCond.PayType("0", "付费"));
        payTypeList.add(new LiveCond.PayType("1", "可试听"));
        payTypeList.get(0).setChoice(true);

        // Both date options have empty ids because the date callback decides by position: position
        // 0 clears the date and position 1 opens the date picker.
        dateList = new ArrayList<>();
        dateList.add(new LiveCond.PayType("", "全部"));
        dateList.add(new LiveCond.PayType("", "指定日期"));
        dateList.get(0).setChoice(true);

        publicClassList = new ArrayList<>();
        // Binds a public-class card. The organization text is always shown; only its badge
        // background varies, with one drawable for the individual value, one for a specific school
        // name, and a grey one for any other value.
        publicClassAdapter = new BaseQuickAdapter<LiveCourse, BaseViewHolder>(R.layout.item_public_class, publicClassList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveCourse item) {
                switch (item.getOrganization()) {
                    case "个人":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_dark_orange_right_bottom_8dp);
                        break;
                    case "爱尔信网校":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_blue_right_bottom_8dp);
                        break;
                    default:
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_c2_right_bottom_8dp);
                        break;
                }
                // Glide shows the fallback image when the picture fails to load.
                Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_course_title, item.getName());
                helper.setText(R.id.tv_course_teacher, item.getTeacherName());
                initTeacherLabel(helper.getView(R.id.rv_teacher_label), item.getAnchorTypes());
                helper.setText(R.id.tv_class_start_time, item.getLiveTime() + "开课");
                helper.setText(R.id.tv_reservation_number, item.getSaleAmount() + "人购买");
                // A course that is live shows the living indicator and hides its start time. The
                // button reads enter-live when the course is bought or free, otherwise it shows
                // the reservation state; for example onlive "1", buy "0", isFree "0" and
                // reservationStatus "1" shows the already-reserved label.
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
                    // A course that is not live shows its start time and only the reservation
                    // state, even when bought or free.
                    helper.setGone(R.id.ll_living, false);
                    helper.setGone(R.id.tv_class_start_time, true);
                    if (item.getReservationStatus().equals("1")) {
                        helper.setText(R.id.tv_reservation, "已预约");
                    } else {
                        helper.setText(R.id.tv_reservation, "立即预约");
                    }
                }
                // Registers the button for child clicks so the OnItemChildClickListener in
                // initListener receives taps on it.
                helper.addOnClickListener(R.id.tv_reservation);
            }
        };
        // Today's classes scroll sideways in a single row.
        LinearLayoutManager publicManager = new LinearLayoutManager(mContext);
        publicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTodayPublicClass.setLayoutManager(publicManager);
        rvTodayPublicClass.setAdapter(publicClassAdapter);
        livingList = new ArrayList<>();
        livingAdapter = new BaseQuickAdapter<LiveCourse, BaseViewHolder>(R.layout.item_live_course, livingList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveCourse item) {
                switch (item.getOrganization()) {
                    case "个人":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_dark_orange_right_bottom_8dp);
                        break;
                    case "爱尔信网校":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_blue_right_bottom_8dp);
                        break;
                    default:
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_c2_right_bottom_8dp);
                        break;
                }
                // An empty live time shows a dash placeholder instead of blank text.
                helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getLiveTime()) ? "-- : --" : item.getLiveTime());
                helper.setText(R.id.tv_date, item.getLiveDate());
                // setGone with true makes the view visible, so the free badge appears only when
                // isFree is "1".
                helper.setGone(R.id.tv_class_type, item.getIsFree().equals("1"));
                helper.setText(R.id.tv_class_title, item.getName());
                helper.setText(R.id.tv_class_reserve, item.getSaleAmount() + "人\t\t已购买");
                Glide.with(mContext).load(item.getTeacherAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_class_teacher, item.getTeacherName());
                // A live course hides its time and date and shows the living indicator; otherwise
                // the reverse.
                if (item.getOnlive().equals("1")) {
                    helper.setGone(R.id.tv_time, false);
                    helper.setGone(R.id.tv_date, false);
                    helper.setGone(R.id.ll_living, true);
                } else {
                    helper.setGone(R.id.tv_time, true);
                    helper.setGone(R.id.tv_date, true);
                    helper.setGone(R.id.ll_living, false);
                }
                // The label row gets a new adapter on every bind, so a recycled row never keeps
                // the labels of the course bound before.
                initTeacherLabel(helper.getView(R.id.rv_teacher_label), item.getAnchorTypes());
            }
        };
        // The main live list uses the default vertical layout.
        rvLivingLesson.setLayoutManager(new LinearLayoutManager(mContext));
        rvLivingLesson.setAdapter(livingAdapter);
    }

    /**
     * Fires the three independent requests. Until getLiveCond succeeds, the status and anchor-type
     * lists stay empty and their filter labels only show a toast. This method runs again after a
     * category switch.
     */
    @Override
    public void doOperation(Context mContext) {
        getLiveCond();
        getTodayPublic();
        loadLiveData();
    }

    /**
     * Delivered on the main thread. The home event reloads today's classes and the live list with
     * the current filters but does not fetch the filter conditions again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent homeEvent) {
        if (homeEvent.getEventIntent().equals("home_event_home")) {
            getTodayPublic();
            loadLiveData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses. The title bar turns white past 260 pixels of collapse and the filter bar past
        // 500; at -300 the title is white while the filter bar still uses the window background.
        ablLivingHeader.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset > -260) {
                    rlTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.window_bg));
                } else {
                    rlTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }

                if (verticalOffset > -500) {
                    llFilterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.window_bg));
                } else {
                    llFilterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        // Routes a tap on a public class. Only a live course that is bought or free goes toward
        // the live room, and then only for a logged-in user; every other case opens the details
        // screen with the course id under course_id.
        rvTodayPublicClass.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveCourse item = (LiveCourse) adapter.getItem(position);
                if (item.getOnlive().equals("1")) {
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // Stored before the permission request because permissionSuccess is called
                        // later and receives only the request code.
                        courseId = item.getId();
                        roomId = item.getRoomid();
                        chapterId = item.getLiveChapters();

                        // The request code 1001 is what permissionSuccess matches to start the
                        // live login.
                        requestPermission(new String[]{Manifest.permission.CAMERA,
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
        // Taps on the card's button run the same routing as a tap on the card, so the button label
        // changes nothing about where the user is sent.
        rvTodayPublicClass.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveCourse item = (LiveCourse) adapter.getItem(position);
                if (item.getOnlive().equals("1")) {
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        courseId = item.getId();
                        roomId = item.getRoomid();
                        chapterId = item.getLiveChapters();

                        requestPermission(new String[]{Manifest.permission.CAMERA,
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
        // The main list uses the same routing as the public strip; its rows register no child
        // views, so only whole-item taps arrive here.
        rvLivingLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveCourse item = (LiveCourse) adapter.getItem(position);
                if (item.getOnlive().equals("1")) {
                    if (item.getBuy().equals("1") || item.getIsFree().equals("1")) {
                        if (!HawkUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        courseId = item.getId();
                        roomId = item.getRoomid();
                        chapterId = item.getLiveChapters();

                        requestPermission(new String[]{Manifest.permission.CAMERA,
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

        // Pull-to-refresh resets paging and reloads both sections, but unlike loadLiveData it
        // keeps the old rows on screen and shows no loading state until the new page replaces
        // them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                getTodayPublic();
                getLiveList();
            }
        });
        // pageNum is advanced before the request; getLiveList's onError steps it back if the page
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                pageNum++;
                getLiveList();
            }
        });
    }

    @OnClick({R.id.tv_course_title, R.id.tv_label_type, R.id.tv_live_type, R.id.tv_pay_type, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_title:
                // The result with code 1002 is handled in onActivityResult, which switches the
                // category.
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
            case R.id.tv_label_type:
                // Empty until getLiveCond succeeds, because that response adds the all entry too.
                if (anchorTypeList.size() <= 0) {
                    toast("暂无直播类型");
                    return;
                }
                tvLabelType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                anchorTypePopup = new AnchorTypePopup(mContext, anchorTypeList);
                anchorTypePopup.showAsDropDown(tvLiveType, 0, 0, Gravity.END);
                anchorTypePopup.setCallbackListener(new AnchorTypePopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.AnchorTypes> data, int position) {
                        tvLabelType.setText(data.get(position).getName());
                        // The anchor filter sends the chosen entry's name, not an id, and the all
                        // entry's name is turned into an empty value so no anchor filter is sent.
                        anchorTypeList = data;
                        anchorType = data.get(position).getName();
                        if (anchorType.equals("全部")) {
                            anchorType = "";
                        }
                        loadLiveData();
                    }

                    @Override
                    public void onDismissListener() {
                        tvLabelType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                break;
            case R.id.tv_live_type:
                if (liveStatusList.size() <= 0) {
                    toast("暂无直播类型");
                    return;
                }
                tvLiveType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                // The status filter sends the chosen entry's code; the all entry added by
                // getLiveCond has an empty code.
                liveStatusPopup = new LiveStatusPopup(mContext, liveStatusList);
                liveStatusPopup.showAsDropDown(tvLiveType, 0, 0, 0);
                liveStatusPopup.setCallbackListener(new LiveStatusPopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.LiveStatus> data, int position) {
                        tvLiveType.setText(data.get(position).getDesc());
                        liveStatusList = data;
                        liveStatus = data.get(position).getCode();
                        loadLiveData();
                    }

                    @Override
                    public void onDismissListener() {
                        tvLiveType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                break;
            case R.id.tv_pay_type:
                // No empty check is needed because the pay options are built locally in initView.
                tvPayType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                payTypePopup = new PayTypePopup(mContext, payTypeList);
                payTypePopup.showAsDropDown(tvLiveType, 0, 0, Gravity.END);
                payTypePopup.setCallbackListener(new PayTypePopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.PayType> data, int position) {
                        tvPayType.setText(data.get(position).getName());
                        payTypeList = data;
                        // free takes the option id: empty, "0" or "1".
                        free = data.get(position).getId();
                        loadLiveData();
                    }

                    @Override
                    public void onDismissListener() {
                        tvPayType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                break;
            case R.id.tv_time:
                tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                dateFilterPopup = new DateFilterPopup(mContext, dateList);
                dateFilterPopup.showAsDropDown(tvLiveType, 0, 0, Gravity.END);
                dateFilterPopup.setCallbackListener(new DateFilterPopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.PayType> data, int position) {
                        // Picking all clears the date, updates the label and reloads at once.
                        // Picking the specific-date entry opens the picker, and the label and list
                        // change only after a date is confirmed.
                        dateList = data;
                        if (position == 0) {
                            tvTime.setText(data.get(position).getName());
                            dateTime = "";
                            loadLiveData();
                        } else {
                            showDateDialog();
                        }
                    }

                    @Override
                    public void onDismissListener() {
                        tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView so the fragment gets no home events once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    private void showDateDialog() {
        // The picker's range starts at the current time and ends at a fixed date far in the
        // future.
        new DatePickView(mContext, 2, DateUtils.millionToYMDHM(new Date().getTime()), "2100-12-31 23:59").setOnSureListener(new DatePickView.OnSureListener() {
            @Override
            public void onDoneListener(Date date) {
                // The request uses a full year-month-day value while the label shows only month
                // and day.
                dateTime = ToolUtil.millionToYMD(date.getTime());
                tvTime.setText(ToolUtil.millionToMD(date.getTime()));
                loadLiveData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result is handled, so backing out of the category screen leaves every
        // filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
                    // The category is saved before the reload so initView restores it when the
                    // fragment is rebuilt; doOperation then fetches all three sections for the new
                    // id.
                    HawkUtils.saveCourseCategory(category.getId(), category.getName());
                    categoryId = category.getId();
                    tvCourseTitle.setText(category.getName());
                    doOperation(mContext);
                    break;
            }
        }
    }

    /**
     * 初始化主播标签
     *
     * @param labelAdapter   标签列表
     * @param anchorLabels   标签数据
     */
    private void initTeacherLabel(RecyclerView labelAdapter, String anchorLabels) {
        // Splits the label string with ToolUtils.strSplitLabel and binds each piece as a blue tag
        // in a horizontal row; the row gets a new layout manager and adapter on each call.
        List<String> mLabels = ToolUtils.strSplitLabel(anchorLabels);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, mLabels) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelAdapter.setLayoutManager(layoutManager);
        labelAdapter.setAdapter(adapter);
    }

    /**
     * Fetches the status and anchor-type options. Each list is cleared first, so running this
     * again after a category switch does not duplicate entries. An all entry with an empty value
     * is placed at index 0 and marked chosen, then the server's entries follow.
     */
    private void getLiveCond() {
        APIUtils2.getInstance().getLiveCond(mContext, new RxObserver<LiveCond>(mContext) {
            @Override
            public void onSuccess(LiveCond liveCond, String msg) {
                liveStatusList.clear();
                liveStatusList.add(0, new LiveCond.LiveStatus("", "全部"));
                liveStatusList.addAll(liveCond.getLiveStatus());
                liveStatusList.get(0).setChoice(true);

                anchorTypeList.clear();
                anchorTypeList.add(0, new LiveCond.AnchorTypes("", "全部", ""));
                anchorTypeList.addAll(liveCond.getAnchorTypes());
                anchorTypeList.get(0).setChoice(true);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * Loads today's public classes for categoryId. An empty result shows a placeholder message and
     * a non-empty one hides it; either way the adapter gets the new list.
     */
    private void getTodayPublic() {
        APIUtils.getInstance().getTodayPublic(mContext, categoryId, new RxObserver<List<LiveCourse>>(mContext) {
            @Override
            public void onSuccess(List<LiveCourse> t, String msg) {
                if (t.size() <= 0) {
                    tvLoadingText.setText("暂无今日公开课");
                    tvLoadingText.setVisibility(View.VISIBLE);
                } else {
                    tvLoadingText.setVisibility(View.GONE);
                }
                publicClassAdapter.setNewData(t);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the message text is replaced but its visibility is left as it was, so
                // it shows only if it was already visible.
                tvLoadingText.setText(msg);
            }
        });
    }

    /**
     * Used for every filter change: resets to page 1 in replace mode, clears the rows on screen
     * and shows the loading state before the request, so stale rows never sit beside new results.
     */
    private void loadLiveData() {
        loadMode = 0;
        pageNum = 1;
        livingAdapter.getData().clear();
        livingAdapter.notifyDataSetChanged();
        multiStatusView.showLoading();
        getLiveList();
    }

    /**
     * Requests one page with all current filters. In replace mode the page becomes the whole list
     * and an empty page shows the empty state; in append mode it is added to the end.
     */
    private void getLiveList() {
        APIUtils.getInstance().getLiveList(mContext, anchorType, categoryId, dateTime, free, liveStatus, pageNum, pageSize, new RxObserver<List<LiveCourse>>(mContext) {
            @Override
            public void onSuccess(List<LiveCourse> t, String msg) {
                if (loadMode == 0) {
                    if (t.size() <= 0) {
                        multiStatusView.showEmpty("暂无直播课程");
                    } else {
                        multiStatusView.showFinished();
                    }
                    livingAdapter.setNewData(t);
                } else {
                    livingAdapter.addData(t);
                }
                // A page shorter than pageSize ends paging; with pageSize 10, a page of 7 shows
                // the no-more state, while a page of 10 re-enables load-more, so a last page that
                // is exactly full leads to one extra request that returns nothing.
                if (t.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Rolling back a failed load-more makes the next attempt ask for the same page
                // again instead of skipping it.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusView);
            }

            // Runs when the request's progress ends and passes refreshLayout to showRefreshHide,
            // so the pull-to-refresh and load-more indicators are closed after the request
            // finishes.
            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only the live-room request code continues here; roomId and chapterId were stored by the
        // click that asked for permission.
        if (requestCode == 1001) {
            doLoginLive(roomId, chapterId);
        }
    }

    /**
     * Logs the viewer into the live room through DWLive. The login result is reported through the
     * listener, and the screen change and toast are posted with runOnUiThread.
     */
    private void doLoginLive(String roomid, String chapterId) {
        showLoading();
        LoginInfo info = new LoginInfo();
        info.setRoomId(roomid);
        info.setUserId("YOUR_CC_USER_ID");
        info.setViewerName(HawkUtils.getLogin().getNickname());
        // The viewer token joins the stored login token and the chapter id with a comma; a token
        // "abc" and chapter "12" give "abc,12".
        info.setViewerToken(HawkUtils.getToken() + "," + chapterId);
        DWLiveLoginListener listener = new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                hideLoading();
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // courseId is read when login finishes, so it is the course from the
                        // latest click that started a login.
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
        };
        // The listener and login info are handed to DWLive before startLogin, which begins the
        // login that reports back through that listener.
        DWLive.getInstance().setDWLiveLoginParams(listener, info);
        DWLive.getInstance().startLogin();
    }
}
