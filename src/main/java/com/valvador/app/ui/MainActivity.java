/*
 * Runs the app's main screen, which switches among five tab fragments in a pager that the user
 * cannot swipe, driven by a one-row tab bar. At startup, doOperation either fetches a guide
 * overlay or checks whether to show an ID-bind dialog. Both paths end in loadMainData, which runs
 * the notification prompt, the ad popup and the version check. The tab index in tabPosition is
 * shared by tab taps, EventBus HomeEvents, saved state and activity results. Scan results come
 * back through onActivityResult, and push broadcasts go to a receiver that is registered in
 * initView and unregistered in onDestroy.
 */
package com.valvador.app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.valvador.app.R;
import com.valvador.app.adapter.MainPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AdBean;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.GuidePage;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.MessageCenter;
import com.valvador.app.bean.ScanCode;
import com.valvador.app.bean.ShowDialog;
import com.valvador.app.bean.Version;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.home.CourseFragment;
import com.valvador.app.ui.home.HomeFragment;
import com.valvador.app.ui.home.LearnFragment;
import com.valvador.app.ui.home.LivingFragment;
import com.valvador.app.ui.home.MineFragment;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.login.ScanCodeLoginActivity;
import com.valvador.app.ui.order.CartOrderActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.ui.user.MessageCenterActivity;
import com.valvador.app.ui.user.SystemInformActivity;
import com.valvador.app.ui.user.more.SettingActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.utils.updater.ui.UpdateVersionShowDialog;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.DoingDialog;
import com.valvador.app.widget.IdBindDialog;
import com.valvador.ericsson.common.utils.NotificationUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.NoScrollViewPager;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * These ButterKnife-bound views are usable only after binding, which happens outside this
     * class; initToolbar and the API callbacks dereference them.
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.view_news_tips)
    View viewNewsTips;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_guide_image)
    ImageView ivGuideImage;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.rv_tab_menu)
    RecyclerView rvTabMenu;

    /**
     * The pager adapter is built once from fragmentList, so the pager pages follow the list order
     * exactly.
     */
    private MainPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * This holds the most recent category returned from a picker screen; the empty instance
     * created in initView is replaced on each successful result.
     */
    private AllCourseCategory category;
    private List<MenuItem> menuItemList;
    private BaseQuickAdapter menuAdapter;
    /**
     * This holds the last scan parsed from QR JSON; it is overwritten on each valid scan result.
     */
    private ScanCode scanCode;
    /**
     * This caches HawkUtils.isShowGuide() at doOperation time; it is not read again afterwards.
     */
    private boolean isShowGuide;
    /**
     * This holds the time in milliseconds of the last back press that showed the exit hint.
     * Starting at 0 makes the first press always exceed the 2000 ms window.
     */
    private double firstTime = 0;
    /**
     * This is the selected tab index. It is written by tab taps and HomeEvents, saved under
     * "current_id" and restored in onCreate.
     */
    private int tabPosition = 0;
    /**
     * This becomes true once the bind-dialog check has finished, on success or error, or once
     * loadMainData has run. Until then onResume does not repeat the check.
     */
    private boolean isDialogChecked = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initCurrentView below dereferences menuItemList and menuAdapter, so initView must have
        // built them by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt("current_id");
        }
        initCurrentView(tabPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the restored tab falls back to 0.
        outState.putInt("current_id", tabPosition);
    }

    @Override
    public void initView(View view) {
        initBarFitsSystemWindows(false);
        initToolbar(0);
        // Both lists are indexed by tab position and must keep the same order and length.
        // initToolbar and onHomeEvent also rely on 0 home, 1 course, 2 live, 3 mine; 4 is the learn tab.
        fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(CourseFragment.newInstance());
        fragmentList.add(LivingFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());
        fragmentList.add(LearnFragment.newInstance());
        menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(R.mipmap.tab_home_on, R.mipmap.tab_home_off, "首页"));
        menuItemList.add(new MenuItem(R.mipmap.tab_elective_on, R.mipmap.tab_elective_off, "选课"));
        menuItemList.add(new MenuItem(R.mipmap.tab_living_on, R.mipmap.tab_living_off, "直播"));
        menuItemList.add(new MenuItem(R.mipmap.tab_mine_on, R.mipmap.tab_mine_off, "我的"));
        menuItemList.add(new MenuItem(R.mipmap.tab_homework_on, R.mipmap.tab_homework_off, "题库"));
        // Item 0 is preselected so the bar shows the home tab before initCurrentView runs.
        menuItemList.get(0).setChoose(true);
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_main_menu, menuItemList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                if (item.isChoose()) {
                    helper.setImageResource(R.id.item_image, item.getImgS());
                    helper.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    helper.setImageResource(R.id.item_image, item.getImgN());
                    helper.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, R.color.c9));
                }
                helper.setText(R.id.item_title, item.getTitle());
            }
        };
        // Tab
        rvTabMenu.setLayoutManager(new GridLayoutManager(this, menuItemList.size()));
        rvTabMenu.setAdapter(menuAdapter);
        pagerAdapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The pager always starts at page 0 here; onCreate then moves it to any restored tab.
        viewPager.setCurrentItem(0);
        category = new AllCourseCategory();
        scanCode = new ScanCode();

        // The push SDK is initialised with the application context, so it keeps no reference to
        // this activity.
        JPushInterface.init(getApplicationContext());

        // This must stay paired with the unregisterReceiver call in onDestroy, which assumes the
        // receiver exists.
        registerMessageReceiver();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tabbar
        rvTabMenu.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabPosition = position;
                initCurrentView(tabPosition);
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        // When the guide is shown, the bind-dialog check and loadMainData are deferred until the
        // guide is closed, or run at once if the guide URL is empty.
        isShowGuide = HawkUtils.isShowGuide();
        if (isShowGuide) {
            getGuidePage();
        } else {
            isShowDialog();
        }
    }

    @Override
    protected void onResume() {
        // The flag is set before super.onResume so it is already true when fragments resume.
        isForeground = true;
        super.onResume();
        // The unread dot is refreshed on every resume, but only for logged-in users.
        if (HawkUtils.isLogin()) {
            getMessageCenter();
            // The server is asked again only after the first check has finished and the last
            // stored answer was 1. For example, if the server said 1 and the user returns from
            // binding, the check repeats; an answer of 0 then continues into loadMainData.
            if (isDialogChecked && HawkUtils.getIsShowDialog() == 1) {
                isShowDialog();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "logout" type is handled; re-applying the current tab refreshes the tab bar and
        // toolbar for the new login state.
        if (!TextUtils.isEmpty(intent.getStringExtra("intent_type"))) {
            String type = intent.getStringExtra("intent_type");
            if (type.equals("logout")) {
                initCurrentView(tabPosition);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or scan returns without touching any stored category or scan.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // Request 1002 returns a course category; it is persisted before the view refresh so
            // the tab fragments can read the saved value.
            case 1002:
                category = (AllCourseCategory) intent.getSerializableExtra("course_category_info");
                HawkUtils.saveCourseCategory(category.getId(), category.getName());
                initCurrentView(tabPosition);
                break;
            case 1006:
                category = (AllCourseCategory) intent.getSerializableExtra("course_category_info");
                // The learn tab needs a concrete subject, so a null or empty id shows a toast and
                // keeps the previously saved learn category.
                if (category.getId() == null || category.getId().equals("")) {
                    toast("请选择具体科目");
                    return;
                }
                HawkUtils.saveLearnCategory(category.getId(), category.getName());
                initCurrentView(tabPosition);
                break;
            // Request 1007 returns the live category; it is persisted the same way as the course
            // category.
            case 1007:
                category = (AllCourseCategory) intent.getSerializableExtra("course_category_info");
                HawkUtils.saveLiveCategory(category.getId(), category.getName());
                initCurrentView(tabPosition);
                break;
            // Request 1009 is the QR scanner started in initScanCode; the decoded text arrives in
            // the "codedContent" extra.
            case 1009:
                String json = intent.getStringExtra("codedContent");
                if (ToolUtils.strIsJson(json)) {
                    scanCode = new Gson().fromJson(json, ScanCode.class);
                    // Type 2 opens course playback and type 1 starts a scan login; any other type
                    // is silently ignored.
                    switch (scanCode.getType()) {
                        case 2:
                            mIntent.putExtra("course_id", scanCode.getCourseId());
                            mIntent.putExtra("course_chapter_id", scanCode.getChapterId());
                            // The purchase flag is true only when the scanned buy value is exactly
                            // 1.
                            mIntent.putExtra("is_buy", scanCode.getBuy() == 1);
                            mIntent.putExtra("course_title", scanCode.getCourseName());
                            mIntent.putExtra("teacher_name", scanCode.getTeacherName());
                            mIntent.putExtra("course_video_id", scanCode.getVid());
                            startActivity(mIntent, CourseWatchPlayActivity.class);
                            break;
                        case 1:
                            mIntent.putExtra("login_code", scanCode.getCode());
                            startActivity(mIntent, ScanCodeLoginActivity.class);
                            break;
                    }
                } else {
                    toast("未识别扫码结果");
                }
                break;
        }
    }

    /**
     * The handler runs on the main thread because it changes views; unrecognised intent strings
     * change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        if (event.getEventIntent().equals("home_event_home")) {
            tabPosition = 0;
            initCurrentView(tabPosition);
            // Going back to the home tab also repeats the bind-dialog check.
            isShowDialog();
        } else if (event.getEventIntent().equals("home_event_course")) {
            tabPosition = 1;
            initCurrentView(tabPosition);
            // A plain string event is posted so that subscribers on the course tab can reload
            // after the switch.
            EventBus.getDefault().post("update_course_tab");
        } else if (event.getEventIntent().equals("home_event_live")) {
            tabPosition = 2;
            initCurrentView(tabPosition);
        }
    }

    private void initCurrentView(int tabPosition) {
        // Exactly one item is marked as chosen; an index outside 0 to 4 leaves none chosen.
        for (int i = 0; i < menuItemList.size(); i++) {
            if (i == tabPosition) {
                menuItemList.get(i).setChoose(true);
            } else {
                menuItemList.get(i).setChoose(false);
            }
        }
        // A full refresh is needed because two items change at once, the old selection and the new
        // one.
        menuAdapter.notifyDataSetChanged();
        initToolbar(tabPosition);
        // The pager jumps without a smooth scroll, matching the non-swipeable pager.
        viewPager.setCurrentItem(tabPosition, false);
    }

    @OnClick({R.id.iv_news, R.id.iv_shopping_cart, R.id.iv_scan_code, R.id.iv_setting, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        // Every button in this group requires login; a logged-out user is sent to the login screen
        // instead.
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_news:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_shopping_cart:
                startActivity(CartOrderActivity.class);
                break;
            case R.id.iv_scan_code:
                // Request code 1010 is answered in permissionSuccess, which opens the scanner.
                requestPermission(new String[]{Manifest.permission.CAMERA}, 1010);
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_sign_in:
                signIn();
                break;
        }
    }

    @OnClick(R.id.iv_online_customer_service)
    public void onViewClicked() {
        showServiceDialog();
    }

    /**
     * Both buttons hide the guide overlay, and only "no prompt" persists the choice so that
     * doOperation skips the guide next time. Either way the startup flow then continues as in the
     * empty-URL branch of getGuidePage.
     */
    @OnClick({R.id.tv_close, R.id.tv_no_prompt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                rlGuide.setVisibility(View.GONE);
                break;
            case R.id.tv_no_prompt:
                rlGuide.setVisibility(View.GONE);
                HawkUtils.saveIsShowGuide(false);
                break;
        }
        if (HawkUtils.isLogin()) {
            isShowDialog();
        } else {
            loadMainData();
        }
    }

    private void loadMainData() {
        // Setting the flag here lets onResume repeat the dialog check later, even for users who
        // never reached isShowDialog.
        isDialogChecked = true;
        initNotification();
        getHomeAdPop();
        loadVersionInfo();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only the camera request triggers the scanner; other granted codes go only to the base
        // class.
        if (requestCode == 1010) initScanCode();
    }

    private void initScanCode() {
        Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true); //是否播放扫描声音
        config.setShake(true); //是否震动
        config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
        // Barcode decoding is off, so only QR codes produce a result for case 1009.
        config.setDecodeBarCode(false); //是否扫描条形码
        config.setReactColor(R.color.blue);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        // The scanner reads its configuration from the "zxingConfig" extra and returns the result
        // to onActivityResult with code 1009.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 1009);
    }

    private void showServiceDialog() {
        new CustomerServiceDialog.Builder(mContext)
                .setCancelable(true)
                .setClickListener()
                .show();
    }

    /**
     * The sign-in text is visible only on the home tab (0) and the settings icon only on the mine
     * tab (3); tabs 1 and 2 hide both.
     */
    private void initToolbar(int type) {
        switch (type) {
            case 0:
                ivSetting.setVisibility(View.GONE);
                tvSignIn.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                ivSetting.setVisibility(View.GONE);
                tvSignIn.setVisibility(View.GONE);
                break;
            case 3:
                ivSetting.setVisibility(View.VISIBLE);
                tvSignIn.setVisibility(View.GONE);
                break;
        }
    }

    // 通知
    private void initNotification() {
        // The prompt appears only when notifications are disabled; it cannot be cancelled by
        // touching outside, and the negative button just closes it.
        if (!NotificationUtil.isNotificationEnable(mContext)) {
            new AlertDialog.Builder(mContext)
                    .setMsg("检测到您没有打开通知权限，是否去打开")
                    .setCancelable(false)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openNotificationSetting();
                        }
                    })
                    .show();
        }
    }

    /**
     * From Android O onward the standard package extra is used; from Lollipop up to N the same
     * action takes "app_package" and "app_uid" extras, and older versions open the app details
     * page. The shared mIntent is reused and NEW_TASK is set before launching.
     */
    private void openNotificationSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            mIntent.putExtra("app_package", getPackageName());
            mIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            mIntent.setData(uri);
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * 极光推送
     */
    public static boolean isForeground = false;

    /**
     * The receiver reacts only to broadcasts carrying this exact action string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.valvador.app.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority affects only ordered broadcasts, where it lets this receiver run early.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * The class is static so it holds no reference to the enclosing activity.
     */
    public static class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + message + "\n");
                // The extras line is added only when extras are non-empty, while the message line
                // is always added, even when the message is null.
                if (!TextUtils.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching its registration in
        // initView.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Two presses within 2000 ms finish the activity. For example, a press at t=10000 gives a gap
     * of 10000 from 0, so the hint shows and firstTime becomes 10000. A press at 11500 then gives
     * 1500 and finishes, while a press at 12500 would give 2500 and show the hint again.
     */
    @Override
    public void onBackPressed() {
        double secondTime = System.currentTimeMillis();
        double spaceTime = secondTime - firstTime;
        if (spaceTime > 2000) {
            toast("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    /************************************************************** API ***************************************************************/

    private void getGuidePage() {
        APIUtils.getInstance().getGuidePage(mContext, new RxObserver<GuidePage>(mContext) {
            @Override
            public void onSuccess(GuidePage guidePage, String msg) {
                if (TextUtils.isEmpty(guidePage.getGuidePageUrl())) {
                    if (HawkUtils.isLogin()) {
                        isShowDialog();
                    } else {
                        loadMainData();
                    }
                } else {
                    Glide.with(mContext).load(guidePage.getGuidePageUrl()).into(ivGuideImage);
                    rlGuide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                loadMainData();
            }
        });
    }

    private void getHomeAdPop() {
        APIUtils2.getInstance().getHomeAdPop(mContext, new RxObserver<List<AdBean>>(mContext) {
            @Override
            public void onSuccess(List<AdBean> list, String msg) {
                // Only the first ad is shown; an empty list shows nothing.
                if (list.size() > 0) {
                    showAdDialog(list.get(0));
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void getMessageCenter() {
        APIUtils.getInstance().getMessageCenter(mContext, new RxObserver<MessageCenter>(mContext) {
            @Override
            public void onSuccess(MessageCenter center, String msg) {
                // The unread dot is hidden only when all four categories report zero.
                if (center.getCourse().getCount() == 0 && center.getQa().getCount() == 0 && center.getLive().getCount() == 0 && center.getSystem().getCount() == 0) {
                    viewNewsTips.setVisibility(View.GONE);
                } else {
                    viewNewsTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * 版本信息
     */
    private void loadVersionInfo() {
        String versionLocal = ToolUtil.getVersionName(mContext);
        APIUtils.getInstance().versionUpdate(mContext, "Android", versionLocal, new RxObserver<Version>(mContext) {
            @Override
            public void onSuccess(Version version, String msg) {
                if (null != version && !version.getVersion().equals("") &&
                        !version.getVersion().equals(ToolUtil.getVersionName(mContext))) {
                    UpdateVersionShowDialog.show(MainActivity.this, version);
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * 签到
     */
    private void signIn() {
        APIUtils.getInstance().sign(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // The server's message is shown as is on success.
                MainActivity.this.toast(msg);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * 首页弹窗
     */
    private void showAdDialog(AdBean data) {
        new DoingDialog.Builder(mContext)
                .setImageUrl(data.getPicture())
                .setCancelListener()
                .setDoneListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (data.getType()) {
                            case "1":
                                Uri uri = Uri.parse(data.getLinkUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                break;
                            case "2":
                                mIntent.putExtra("web_view_id", data.getId());
                                mIntent.putExtra("intent_type", "home_info");
                                startActivity(mIntent, SystemInformActivity.class);
                                break;
                            case "3":
                            case "4":
                                mIntent.putExtra("course_id", data.getDetailId());
                                startActivity(mIntent, PackageDetailsActivity.class);
                                break;
                            case "5":
                                mIntent.putExtra("teacher_id", data.getDetailId());
                                startActivity(mIntent, TeacherHomepageActivity.class);
                                break;
                        }
                    }
                }).show();
    }


    /**
     * 是否显示弹框
     */
    private void isShowDialog() {
        APIUtils.getInstance().isShowDialog(mContext, new RxObserver<ShowDialog>(mContext) {
            @Override
            public void onSuccess(ShowDialog showDialog, String msg) {
                isDialogChecked = true;
                HawkUtils.saveIsShowDialog(showDialog.getIsShowDialog());
                if (showDialog.getIsShowDialog() == 1) {
                    new IdBindDialog.Builder(mContext)
                            .setCancelable(false)
                            .setCancelListener()
                            .show();
                } else {
                    loadMainData();
                }
            }

            @Override
            public void onError(String code, String message) {
                isDialogChecked = true;
                Log.e(MainActivity.this.TAG, message);
            }
        });
    }

}
