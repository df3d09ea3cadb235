/*
 * Hosts a live course room: it connects the live SDK's video, document, chat, announcement, vote
 * and co-hosting (RTC) callbacks to one screen and keeps their views in step. initView builds the
 * components and registers listeners with DWLiveCoreHandler. After that, stream and room callbacks
 * decide what is shown: the not-started or ended tip, the floating window holding either the
 * document or the video, the line and clarity pickers, and the RTC panel with its call timer.
 * Flags such as isFullScreen, isLivePlay and the RTC state are shared between click handlers and
 * SDK callbacks, and callbacks that touch views switch to the UI thread first.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.SimpleTextAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseShare;
import com.valvador.app.bean.DoVote;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Logon;
import com.valvador.app.bean.Share;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.jpush.ReceiverEvent;
import com.valvador.app.player.live.bean.LiveClarity;
import com.valvador.app.player.live.bean.LiveLine;
import com.valvador.app.player.live.view.FloatingPopupView;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.SoftKeyBoardListener;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.DoCoursePopup;
import com.valvador.app.widget.FullSharePopup;
import com.valvador.app.widget.LiveClarityLinePopup;
import com.valvador.app.widget.LiveEvaluationPopup;
import com.valvador.app.widget.SharePopup;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveMoreFunctionListener;
import com.bokecc.livemodule.live.DWLiveRTCListener;
import com.bokecc.livemodule.live.DWLiveRTCStatusListener;
import com.bokecc.livemodule.live.DWLiveVoteListener;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.chat.OnChatComponentClickListener;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.function.FunctionHandler;
import com.bokecc.livemodule.live.morefunction.announce.AnnounceLayout;
import com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.room.LiveRoomState;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.livemodule.utils.TimeUtil;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LivePlayActivity extends BaseActivity {

    @BindView(R.id.video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.rl_video_container)
    RelativeLayout rlVideoContainer;
    @BindView(R.id.live_room_view)
    LiveRoomLayout liveRoomView;
    @BindView(R.id.live_video_view)
    LiveVideoView liveVideoView;
    @BindView(R.id.ll_live_function)
    RelativeLayout llLiveFunction;
    @BindView(R.id.tv_live_tips)
    TextView tvLiveTips;
    @BindView(R.id.rl_live_bottom_layout)
    RelativeLayout rlLiveBottomLayout;
    @BindView(R.id.tv_chat_title)
    TextView tvChatTitle;
    @BindView(R.id.view_chat_line)
    View viewChatLine;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.view_notice_line)
    View viewNoticeLine;
    @BindView(R.id.vp_live_chat_notice)
    ViewPager vpLiveChatNotice;
    @BindView(R.id.live_rtc_view)
    RTCVideoLayout liveRtcView;
    @BindView(R.id.rv_live_layout)
    RelativeLayout rvLiveLayout;
    @BindView(R.id.rv_live_line)
    RecyclerView rvLiveLine;
    @BindView(R.id.rv_live_clarity)
    RecyclerView rvLiveClarity;
    @BindView(R.id.ll_clarity_line_layout)
    LinearLayout llClarityLineLayout;
    @BindView(R.id.ll_rtc_layout)
    LinearLayout llRtcLayout;
    @BindView(R.id.tv_rtc_un_tip)
    TextView tvRtcUnTip;
    @BindView(R.id.ll_rtc)
    LinearLayout llRTC;
    @BindView(R.id.tv_rtc_text)
    TextView tvRTCText;
    @BindView(R.id.tv_rtc_cancel)
    TextView tvRTCCancel;
    @BindView(R.id.ll_video_audio_rtc)
    LinearLayout llVideoAudioRtc;
    @BindView(R.id.tv_video_rtc)
    TextView tvVideoRtc;
    @BindView(R.id.tv_audio_rtc)
    TextView tvAudioRtc;
    @BindView(R.id.ll_apply_rtc)
    LinearLayout llApplyRTC;
    @BindView(R.id.tv_apply_rtc_text)
    TextView tvApplyRTCText;
    @BindView(R.id.tv_apply_rtc_cancel)
    TextView tvApplyRTCCancel;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_lianmai)
    ImageView ivLianmai;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_course_ware)
    ImageView ivCourseWare;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.iv_service)
    ImageView ivService;

    private KeyboardHeightProvider keyboardHeightProvider;//键盘高度工具类

    /**
     * Gets the root view in onResume and gives it up in onPause; it also delivers vote events to
     * dwLiveVoteListener.
     */
    FunctionHandler mFunctionHandler;
    /**
     * Created only when the stream reports not started and the room has a countdown enabled. It is
     * cancelled and nulled once the stream starts or the activity is destroyed.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds whichever of the document layout or the video container is not in the main area;
     * switchView and the room listener move views in and out of it.
     */
    private FloatingPopupView mLiveFloatingView;
    private AnnounceLayout mAnnounceLayout;

    /**
     * Pages of the chat/announcement pager, in the order they are added: chat first when the room
     * has a chat view, then the announcement layout. The pager adapter reads this list directly.
     */
    private List<View> liveViewList;
    private View mRootView;
    private LiveChatComponent mChatLayout;
    private LiveDocComponent mDocLayout;

    /**
     * Overwritten in initView by the "course_id" extra, so it is null if the launching intent did
     * not carry one.
     */
    private String courseId = "";
    private boolean isFullScreen;
    /**
     * True only between onStreamStart and onStreamEnd; it gates the clarity panel and whether
     * leaving asks for confirmation.
     */
    private boolean isLivePlay = false;
    private RoomInfo roomInfo;
    private List<LiveLine> liveLineList;
    /**
     * Index into liveLineList, passed straight to changePlaySource. liveLineName and clarityName
     * together form the "line - clarity" label on the room view.
     */
    private int liveLineIndex = 0;
    private String liveLineName = "主线路";
    private String clarityName = "原画";
    private List<LiveClarity> clarityList;
    private BaseQuickAdapter liveLineAdapter;
    private BaseQuickAdapter clarityAdapter;
    private LiveClarityLinePopup liveClarityLinePopup;
    /**
     * Set from onAllowRtc; when false the co-host button only shows a short tip. isClickRTC tracks
     * whether that button has opened the video/audio choice panel.
     */
    private boolean isOpenRTC = false;
    private boolean isClickRTC = false;
    private Timer cmTimer;
    private TimerTask cmTimerTask;
    /**
     * Seconds elapsed in the current call; startCmTimer resets it and each tick increments it.
     */
    private int cmCount;
    private boolean isRTCConnect;
    private Timer unRTCTipTimer;
    /**
     * Ticks left before the not-allowed tip hides; startUnRTCTipGoneTime resets it to 3 before
     * each run.
     */
    private int unRTCTipNum = 5;
    /**
     * True for a video call, false for audio. The button pressed chooses it, onEnterRTC then
     * overwrites it with the mode the SDK entered, and formatTime reads it for the label.
     */
    private boolean isVodRtc = false;
    /**
     * Non-null only while a ten-second offline watchdog is pending on cmTimer.
     */
    private TimerTask cm10sTimerTask;
    private Share share;//课程分享
    private LiveEvaluationPopup evaluationPopup;
    private DoCoursePopup doCoursePopup;
    /**
     * One instance reused across votes: onVoteStart overwrites its count and type, and the topic
     * button reopens the popup with the same object while isDoTopic is true.
     */
    private DoVote doVote;
    private boolean isDoTopic = false;
    /**
     * The function bar is hidden while either the emoji panel or the soft keyboard is showing;
     * showFunctionView checks both flags together.
     */
    private boolean isEmoShow = false;
    private boolean isSoftShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber is registered twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs mFunctionHandler and mRootView from initView. onPause removes the root view again,
        // so these calls pair up across each resume and pause.
        mFunctionHandler.setRootView(mRootView);
        // During an RTC call playback is not stopped in onPause, so it is restarted only when no
        // call is active. The start is posted on the root view with a 500 ms delay instead of
        // running inside onResume.
        if (!DWLiveCoreHandler.getInstance().isRtcing()) {
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    liveVideoView.start();
                }
            }, 500);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_play;
    }

    @Override
    public void initView(View view) {
        // Keeps the display on while watching; onBackFinish clears the flag again right after
        // finish().
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        courseId = getIntent().getStringExtra("course_id");
        mRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        liveRoomView.setPopView(liveVideoView);

        liveViewList = new ArrayList<>();
        //悬浮窗口
        mLiveFloatingView = new FloatingPopupView(mContext);
        mLiveFloatingView.setFloatDismissListener(floatDismissListener);

        mFunctionHandler = new FunctionHandler();
        mFunctionHandler.initFunctionHandler(this);
        mFunctionHandler.setDwLiveVoteListener(dwLiveVoteListener);

        //键盘辅助类
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // This listener fires on every layout pass of the content view and calls start() each
        // time. onPause clears the provider's observer and onDestroy closes it.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboardHeightProvider.start();
            }
        });

        // Order matters here: initComponents adds the chat page before initNoticeView adds the
        // announcement page, and both run before initViewPager sets the adapter whose count reads
        // liveViewList. ViewPager requires notifyDataSetChanged if the count changes after the
        // adapter is set.
        initRoomStatusListener();
        initComponents();
        initNoticeView();
        // Listeners are registered only when the core handler singleton exists; the same instance
        // is later asked for hasPdfView and isRtcing.
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler != null) {
            liveCoreHandler.setDwLiveRTCStatusListener(dwLiveRTCStatusListener);
            liveCoreHandler.setDwLiveRTCListener(dwLiveRTCListener);
            liveCoreHandler.setDwLiveMoreFunctionListener(dwLiveMoreFunctionListener);
        }
        roomInfo = DWLive.getInstance().getRoomInfo();

        doVote = new DoVote();//做题
        initViewPager();
        liveLineList = new ArrayList<>();
        // Both adapters bind the same label item: the chosen entry gets white text on the blue
        // shape, the others black text on the white shape.
        liveLineAdapter = new BaseQuickAdapter<LiveLine, BaseViewHolder>(R.layout.item_label, liveLineList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveLine item) {
                helper.setText(R.id.tv_label, item.getName());
                helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext, item.isChoice() ? R.color.white : R.color.black));
                helper.setBackgroundRes(R.id.tv_label, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveLine.setLayoutManager(linearLayoutManager);
        rvLiveLine.setAdapter(liveLineAdapter);

        clarityList = new ArrayList<>();
        clarityAdapter = new BaseQuickAdapter<LiveClarity, BaseViewHolder>(R.layout.item_label, clarityList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveClarity item) {
                helper.setText(R.id.tv_label, item.getClarity());
                helper.setTextColor(R.id.tv_label, ContextCompat.getColor(mContext, item.isChoice() ? R.color.white : R.color.black));
                helper.setBackgroundRes(R.id.tv_label, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
            }
        };
        LinearLayoutManager clarityLinearLayoutManager = new LinearLayoutManager(mContext);
        clarityLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLiveClarity.setLayoutManager(clarityLinearLayoutManager);
        rvLiveClarity.setAdapter(clarityAdapter);
        // Both arrays must be filled before setTextStatus runs, because it indexes them by tab
        // position; index 0 is the chat tab, index 1 the announcement tab.
        mTextMenu = new TextView[]{tvChatTitle, tvNoticeTitle};
        mViewMenu = new View[]{viewChatLine, viewNoticeLine};
        setTextStatus(textPosition);

        share = new Share();

        // The marquee shows the logged-in user's id, or a fixed label when there is no user info
        // or the id is empty.
        List<String> userNameList = new ArrayList<>();
        if(HawkUtils.getUserInfo() != null && !TextUtils.isEmpty(HawkUtils.getUserInfo().getId())){
            userNameList.add(HawkUtils.getUserInfo().getId());
        }else {
            userNameList.add("示例学堂");
        }
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(this, userNameList);
        marqueeView.setAdapter(simpleTextAdapter);
    }

    @Override
    public void doOperation(Context context) {
        // Registers this playback with the server only for logged-in users; both callbacks ignore
        // the result.
        if(HawkUtils.isLogin()){
            coursePlayLogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        rvLiveLine.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used both as the stored index and as the source index
                // for changePlaySource, so liveLineList must be in the same order as the SDK's
                // play sources.
                liveLineIndex = position;
                LiveLine liveLine = (LiveLine) adapter.getItem(position);
                liveLineName = liveLine.getName();

                // Exactly one entry ends up chosen. With three lines and a click on position 1,
                // entries 0 and 2 are cleared and entry 1 is set before the list is redrawn.
                for (int i = 0; i < liveLineList.size(); i++) {
                    if (i == position) {
                        liveLineList.get(i).setChoice(true);
                    } else {
                        liveLineList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // Picking closes the inline panel and rebuilds the room label from the new line
                // name and the clarity chosen earlier.
                llClarityLineLayout.setVisibility(View.GONE);
                liveRoomView.setQualityLineText(liveLineName + " - " + clarityName);
                DWLive.getInstance().changePlaySource(liveLineIndex);
            }
        });

        rvLiveClarity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveClarity liveClarity = (LiveClarity) adapter.getItem(position);
                clarityName = liveClarity.getClarity();
                for (int i = 0; i < clarityList.size(); i++) {
                    if (i == position) {
                        clarityList.get(i).setChoice(true);
                    } else {
                        clarityList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();

                llClarityLineLayout.setVisibility(View.GONE);
                liveRoomView.setQualityLineText(liveLineName + " - " + clarityName);
                // position indexes clarityList, which showClarityLine builds in the same order as
                // the SDK's quality list, so it maps straight to setQuality.
                DWLive.getInstance().setQuality(position);
            }
        });
    }

    @OnClick({R.id.iv_comment, R.id.iv_topic, R.id.ll_clarity_line_layout, R.id.tv_audio_rtc,
            R.id.tv_apply_rtc_cancel, R.id.tv_video_rtc, R.id.tv_rtc_cancel, R.id.iv_lianmai, R.id.rl_notice_layout,
            R.id.rl_chat_layout, R.id.iv_course_ware, R.id.iv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment://评论
                showCommentWindow();
                break;
            case R.id.iv_topic://做题
                // The topic button reopens the last vote only while a vote is running; otherwise
                // it shows a toast.
                if (isDoTopic) {
                    showDoCourseWindow(doVote);
                } else {
                    toast("主播未开放权限");
                }
                break;
            case R.id.iv_lianmai://申请连麦
                // When co-hosting is allowed, each press toggles the video/audio choice panel
                // using isClickRTC. When it is not, the tip is shown and later hidden by the
                // countdown in startUnRTCTipGoneTime.
                if (isOpenRTC) {
                    if (!isClickRTC) {
                        llRtcLayout.setVisibility(View.VISIBLE);
                        llVideoAudioRtc.setVisibility(View.VISIBLE);
                    } else {
                        llRtcLayout.setVisibility(View.GONE);
                        llVideoAudioRtc.setVisibility(View.GONE);
                    }
                    isClickRTC = !isClickRTC;
                } else {
                    llRtcLayout.setVisibility(View.VISIBLE);
                    tvRtcUnTip.setVisibility(View.VISIBLE);
                    startUnRTCTipGoneTime();
                }
                break;
            case R.id.iv_course_ware://课件
                mIntent.putExtra("course_id", courseId);
                startActivity(mIntent, LiveCourseWareActivity.class);
                break;
            case R.id.iv_service://客服
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true)
                        .setClickListener()
                        .show();
                break;
            case R.id.ll_clarity_line_layout:
                llClarityLineLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_chat_layout:
                // Tab clicks update textPosition, the tab styling and the pager together. The page
                // listener does the same on swipes, so all three stay in step.
                textPosition = 0;
                setTextStatus(0);
                vpLiveChatNotice.setCurrentItem(0);
                break;
            case R.id.rl_notice_layout:
                textPosition = 1;
                setTextStatus(1);
                vpLiveChatNotice.setCurrentItem(1);
                //关闭聊天组件
                if (mChatLayout != null) {
                    mChatLayout.hideView();
                }
                break;
            case R.id.tv_video_rtc:
                // isVodRtc must be set before connectRTC, which reads it both for the request and
                // for the applying text.
                isVodRtc = true;
                connectRTC();
                break;
            case R.id.tv_audio_rtc:
                isVodRtc = false;
                connectRTC();
                break;
            case R.id.tv_apply_rtc_cancel:
                // Withdraws a pending request and hides the whole RTC panel.
                DWLiveCoreHandler.getInstance().cancelRTCConnect();
                llApplyRTC.setVisibility(View.GONE);
                llRtcLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_rtc_cancel:
                // No views change here; the RTC listeners further down reset the call UI.
                DWLive.getInstance().disConnectSpeak();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEvent(ReceiverEvent event) {
        // Only this event type carries a login notice, which is parsed from JSON into Logon. A
        // notice whose authentication equals the token from HawkUtils is ignored. Code "103" shows
        // its message and finishes every activity except MainActivity.
        if (event.getEventType().equals("Receiver_EXTRA_EXTRA")) {
            Logon logon = new Gson().fromJson(event.getEventMessage(), Logon.class);
            if (logon.getAuthentication().equals(HawkUtils.getToken())) {
                return;
            }
            if(logon.getCode().equals("103")){
                toast(logon.getMessage());
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }
        }
    }

    /**
     * 直播或视频播放状态登录
     */
    private void coursePlayLogin(){
        APIUtils2.getInstance().coursePlayLogin(mContext, new RxObserver<EmptyData>(mContext) {

            @Override
            public void onSuccess(EmptyData emptyData, String message) {

            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * Fetches the title, description and url for this course, fills the shared share object and
     * then opens the share popup. onShare calls it only while no url is cached.
     */
    public void getCourseShareInfo() {
        APIUtils2.getInstance().getCourseShareInfo(mContext, courseId, new RxObserver<CourseShare>(mContext, true) {
            @Override
            public void onSuccess(CourseShare courseShare, String message) {
                share.setTitle(courseShare.getName());
                share.setDesc(courseShare.getDescription());
                share.setUrl(courseShare.getUrl());
                showSharePopup();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void showSharePopup() {
        // Full screen centres the full-screen share popup; portrait shows the regular one at the
        // bottom. ivComment only serves as the parent view for showAtLocation.
        if (isFullScreen) {
            new FullSharePopup(mContext, share).showAtLocation(ivComment, Gravity.CENTER, 0, 0);
        } else {
            new SharePopup(mContext, share).showAtLocation(ivComment, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showDoCourseWindow(DoVote doVote) {
        // A new popup is created on each call, and the field keeps only the latest one.
        doCoursePopup = new DoCoursePopup(mContext, doVote);
        doCoursePopup.showAtLocation(ivTopic, Gravity.BOTTOM, 0, 0);
    }

    private void showCommentWindow(){
        // The done callback posts the comment and grade; the other callback opens the full
        // evaluation list for this course.
        evaluationPopup = new LiveEvaluationPopup(mContext, "live_play");
        evaluationPopup.showAtLocation(ivComment, Gravity.BOTTOM, 0, 0);
        evaluationPopup.setOnClickListener(new LiveEvaluationPopup.OnClickListener() {
            @Override
            public void onDoneClickListener(String comment, String grade) {
                commentCourse(comment, grade);
            }

            @Override
            public void onAllEvaluationClickListener() {
                mIntent.putExtra("course_id", courseId);
                startActivity(mIntent, LiveAllEvaluationActivity.class);
            }
        });
    }

    private void commentCourse(String comment, String grade){
        // Arguments go in the order grade, course id, comment, which differs from this method's
        // own parameter order.
        APIUtils.getInstance().commentCourse(mContext,grade,courseId, comment, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                toast("评价成功");
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private View[] mViewMenu;
    private TextView[] mTextMenu;
    /**
     * Currently selected tab: 0 for chat, 1 for announcements.
     */
    private int textPosition = 0;

    private void initViewPager() {
        // The pages are the views in liveViewList themselves. instantiateItem adds the view and
        // returns it as the key, so isViewFromObject is a plain identity check, and destroyItem
        // removes the same view.
        vpLiveChatNotice.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return liveViewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(liveViewList.get(position));
                return liveViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(liveViewList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        //创建页卡切换监听
        vpLiveChatNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes keep textPosition and the tab styling in step with the pager.
                textPosition = position;
                setTextStatus(textPosition);
            }
        });
        vpLiveChatNotice.setCurrentItem(0);
    }

    /**
     * 设置文字选中状态和下方线是否可见
     */
    private void setTextStatus(int position) {
        // The selected tab gets colour c2, bold text and a visible underline; every other tab gets
        // c9, normal text and a hidden underline. For position 1 the announcement tab is
        // highlighted and the chat tab is reset.
        for (int i = 0; i < mTextMenu.length; i++) {
            if (position == i) {
                mTextMenu[i].setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                mTextMenu[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewMenu[i].setVisibility(View.VISIBLE);
            } else {
                mTextMenu[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                mTextMenu[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mViewMenu[i].setVisibility(View.GONE);
            }
        }
    }

    private void showClarityLine(int codeRate, List<QualityInfo> qualityInfoList) {

        // liveLineList is replaced by a new list built from the code rate rather than cleared in
        // place. The click listeners read the field, so they use the new list.
        liveLineList = ToolUtils.transformPlayLine(codeRate);
        liveLineAdapter.setNewData(liveLineList);

        // clarityList, in contrast, is refilled in place from each quality's description in the
        // SDK's order. With three qualities it holds three entries and only the first is marked
        // chosen; an empty quality list leaves nothing chosen.
        clarityList.clear();
        for (QualityInfo qualityInfo : qualityInfoList) {
            LiveClarity liveClarity = new LiveClarity(qualityInfo.getDesc(), false);
            clarityList.add(liveClarity);
        }
        if ( clarityList.size() > 0) {
            clarityList.get(0).setChoice(true);
        }
        clarityAdapter.setNewData(clarityList);
    }

    private void showFullClarityLinePopup() {
        // The popup is built from the current lists. Its callbacks write back the lists it
        // returns, so the inline pickers and the popup share selection state through these fields.
        liveClarityLinePopup = new LiveClarityLinePopup(mContext, liveLineList, clarityList);
        liveClarityLinePopup.showAtLocation(tvRtcUnTip, Gravity.CENTER, 0, 0);
        liveClarityLinePopup.setCallBackListener(new LiveClarityLinePopup.CallBackListener() {
            @Override
            public void liveLineListener(int position, String name, List<LiveLine> lineList) {
                liveLineIndex = position;
                liveLineName = name;
                liveLineList = lineList;
                liveRoomView.setQualityLineText(liveLineName + " - " + clarityName);
                // Same effect as the inline picker: the index selects the play source and the
                // label is rebuilt.
                DWLive.getInstance().changePlaySource(liveLineIndex);
            }

            @Override
            public void liveClarityListener(int position, String name, List<LiveClarity> liveClarityList) {
                clarityName = name;
                clarityList = liveClarityList;
                liveRoomView.setQualityLineText(liveLineName + " - " + clarityName);
                DWLive.getInstance().setQuality(position);
            }
        });
    }


    /**
     * When the floating window is closed, the room's switch text offers to reopen what was in it.
     * With video in the main area the document was floating, so OPEN_DOC is offered, and the other
     * way round.
     */
    private FloatingPopupView.FloatDismissListener floatDismissListener = new FloatingPopupView.FloatDismissListener() {

        @Override
        public void dismiss() {
            if (liveRoomView.viewState == LiveRoomState.VIDEO) {
                liveRoomView.setSwitchText(LiveRoomState.OPEN_DOC);
            } else if (liveRoomView.viewState == LiveRoomState.DOC) {
                liveRoomView.setSwitchText(LiveRoomState.OPEN_VIDEO);
            }
        }
    };

    //房间状态回调
    LiveRoomLayout.LiveRoomStatusListener roomStatusListener = new LiveRoomLayout.LiveRoomStatusListener() {

        @Override
        public void switchVideoDoc(LiveRoomState state) {
            DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
            if (liveCoreHandler == null) {
                return;
            }
            // Layout changes happen only when the room has a document view; otherwise there is
            // nothing to swap with the video.
            if (liveCoreHandler.hasPdfView()) {
                if (mLiveFloatingView == null) {
                    return;
                }

                // Can be called from SDK callbacks, so the view moves run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // VIDEO and DOC rebuild both areas through switchView. OPEN_DOC and
                        // OPEN_VIDEO only show the floating window again with the named view moved
                        // into it.
                        if (state == LiveRoomState.VIDEO) {
                            switchView(true);
                        } else if (state == LiveRoomState.DOC) {
                            switchView(false);
                        } else if (state == LiveRoomState.OPEN_DOC) {
                            mLiveFloatingView.show(mRootView);
                            // A view can have only one parent, so it is detached first; adding it
                            // while it is still attached would throw.
                            if (mDocLayout.getParent() != null) {
                                ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
                            }
                            mLiveFloatingView.addView(mDocLayout);
                        } else if (state == LiveRoomState.OPEN_VIDEO) {
                            mLiveFloatingView.show(mRootView);
                            if (rlVideoContainer.getParent() != null) {
                                ((ViewGroup) rlVideoContainer.getParent()).removeView(rlVideoContainer);
                            }
                            mLiveFloatingView.addView(rlVideoContainer);
                        }
                    }
                });

            }
        }

        @Override
        public void closeRoom() {
            // Closing from full screen only returns to portrait; only a close in the small layout
            // leaves the room.
            if (isFullScreen) {
                initSmallScreen();
            } else {
                onBackFinish();
            }
        }

        @Override
        public void liveClarityLine(int codeRate, List<QualityInfo> qualityInfoList) {
            // The lists are built only while either one is still empty, so later calls do not
            // reset a selection the user has made.
            if (liveLineList.size() <= 0 || clarityList.size() <= 0) {
                showClarityLine(codeRate, qualityInfoList);
            }

            // Before the stream plays, the lists may be filled but no picker is shown.
            if(!isLivePlay){
                return;
            }

            // Full screen uses a popup; portrait toggles the inline panel's visibility.
            if (isFullScreen) {
                showFullClarityLinePopup();
            } else {
                if (llClarityLineLayout.getVisibility() == View.VISIBLE) {
                    llClarityLineLayout.setVisibility(View.GONE);
                } else {
                    llClarityLineLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onShare() {
            // Uses the cached share data when it has a url; otherwise it fetches the data, and a
            // successful fetch opens the popup.
            if(share == null || share.getUrl() == null || share.getUrl().equals("")){
                getCourseShareInfo();
            }else{
                showSharePopup();
            }
        }

        @Override
        public void onClickDocScaleType(int position) {

        }

        @Override
        public void fullScreen() {
            // Toggles between the two layouts; each of them updates isFullScreen at its end.
            if (isFullScreen) {
                initSmallScreen();
            } else {
                initFullScreen();
            }
        }

        @Override
        public void kickOut() {
            //界面踢回处理
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The activity closes after a toast, with no confirmation dialog.
                    toast("您已经被踢出直播间");
                    finish();
                }
            });
        }

    };

    private void initRoomStatusListener() {
        // Nothing is connected if the room layout was not bound.
        if (liveRoomView == null) {
            return;
        }
        liveRoomView.setLiveRoomStatusListener(roomStatusListener);
        liveVideoView.setOnStreamCallback(onStreamCallback);
    }

    //播放视频流状态的回调
    LiveVideoView.OnStreamCallback onStreamCallback = new LiveVideoView.OnStreamCallback() {

        @Override
        public void onStreamEnd(boolean isError) {
            // isError chooses the message: true shows that the live has ended, false that it has
            // not started yet.
            isLivePlay = false;
            if (liveRoomView.getFullView() != null) {
                liveRoomView.getFullView().setVisibility(View.GONE);
            }
            tvLiveTips.setVisibility(View.VISIBLE);
            marqueeView.setVisibility(View.GONE);
            if (isError) {
                tvLiveTips.setText("直播已结束");
            } else {
                tvLiveTips.setText("直播未开始");
                // A countdown runs only when the room has one enabled. getLiveCountdown is in
                // seconds, so 90 becomes 90000 ms, and the tip is updated once a second until
                // onFinish hides it.
                if (roomInfo != null && roomInfo.getOpenLiveCountdown() == 1) {
                    long liveCountdown = roomInfo.getLiveCountdown() * 1000;
                    mCountDownTimer = new CountDownTimer(liveCountdown, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The remaining milliseconds go back to whole seconds for formatting,
                            // so 89500 ms shows as 89 s.
                            tvLiveTips.setText("倒计时  " + TimeUtil.getYearMonthDayHourMinuteSecond(LivePlayActivity.this, millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            tvLiveTips.setVisibility(View.GONE);
                        }
                    };
                    mCountDownTimer.start();
                }

            }
            // The floating window is closed when the stream stops.
            if (mLiveFloatingView != null) {
                mLiveFloatingView.dismiss();
            }
        }

        @Override
        public void onStreamStart() {
            isLivePlay = true;
            tvLiveTips.setVisibility(View.GONE);
            if (liveRoomView.getFullView() != null) {
                liveRoomView.getFullView().setVisibility(View.VISIBLE);
            }
            // A pending countdown is no longer needed once the stream is running.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }

            marqueeView.setVisibility(View.VISIBLE);

            // With a document view, the floating window is shown again and the layout is reapplied
            // for whichever view the room currently treats as main.
            if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                showFloatingDocLayout();
                roomStatusListener.switchVideoDoc(liveRoomView.isVideoMain());
            }

            DWLive.getInstance().getRoomInfo().getMultiQuality();
        }
    };


    //切换视频和文档在主画面与悬浮窗口中的位置
    private void switchView(boolean switchVideo) {

        // Both views are detached first so each can be added to its new parent.
        if (mDocLayout.getParent() != null) {
            ((ViewGroup) mDocLayout.getParent()).removeView(mDocLayout);
        }
        if (rlVideoContainer.getParent() != null) {
            ((ViewGroup) rlVideoContainer.getParent()).removeView(rlVideoContainer);
        }

        // During a call, the video container is invalidated when video becomes main. When the
        // document becomes main, its layout params are reset to MATCH_PARENT so it fills the main
        // area whatever size it had in the floating window.
        if (DWLiveCoreHandler.getInstance().isRtcing()) {//连麦
            if (switchVideo) {//文档显示在悬浮窗口
                mLiveFloatingView.addView(mDocLayout);
                // Index 0 places the main view beneath the other children of videoRoot. The
                // document is scrollable only while it is in the main area.
                videoRoot.addView(rlVideoContainer, 0);
                mDocLayout.setDocScrollable(false);

                rlVideoContainer.invalidate();// 刷新视频容器
            } else {//视频显示在悬浮窗口
                mLiveFloatingView.addView(rlVideoContainer);
                //文档重置大小
                ViewGroup.LayoutParams docParams = mDocLayout.getLayoutParams();
                docParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                docParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mDocLayout.setLayoutParams(docParams);
                videoRoot.addView(mDocLayout, 0);
                mDocLayout.setDocScrollable(true);
            }
        } else {//不连麦
            if (switchVideo) {
                mLiveFloatingView.addView(mDocLayout);
                videoRoot.addView(rlVideoContainer, 0);
                mDocLayout.setDocScrollable(false);

            } else {
                mLiveFloatingView.addView(rlVideoContainer);
                videoRoot.addView(mDocLayout, 0);
                mDocLayout.setDocScrollable(true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new orientation on to the floating window.
        if (mLiveFloatingView != null) {
            mLiveFloatingView.onConfigurationChanged(newConfig.orientation);
        }
    }

    /**
     * Returns to portrait: restores system bar fitting and the bottom area, drops the fullscreen
     * flag, sets the player area to 210dp high and tells the room view to leave full screen.
     */
    private void initSmallScreen() {
        initBarFitsSystemWindows(true);
        rlLiveBottomLayout.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rvLiveLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , (int) getResources().getDimension(R.dimen.dp_210)));
        liveRoomView.quitFullScreen();
        isFullScreen = false;
    }

    /**
     * Landscape full screen: hides the bottom tabs, sets the fullscreen flag and lets the player
     * area fill its parent.
     */
    private void initFullScreen() {
        initBarFitsSystemWindows(false);
        rlLiveBottomLayout.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rvLiveLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        isFullScreen = true;
    }

    /**
     * 检查连麦状态
     */
    private boolean initRTCCanStatus() {
        // Reports whether the core handler allows RTC and shows the matching icon; a missing
        // handler counts as not allowed.
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        boolean isAllowRTC = false;
        if (liveCoreHandler != null && liveCoreHandler.isAllowRtc()) {
            isAllowRTC = true;
            ivLianmai.setImageResource(R.mipmap.lianmai);
        } else {
            ivLianmai.setImageResource(R.mipmap.lianmai_off);
            isAllowRTC = false;
        }
        return isAllowRTC;
    }

    private void startUnRTCTipGoneTime() {
        // Each press restarts the tip countdown, and the old timer is cancelled first so only one
        // timer decrements unRTCTipNum. The task fires at once and then every second, so 3 becomes
        // 2, then 1, then 0, and the tip hides about two seconds after the press.
        unRTCTipNum = 3;
        if (unRTCTipTimer != null) {
            unRTCTipTimer.cancel();
        }
        unRTCTipTimer = new Timer();
        unRTCTipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        unRTCTipNum--;
                        if (unRTCTipNum == 0) {
                            tvRtcUnTip.setVisibility(View.GONE);
                            llRtcLayout.setVisibility(View.GONE);
                            if (unRTCTipTimer != null) {
                                unRTCTipTimer.cancel();
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 连麦
     */
    private void connectRTC() {
        // The request uses the chosen mode, and the choice panel is replaced by the applying row
        // with video or audio text.
        DWLiveCoreHandler.getInstance().startRTCConnect(isVodRtc);
        llVideoAudioRtc.setVisibility(View.GONE);
        tvApplyRTCText.setText((isVodRtc) ? "视频连麦申请中..." : "音频连麦申请中...");
        llApplyRTC.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every part of the RTC panel.
     */
    private void hideRTCLayout() {
        tvRtcUnTip.setVisibility(View.GONE);
        llVideoAudioRtc.setVisibility(View.GONE);
        llApplyRTC.setVisibility(View.GONE);
        llRTC.setVisibility(View.GONE);
        llRtcLayout.setVisibility(View.GONE);
    }

    private void startCmTimer() {
        // The count restarts at zero for each call while one Timer is reused. The previous task is
        // cancelled so only one ticker updates the text.
        cmCount = 0;
        if (cmTimer == null) {
            cmTimer = new Timer();
        }
        if (cmTimerTask != null) {
            cmTimerTask.cancel();
        }
        cmTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick shows the elapsed time and checks connectivity. While offline
                        // it arms a ten-second watchdog; reconnecting before the watchdog fires
                        // cancels it.
                        tvRTCText.setText(formatTime(cmCount++));
                        if (!ToolUtil.isConnected(mContext)) {
                            start10sTimerTask();
                        } else {
                            cancel10sTimerTask();
                        }
                    }
                });
            }
        };
        cmTimer.schedule(cmTimerTask, 0, 1000);
    }

    private void stopCmTimer() {
        if (cmTimerTask != null) {
            cmTimerTask.cancel();
        }
    }

    private void start10sTimerTask() {
        // Returns early so repeated offline ticks arm at most one watchdog.
        if (cm10sTimerTask != null) {
            return;
        }
        cm10sTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After ten seconds offline, the call is ended, the ticker is stopped and
                        // the watchdog is cleared so a later call can arm a new one.
                        DWLive.getInstance().disConnectSpeak();
                        stopCmTimer();
                        cancel10sTimerTask();
                    }
                });
            }
        };
        // Relies on cmTimer, which startCmTimer creates before any tick can call this.
        cmTimer.schedule(cm10sTimerTask, 10000);
    }

    private void cancel10sTimerTask() {
        // Nulling the field lets start10sTimerTask arm a new task next time.
        if (cm10sTimerTask != null) {
            cm10sTimerTask.cancel();
            cm10sTimerTask = null;
        }
    }

    private String formatTime(int value) {
        StringBuilder time = new StringBuilder();
        if (isVodRtc) {
            time.append("视频连麦中: ");
        } else {
            time.append("音频连麦中: ");
        }
        // Splits the seconds into minutes and seconds: 125 gives 2 and 5, shown as "02:05". Past
        // 99 minutes the minutes just grow wider, so 6000 gives "100:00".
        int m = value / 60;
        int s = value % 60;
        time.append(addZero(m)).append(":").append(addZero(s));
        return time.toString();
    }

    private String addZero(int value) {
        // Values of 9 or less get a leading zero, so 7 becomes "07" while 12 stays "12".
        String time = (value > 9) ? String.valueOf(value) : String.valueOf("0" + value);
        return time;
    }

    /**
     * 初始化聊天和文档画中画布局
     */
    private void initComponents() {

        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler == null) {
            return;
        }
        // Document and chat components are created only when the room provides them; without a
        // chat view, the announcement page is the pager's only page.
        if (liveCoreHandler.hasPdfView()) {
            initDocLayout();
        }
        if (liveCoreHandler.hasChatView()) {
            initChatLayout();
        }
        liveCoreHandler.hasQaView();
    }

    /**
     * 添加聊天组件
     */
    private void initChatLayout() {
        mChatLayout = new LiveChatComponent(this);
        mChatLayout.setPopView(mRootView);
        liveViewList.add(mChatLayout);
        mChatLayout.setOnChatComponentClickListener(new OnChatComponentClickListener() {
            @Override
            public void onClickChatComponent(Bundle bundle) {
                // Clicks carry their type in the bundle. Images open the detail screen with the
                // url as "imageUrl", links open through ACTION_VIEW, and other types or a null
                // bundle are ignored.
                if (bundle == null) {
                    return;
                }

                String type = bundle.getString("type");
                if ("content_image".equals(type)) {
                    mIntent.putExtra("imageUrl", bundle.getString("url"));
                    startActivity(mIntent, LiveImageDetailsActivity.class);
                } else if ("content_url".equals(type)) {
                    //打开网页
                    Uri uri = Uri.parse(bundle.getString("url"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            }
        });

        mChatLayout.setOnEmoShowListener(new LiveChatComponent.OnEmoShowListener() {
            @Override
            public void onEmoShowListener(boolean show) {
                // The emoji panel and the soft keyboard each set their own flag, then both use
                // showFunctionView to decide whether the bar is visible.
                isEmoShow = show;
                showFunctionView();
            }
        });

        SoftKeyBoardListener.setListener(LivePlayActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isSoftShow = true;
                showFunctionView();
            }

            @Override
            public void keyBoardHide(int height) {
                isSoftShow = false;
                showFunctionView();
            }
        });
    }

    private void showFunctionView() {
        // Posted to the UI thread so callers on any thread can use it; the bar is visible only
        // when neither panel is showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEmoShow || isSoftShow) {
                    llLiveFunction.setVisibility(View.GONE);
                } else {
                    llLiveFunction.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * 添加公告
     */
    private void initNoticeView() {
        mAnnounceLayout = new AnnounceLayout(mContext);
        // Added after the chat page, so it is page 1 when chat exists.
        liveViewList.add(mAnnounceLayout);
    }

    /**
     * 创建文档组件
     */
    private void initDocLayout() {
        // The document starts inside the floating window; switchView moves it later.
        mDocLayout = new LiveDocComponent(this);
        // 向悬浮窗口添加文档布局
        mLiveFloatingView.addView(mDocLayout);
    }

    /**
     * 显示文档
     */
    private void showFloatingDocLayout() {
        DWLiveCoreHandler liveCoreHandler = DWLiveCoreHandler.getInstance();
        if (liveCoreHandler == null) {
            return;
        }
        // The floating window is shown only when the room has a document view.
        if (liveCoreHandler.hasPdfView()) {
            mLiveFloatingView.show(mRootView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only a back press in the small layout starts leaving.
        if (isFullScreen) {
            initSmallScreen();
        } else {
            onBackFinish();
        }
    }

    private void onBackFinish() {
        // While the stream plays, leaving needs confirmation in a dialog that cannot be cancelled;
        // otherwise the activity finishes at once. Both paths clear the keep-screen-on flag.
        if (isLivePlay) {
            new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMsg("你确认结束观看吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }).show();
        } else {
            finish();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard observer and root view are released here and restored in onResume. Playback
        // keeps running during an RTC call.
        keyboardHeightProvider.clearObserver();
        mFunctionHandler.removeRootView();
        if (!DWLiveCoreHandler.getInstance().isRtcing()) {
            liveVideoView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        keyboardHeightProvider.close();//关闭键盘监听

        // A call still active here is ended and the video stopped, since onPause left both running
        // during the call.
        if (DWLiveCoreHandler.getInstance().isRtcing()) {
            DWLive.getInstance().disConnectSpeak();
            liveVideoView.stop();
        }
        if (liveRtcView != null) {
            liveRtcView.destroy();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Cancelling cmTimer also discards the ticker and any pending watchdog scheduled on it;
        // the field is nulled afterwards.
        if (cmTimer != null) {
            cmTimer.cancel();
            cmTimer = null;
        }
        if (unRTCTipTimer != null) {
            unRTCTipTimer.cancel();
        }
        if (liveVideoView != null) {
            liveVideoView.destroy();
        }
    }

    private DWLiveVoteListener dwLiveVoteListener = new DWLiveVoteListener() {
        @Override
        public void onVoteStart(int voteCount, int voteType) {
            // A vote start turns on the topic button, stores the count and type in the shared
            // doVote and opens the popup straight away.
            ivTopic.setImageResource(R.mipmap.ic_zuoti_on);
            isDoTopic = true;
            doVote.setVoteCount(voteCount);
            doVote.setVoteType(voteType);
            showDoCourseWindow(doVote);
        }

        @Override
        public void onVoteStop() {
            // After a stop, the topic button shows a toast instead of the popup.
            ivTopic.setImageResource(R.mipmap.ic_zuoti_off);
            isDoTopic = false;
        }

        @Override
        public void onVoteResult(JSONObject jsonObject) {

        }
    };

    /**
     * 连麦状态回调
     */
    DWLiveRTCStatusListener dwLiveRTCStatusListener = new DWLiveRTCStatusListener() {
        @Override
        public void onAllowRtc(final boolean isAllowRtc) {
            // Stored for the co-host button, and the icon is updated on the UI thread.
            isOpenRTC = isAllowRtc;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivLianmai.setImageResource(isAllowRtc ? R.mipmap.lianmai : R.mipmap.lianmai_off);
                }
            });
        }

        @Override
        public void onEnterRTC(boolean isVodRtc) {
            // The SDK's mode replaces the one chosen in the UI, so the call timer label matches
            // the real call type.
            LivePlayActivity.this.isVodRtc = isVodRtc;
            isRTCConnect = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvRtcUnTip.setVisibility(View.GONE);
                    llApplyRTC.setVisibility(View.GONE);
                    llRTC.setVisibility(View.VISIBLE);

                    // The in-call row replaces the applying row, and the counter starts from zero.
                    startCmTimer();
                }
            });
        }

        @Override
        public void onExitRTC() {
            isRTCConnect = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // After a call, the video/audio choice is shown again and the counter stops.
                    llVideoAudioRtc.setVisibility(View.VISIBLE);
                    llApplyRTC.setVisibility(View.GONE);
                    llRTC.setVisibility(View.GONE);
                    tvRtcUnTip.setVisibility(View.GONE);
                    stopCmTimer();
                }
            });
        }

        @Override
        public void onCloseSpeak() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the same set of views as hideRTCLayout.
                    tvRtcUnTip.setVisibility(View.GONE);
                    llVideoAudioRtc.setVisibility(View.GONE);
                    llApplyRTC.setVisibility(View.GONE);
                    llRTC.setVisibility(View.GONE);
                    llRtcLayout.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * 连麦回调监听
     */
    DWLiveRTCListener dwLiveRTCListener = new DWLiveRTCListener() {
        @Override
        public void onEnterSpeak(final boolean isVideoRtc, final boolean needAdjust, final String videoSize) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The layout is reapplied with the room's current state before the video view
                    // and the RTC layout switch into call mode.
                    roomStatusListener.switchVideoDoc(liveRoomView.viewState);
                    if (liveVideoView != null) {
                        liveVideoView.enterRtcMode(isVideoRtc);
                    }
                    if (liveRtcView != null) {
                        liveRtcView.enterSpeak(isVideoRtc, needAdjust, videoSize);
                    }
                }
            });
        }

        @Override
        public void onDisconnectSpeak() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveRtcView != null) {
                        liveRtcView.disconnectSpeak();
                    }

                    if (liveVideoView != null) {
                        // After a call, the layout is reapplied for the room's main view, and then
                        // the video view leaves call mode.
                        roomStatusListener.switchVideoDoc(liveRoomView.isVideoMain());
                        liveVideoView.exitRtcMode();
                    }
                }
            });

        }

        @Override
        public void onSpeakError(final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On an error, the RTC layout reports it and the video view leaves call mode
                    // without reapplying the layout.
                    if (liveRtcView != null) {
                        liveRtcView.speakError(e);
                    }
                    if (liveVideoView != null) {
                        liveVideoView.exitRtcMode();
                    }
                }
            });
        }
    };

    /**
     * 公告回调
     */
    DWLiveMoreFunctionListener dwLiveMoreFunctionListener = new DWLiveMoreFunctionListener() {
        @Override
        public void onAnnouncement(final boolean isRemove, final String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A removal clears the announcement page; any other update replaces its text.
                    if (isRemove) {
                        mAnnounceLayout.removeAnnounce();
                    } else {
                        mAnnounceLayout.setAnnounce(text);
                    }
                }
            });
        }

        @Override
        public void onPrivateChat(PrivateChatInfo privateChatInfo) {
        }

        @Override
        public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {
        }

        @Override
        public void jump2PrivateChat(ChatEntity chatEntity) {
        }
    };
}
