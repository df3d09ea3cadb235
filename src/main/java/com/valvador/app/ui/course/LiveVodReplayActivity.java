/*
 * Plays a video, or only its audio, full screen in landscape through a DWIjkMediaPlayer that draws
 * on a TextureView. initView reads the video id and title and sets up the views, the player
 * listeners and a network receiver. playVideoOrAudio then resets and prepares the player, and
 * onPrepared seeks to a kept position, sizes the view and starts the one-second VideoTask. That
 * task drives the progress bar, subtitles, question popups, exercise dialogs and the trial cutoff.
 * Fields such as lastPlayPosition, switchDefPos, isPrepared and currentPosition carry state across
 * reloads after errors, network changes and definition switches. Each Timer task posts its work to
 * the UI thread.
 */
package com.valvador.app.ui.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.Logon;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.jpush.ReceiverEvent;
import com.valvador.app.player.vod.bean.Exercise;
import com.valvador.app.player.vod.bean.Question;
import com.valvador.app.player.vod.dialog.DoExerciseDialog;
import com.valvador.app.player.vod.dialog.ExerciseGuideDialog;
import com.valvador.app.player.vod.dialog.IsUseMobileNetworkDialog;
import com.valvador.app.player.vod.dialog.SelectDefinitionDialog;
import com.valvador.app.player.vod.dialog.SelectSpeedDialog;
import com.valvador.app.player.vod.dialog.ShowExeDialog;
import com.valvador.app.player.vod.inter.ExeOperation;
import com.valvador.app.player.vod.inter.ExercisesContinuePlay;
import com.valvador.app.player.vod.inter.IsUseMobieNetwork;
import com.valvador.app.player.vod.inter.SelectDefinition;
import com.valvador.app.player.vod.inter.SelectSpeed;
import com.valvador.ericsson.widget.HotspotSeekBar;
import com.valvador.ericsson.utils.MultiUtils;
import com.valvador.app.player.vod.view.QAView;
import com.valvador.app.player.vod.view.SubtitleView;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.utils.HawkUtils;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MarqueeInfo;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnAuthMsgListener;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnExercisesMsgListener;
import com.bokecc.sdk.mobile.play.OnHotspotListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.bokecc.sdk.mobile.play.OnQAMsgListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.google.gson.Gson;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.utils.ToastUtil;
import com.library.android.widget.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * The activity is its own listener for clicks, surface texture events, player callbacks, SDK play
 * errors and the accelerometer, so those registrations pass this. The seek bar and the video
 * container use anonymous listeners instead.
 */
public class LiveVodReplayActivity extends BaseActivity implements View.OnClickListener, TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener, SensorEventListener {

    private TextView tv_video_title, tv_play_speed, tv_play_definition, tv_error_info, tv_operation, tv_watch_tip;
    private ImageView iv_back, iv_play_pause, iv_lock_or_unlock;
    private LinearLayout ll_load_video, ll_progress_and_fullscreen, ll_speed_def_select, ll_play_error, ll_audio_view, ll_title_and_audio,
            ll_pre_watch_over, ll_rewatch, ll_volume, ll_brightness;
    private RelativeLayout rl_play_video;

    /**
     * Given the player in initPlayer through getSubtitlesInfo, and advanced once a second from
     * VideoTask with the current position in milliseconds.
     */
    private SubtitleView sv_subtitle;
    //视频id
    private String videoPlayId = "";
    //视频标题
    private String videoTitle = "";
    //是否全屏，默认全屏
    private boolean isFullScreen = true;
    // 是否准备完成
    private boolean isPrepared = false;
    // 播放器对象
    private DWIjkMediaPlayer player;
    // 播放进度的定时器
    private Timer timer;
    //定时器任务
    private VideoTask videoTask;
    //进度条
    private HotspotSeekBar sb_portrait_progress;
    //当前播放时间
    private TextView tv_portrait_current_time;
    //视频总时间
    private TextView tv_portrait_video_time;
    //AudioManager 提供模式和响铃模式以及音量控制
    private AudioManager audioManager;
    // 最大音量
    private int maxVolume;
    // 当前音量
    private int currentVolume;
    // 记录播放位置,以便恢复播放
    private int lastPlayPosition = 0;
    // 当前播放进度
    private long currentPosition = 0;
    // 视频总时长
    private long videoDuration = 0;
    // 记录播放速度
    private float currentSpeed = 1f;
    // 记录当前清晰度, 默认 NORMAL_DEFINITION：普清
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
    // 用来存储播放界面
    private Surface playSurface;
    // 用来存储清晰度列表
    private Map<String, Integer> definitions;
    // 横屏时 高度
    private int landScapeHeight;
    // 横屏时 距离上部的距离
    private int landScapeMarginTop;
    // 视频显示视图
    private TextureView tv_video;
    // 切换清晰度前的播放位置，0表示正常播放
    private long switchDefPos = 0;
    // 定时器，用于隐藏控制View
    private Timer hideTimer;
    // 隐藏控制View任务
    private ControlHideTask controlHideTask;
    //练习时间点
    private int exerciseTimePoint;
    //练习列表
    private List<Exercise> exercises;
    //是否展示是否做题的对话框
    private boolean isShowConfirmExerciseDialog = false;
    //返回继续听的位置
    private int returnListenTime = 0;
    //是否锁定操作区域
    private boolean isLock = false;
    //隐藏控制view时长，默认5秒
    private int controlHide = 5;
    //是否播放视频，默认true
    private boolean isPlayVideo = true;
    //是否允许播放完整视频
    private int isAllowPlayWholeVideo = 2;
    //可播放试听时长
    private int freeWatchTime = 0;
    //看完试听部分的提示语
    private String freeWatchOverMsg = "";
    //看完试听部分的提示语
    private TextView tv_pre_watch_over;
    //显示网速
    private Timer netSpeedTimer;
    //网速任务
    private NetSpeedTask netSpeedTask;
    //记录网速
    private String netSpeed;
    //提示文本
    private TextView tv_loading;
    //拖动进度
    private TextView tv_slide_progress;

    // 网络接收器
    private NetChangedReceiver netReceiver;
    /**
     * Pending questions keyed by show time in seconds. The TreeMap order makes firstKey the
     * earliest one still pending. The map stays null until the first QA message arrives, and only
     * that first message fills it.
     */
    TreeMap<Integer, Question> questions;
    /**
     * Created on the first showQuestion call and then reused. Its isPopupWindowShown state is what
     * keeps playback paused, both in VideoTask and after each completed seek.
     */
    private QAView qaView;

    /**
     * Read in onPrepared only to take the default definition.
     */
    private PlayInfo playInfo;
    /**
     * Kept so that VideoTask can see whether an exercise dialog is already open before it opens
     * another one.
     */
    private DoExerciseDialog doExerciseDialog;
    /**
     * Hotspot markers keyed by second, set from the player callback. onPrepared draws them only if
     * they arrived before preparation finished.
     */
    private TreeMap<Integer, String> hotSpotDatas;
    /**
     * Kept so that VideoTask can see whether the ask-first exercise dialog is already showing.
     */
    private ShowExeDialog exeDialog;
    //网络状态
    private int netWorkStatus = 1;
    //是否网络异常造成的暂停
    private boolean isNoNetPause = false;
    //是否正在显示使用流量提示框
    private boolean isShowUseMobie = false;
    /**
     * Obtained and registered in initView, and unregistered in onDestroy.
     */
    private SensorManager sensorManager;
    //记录x，y，z轴的值
    private int mX, mY, mZ;
    //上次检测时间，每隔一秒检测一次
    private long lastSensorTime = 0;
    //手机最大亮度最大
    private int maxBrightness = 100;
    //记录点击的x，y值
    private float lastX;
    /**
     * This point and lastX are the reference for gesture steps. They move only when a volume,
     * brightness or seek step is applied, so small moves add up until they pass the threshold.
     */
    private float lastY;
    /**
     * Volume bar on a 0 to maxVolume scale. The brightness bar below uses a 0 to maxBrightness
     * scale.
     */
    private ProgressBar pb_volume;
    private ProgressBar pb_brightness;
    /**
     * The point where the finger went down. ACTION_UP measures the whole swipe from here to decide
     * whether to seek.
     */
    private float downX;
    private float downY;
    //屏幕的二分之一宽度
    private int halfWidth = 0;
    //亮度
    private int currentBrightness;
    //手指滑动的距离
    private int controlChange = 70;
    //true为调节亮度false为调节声音即音量
    private boolean isChangeBrightness = false;
    //拖动结束时的位置
    private long slideProgress;

    /**
     * These values are written and read only inside ACTION_UP.
     */
    private float upX, upY;
    private float xMove, yMove;
    private float absxMove, absyMove;
    /**
     * Produced once in initView and passed to setVideoPlayInfo on every reload, so all loads in
     * this activity share the same value.
     */
    private String verificationCode;//视频播放验证码

    /**
     * The isRegistered check keeps the EventBus registration single. onDestroy unregisters it, so
     * the subscriber lives as long as the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_vod_replay;
    }

    /**
     * The order matters. initVideoView creates the views and the player, setLandScape then uses
     * those views, and playVideo needs the player. The keep-screen-on flag covers the whole
     * window, on top of the setScreenOnWhilePlaying call made on each load.
     */
    @Override
    public void initView(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Either extra may be missing and come back null. playVideo then returns before loading,
        // and a null title shows as empty text.
        videoTitle = getIntent().getStringExtra("course_video_title");
        videoPlayId = getIntent().getStringExtra("course_video_id");
        initVideoView();
        setLandScape();
        playVideo();
    }

    /**
     * The play-login request is sent only for logged-in users, and its result has no effect on
     * playback.
     */
    @Override
    public void doOperation(Context context) {
        if (HawkUtils.isLogin()) {
            coursePlayLogin();
        }
    }

    /**
     * Delivered on the main thread, so it can show toasts and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEvent(ReceiverEvent eventInfo) {
        if (eventInfo.getEventType().equals("Receiver_EXTRA_EXTRA")) {
            // The message body is parsed as a Logon. An authentication value equal to the stored
            // token refers to this session itself, so the event is ignored.
            Logon logon = new Gson().fromJson(eventInfo.getEventMessage(), Logon.class);
            if (logon.getAuthentication().equals(HawkUtils.getToken())) {
                return;
            }
            // Only code "103" acts. It clears the saved login status, the session and the token,
            // starts MainActivity with intent_type set to logout, and then calls AppManager with
            // MainActivity as the target.
            if (logon.getCode().equals("103")) {
                toast(logon.getMessage());
                deleteJPushAlias();
                HawkUtils.saveLoginStatus(false);
                RetrofitHttp.user_session = "";
                HawkUtils.saveToken("");
                mIntent.putExtra("intent_type", "logout");
                startActivity(mIntent, MainActivity.class);
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }
        }
    }

    /**
     * Both callbacks are empty, so success or failure leaves the player untouched.
     */
    private void coursePlayLogin() {
        APIUtils2.getInstance().coursePlayLogin(mContext, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onSuccess(EmptyData noData, String s) {

            }
        });
    }

    /**
     * initView must run before initPlayer, because initPlayer hands sv_subtitle to the player. The
     * receiver is registered first and records the starting network status.
     */
    private void initVideoView() {
        regNetworkReceiver();
        initView();
        initPlayer();
    }

    /**
     * Runs on the UI thread and always starts from the beginning, since lastPlayPosition is
     * cleared before the load. A missing or empty id stops here and nothing is loaded.
     */
    private void playVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastPlayPosition = 0;
                if (player.isPlaying()) {
                    player.reset();
                }
                if (videoPlayId == null || videoPlayId.equals("")) {
                    return;
                }
                playVideoOrAudio(false, false);
            }
        });
    }

    private void regNetworkReceiver() {
        // Takes the current status up front; after this the receiver updates it on each
        // connectivity broadcast. An existing receiver object is reused, and onDestroy unregisters
        // it.
        netWorkStatus = MultiUtils.getNetWorkStatus(mContext);
        if (netReceiver == null) {
            netReceiver = new NetChangedReceiver();
        }
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, mFilter);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_play_pause = findViewById(R.id.iv_play_pause);
        iv_lock_or_unlock = findViewById(R.id.iv_lock_or_unlock);
        tv_video_title = findViewById(R.id.tv_video_title);
        tv_play_speed = findViewById(R.id.tv_play_speed);
        tv_play_definition = findViewById(R.id.tv_play_definition);
        tv_error_info = findViewById(R.id.tv_error_info);
        tv_operation = findViewById(R.id.tv_operation);
        tv_watch_tip = findViewById(R.id.tv_watch_tip);
        tv_pre_watch_over = findViewById(R.id.tv_pre_watch_over);
        tv_video = findViewById(R.id.tv_video);
        ll_load_video = findViewById(R.id.ll_load_video);
        ll_progress_and_fullscreen = findViewById(R.id.ll_progress_and_fullscreen);
        ll_title_and_audio = findViewById(R.id.ll_title_and_audio);
        ll_speed_def_select = findViewById(R.id.ll_speed_def_select);
        ll_play_error = findViewById(R.id.ll_play_error);
        ll_audio_view = findViewById(R.id.ll_audio_view);
        rl_play_video = findViewById(R.id.rl_play_video);
        sv_subtitle = findViewById(R.id.sv_subtitle);
        ll_pre_watch_over = findViewById(R.id.ll_pre_watch_over);
        ll_rewatch = findViewById(R.id.ll_rewatch);
        //声音
        ll_volume = findViewById(R.id.ll_volume);
        //亮度
        ll_brightness = (LinearLayout) findViewById(R.id.ll_brightness);
        pb_volume = findViewById(R.id.pb_volume);
        pb_brightness = findViewById(R.id.pb_brightness);
        tv_slide_progress = findViewById(R.id.tv_slide_progress);
        tv_loading = findViewById(R.id.tv_loading);
        sb_portrait_progress = findViewById(R.id.sb_portrait_progress);
        tv_portrait_current_time = findViewById(R.id.tv_portrait_current_time);
        tv_portrait_video_time = findViewById(R.id.tv_portrait_video_time);

        iv_back.setOnClickListener(this);
        iv_play_pause.setOnClickListener(this);
        tv_play_speed.setOnClickListener(this);
        tv_play_definition.setOnClickListener(this);
        iv_lock_or_unlock.setOnClickListener(this);
        ll_rewatch.setOnClickListener(this);
        tv_video.setSurfaceTextureListener(this);

        sb_portrait_progress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
                // The progress at the start of a drag becomes returnListenTime, which the listen
                // option in the exercise prompt seeks back to.
                returnListenTime = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float percent) {
                // percent is the dragged fraction of the bar, so 0.25 on a 600000 ms video seeks
                // to 150000 ms.
                int secProgress = (int) (percent * player.getDuration());//百分比乘以总时间
                //设置播放器播放位置
                player.seekTo(secProgress);
                // Landing at or past the next exercise sets the flag that makes VideoTask ask
                // first through ShowExeDialog rather than open the exercise directly. Landing
                // before it clears the flag.
                if (isShowExercise(secProgress)) {
                    isShowConfirmExerciseDialog = true;
                } else {
                    isShowConfirmExerciseDialog = false;
                }
            }
        });
        //设置指示器点击监听
        sb_portrait_progress.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {
            @Override
            public void onIndicatorTouch(int position) {
                // Indicator positions are in seconds, so 90 becomes a seek to 90000 ms.
                player.seekTo(position * 1000);
            }
        });

        // A tap on the video toggles the controls, using iv_back's visibility as the sign that
        // they are showing. It does nothing while the trial-over layout covers the video or before
        // the first prepare finishes.
        rl_play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //看完试听部分的布局显示
                if (ll_pre_watch_over.getVisibility() == VISIBLE) {
                    return;
                }
                // 未准备完成时不能点击
                if (!isPrepared) {
                    return;
                }
                // 改变控制View的可见类型
                if (iv_back.getVisibility() == VISIBLE) {
                    hideViews();
                } else {
                    if (isFullScreen) {
                        iv_lock_or_unlock.setVisibility(VISIBLE);
                    }
                    // While locked, only the lock icon comes back, so the user can unlock but
                    // cannot reach the other controls.
                    if (isLock) {
                        iv_lock_or_unlock.setImageResource(R.mipmap.iv_lock);
                        iv_lock_or_unlock.setVisibility(VISIBLE);
                    } else {
                        iv_lock_or_unlock.setImageResource(R.mipmap.iv_unlock);
                        showViews();
                    }
                }

            }
        });

        // 实例化AudioManager对象
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 获取最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量，使播放器与系统音量同步，获取到的音量范围为 0 至 maxVolume
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume bar starts from the system music volume, so the first gesture step continues
        // from that level.
        pb_volume.setMax(maxVolume);
        pb_volume.setProgress(currentVolume);

        // Brightness is read from the system once here. Later gesture steps work from this field,
        // not from the window.
        currentBrightness = MultiUtils.getSystemBrightness(mContext);
        pb_brightness.setMax(maxBrightness);
        pb_brightness.setProgress(currentBrightness);
        // 监听手势确定移动的距离来设置player位置
        rl_play_video.setOnTouchListener(new View.OnTouchListener() {
            // Returns false for every event, so the view's own click handling still runs and the
            // tap toggle keeps working alongside the gestures.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float dx, dy;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录初始化坐标等数据
                        downX = event.getX();
                        downY = event.getY();
                        lastX = downX;
                        lastY = downY;
                        // The seek preview starts from the position that VideoTask last read.
                        slideProgress = currentPosition;
                        //屏幕的二分之一
                        halfWidth = MultiUtils.getScreenWidth(mContext) / 2;

                        // A touch right of the screen's center selects volume with a 70 px step,
                        // and left of it selects brightness with a 15 px step. On a 2340 px wide
                        // screen, a touch at x 1500 adjusts volume.
                        if (downX > halfWidth) {
                            isChangeBrightness = false;
                            controlChange = 70;
                        } else {
                            isChangeBrightness = true;
                            controlChange = 15;
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指移动后的坐标
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // x，y轴方向上的移动位移
                        dx = moveX - lastX;
                        dy = moveY - lastY;
                        //实际移动方向，得到滑动的距离
                        float absDx = Math.abs(dx);
                        float absDy = Math.abs(dy);
                        // 上下滑动超过一定距离才调节亮度或音量
                        if (absDx < absDy && absDy > controlChange && !isLock) {
                            lastX = moveX;
                            lastY = moveY;
                            if (isChangeBrightness) {
                                int curVal = (int) (absDy / controlChange);
                                if (dy > 0) {
                                    // 下滑，降低亮度
                                    currentBrightness = currentBrightness - curVal;
                                } else {
                                    // 上滑，升高亮度
                                    currentBrightness = currentBrightness + curVal;
                                }
                                // Clamped to the range 0 to maxBrightness, so repeated swipes stop
                                // at either end.
                                if (currentBrightness < 0) {
                                    currentBrightness = 0;
                                }
                                if (currentBrightness > maxBrightness) {
                                    currentBrightness = maxBrightness;
                                }
                                ll_brightness.setVisibility(View.VISIBLE);
                                ll_volume.setVisibility(View.GONE);
                                // Applied through changeBrightness to this window only; the system
                                // setting is not written.
                                changeBrightness(mContext, currentBrightness);
                                pb_brightness.setProgress(currentBrightness);

                            } else {
                                // 获取当前音量
                                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                int curVal = (int) (absDy / controlChange);
                                if (dy > 0) {
                                    // 下滑，降低音量
                                    currentVolume = currentVolume - curVal;
                                } else {
                                    // 上滑，升高音量
                                    currentVolume = currentVolume + curVal;
                                }
                                if (currentVolume < 0) {
                                    currentVolume = 0;
                                }
                                if (currentVolume > maxVolume) {
                                    currentVolume = maxVolume;
                                }
                                ll_volume.setVisibility(View.VISIBLE);
                                ll_brightness.setVisibility(View.GONE);
                                // 设置到系统音量
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                                pb_volume.setProgress(currentVolume);
                            }

                        } else if (absDx > absDy && absDx > 50 && !isLock) {
                            lastX = moveX;
                            lastY = moveY;
                            int portraitVideoViewWidth = MultiUtils.getScreenWidth(mContext);
                            // 视频总时长(毫秒)
                            long mVideoDuration = videoDuration;
                            // Pixels are scaled to milliseconds by screen width. A 64 px move on a
                            // 1920 px screen, for a 600000 ms video, moves the preview by 20000
                            // ms.
                            long moveVal = (long) (absDx * mVideoDuration / portraitVideoViewWidth);
                            if (dx > 0) {
                                slideProgress = slideProgress + moveVal;
                            } else {
                                slideProgress = slideProgress - moveVal;
                            }
                            // Clamped to the range 0 to videoDuration, so the preview and the
                            // later seek stay inside the video.
                            if (slideProgress > videoDuration) {
                                slideProgress = videoDuration;
                            }
                            if (slideProgress < 0) {
                                slideProgress = 0;
                            }
                            String now = MultiUtils.millsecondsToMinuteSecondStr(videoDuration);
                            String progress = MultiUtils.millsecondsToMinuteSecondStr(slideProgress);
                            tv_slide_progress.setVisibility(View.VISIBLE);
                            tv_slide_progress.setText(progress + "/" + now);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 播放器播放指定位置
                        upX = event.getX();
                        upY = event.getY();
                        xMove = upX - downX;
                        yMove = upY - downY;
                        absxMove = Math.abs(xMove);
                        absyMove = Math.abs(yMove);
                        // The decision uses the whole swipe from downX. A mostly horizontal swipe
                        // over 50 px seeks to slideProgress, while taps and vertical swipes do not
                        // seek.
                        if (absxMove >= absyMove && absxMove > 50 && !isLock) {
                            tv_slide_progress.setVisibility(View.GONE);
                            player.seekTo((int) slideProgress);
                        }
                        break;
                }

                return false;
            }
        });

        // 获取视频防录屏水印验证码
        verificationCode = MultiUtils.getVerificationCode();

        // 获取传感器管理服务
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The accelerometer drives the landscape orientation switching in onSensorChanged.
        if (sensorManager != null) {
            // 加速度传感器
            sensorManager.registerListener(LiveVodReplayActivity.this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }

    }

    /**
     * 根据屏幕的滑动距离改变屏幕的亮度
     */
    private void changeBrightness(Activity activity, int val) {
        // The level, on a 0 to 100 scale, becomes the window's brightness on a 0.0 to 1.0 scale,
        // so 40 gives 0.4. Only this window is affected.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float f = val / 100.0f;
        params.screenBrightness = f;
        window.setAttributes(params);

    }

    private void initPlayer() {
        // The player's callbacks are set up here, before any load. setVideoPlayInfo and
        // prepareAsync come later in playVideoOrAudio, so the listeners are in place when the
        // first events arrive.
        player = new DWIjkMediaPlayer();
        // 播放器准备完成监听
        player.setOnPreparedListener(this);
        // 播放器信息监听
        player.setOnInfoListener(this);
        // 缓冲更新
        player.setOnBufferingUpdateListener(this);
        // 设置播放结束监听
        player.setOnCompletionListener(this);
        // 设置点播异常监听
        player.setOnDreamWinErrorListener(this);
        // 播放器发生错误监听
        player.setOnErrorListener(this);
        //设置反录屏
        player.setAntiRecordScreen(this);
        // 设置自定义id
        player.setCustomId("HIHA2019");
        // 设置字幕对象
        sv_subtitle.getSubtitlesInfo(player);

        player.setOnQaMsgListener(new OnQAMsgListener() {
            @Override
            public void onQAMessage(JSONArray jsonArray) {
                // Only the first QA message builds the map. Later messages are ignored while
                // questions is non-null, even after every question has been removed.
                if (questions == null) {
                    questions = new TreeMap<Integer, Question>();
                    createQuestionMap(jsonArray);
                }
            }
        });

        // seekTo完成后，问答弹窗显示中则暂停播放
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                // After any seek completes, playback is held paused while a question popup is
                // open. This covers seeks made from the seek bar, the indicators or gestures.
                if (qaView != null && qaView.isPopupWindowShown()) {
                    player.pauseWithoutAnalyse();
                }
            }
        });

        // Created before its listener, so isShowExercise never sees null. Entries are appended in
        // arrival order and used from index 0.
        exercises = new ArrayList<Exercise>();
        player.setOnExercisesMsgListener(new OnExercisesMsgListener() {
            @Override
            public void onExercisesMessage(JSONArray exercisesObj) {
                if (exercisesObj != null && exercisesObj.length() > 0) {
                    for (int i = 0; i < exercisesObj.length(); i++) {
                        // An entry that fails to parse is skipped, and the rest still load.
                        try {
                            Exercise exercise = new Exercise(exercisesObj.getJSONObject(i));
                            exercises.add(exercise);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        player.setOnAuthMsgListener(new OnAuthMsgListener() {
            @Override
            public void onAuthMsg(final int tryEnable, final int freetime, final String tryTimeoutMsg, MarqueeInfo marqueeInfo) {
                // Moved to the UI thread before views are touched. The values are kept for
                // VideoTask's trial cutoff and for the rewatch button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isAllowPlayWholeVideo = tryEnable;
                        freeWatchTime = freetime;
                        freeWatchOverMsg = tryTimeoutMsg;
                        // A tryEnable of 0 limits playback to freetime seconds; 150 shows as 2
                        // minutes 30 seconds in the tip. The tip is made visible only when that
                        // time is above zero.
                        if (isAllowPlayWholeVideo == 0) {
                            if (freeWatchTime > 0) {
                                tv_watch_tip.setVisibility(VISIBLE);
                            }
                            int p = freeWatchTime / 60;
                            int m = freeWatchTime % 60;
                            tv_watch_tip.setText("可试看" + p + "分钟" + m + "秒，购买会员查看完整版");
                        }
                        tv_pre_watch_over.setText(freeWatchOverMsg);
                    }
                });
            }
        });

        player.setOnHotspotListener(new OnHotspotListener() {
            @Override
            public void onHotspots(TreeMap<Integer, String> treeMap) {
                // Only stored here. onPrepared passes it to the seek bar, so hotspots that arrive
                // after preparation are not drawn until the next prepare.
                hotSpotDatas = treeMap;
            }
        });

        // Points the player at the application's DRM server, which each reload and each definition
        // switch resets.
        player.setDRMServerPort(AppApplication.getDrmServerPort());

    }

    @Override
    public void onClick(View v) {
        // The lock button hides everything except the lock icon. While locked, gestures, back
        // presses and taps leave the other controls hidden until it is pressed again.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackFinish();
                break;
            case R.id.iv_lock_or_unlock:
                if (isLock) {
                    isLock = false;
                    iv_lock_or_unlock.setImageResource(R.mipmap.iv_unlock);
                    showViews();
                } else {
                    isLock = true;
                    iv_lock_or_unlock.setImageResource(R.mipmap.iv_lock);
                    hideViews();
                }
                break;
            case R.id.iv_play_pause:
                playOrPauseVideo();
                break;
            case R.id.ll_rewatch:
                // 重新播放
                player.seekTo(0);
                player.start();
                ll_pre_watch_over.setVisibility(GONE);
                //显示试听
                if (freeWatchTime > 0) {
                    tv_watch_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_watch_tip.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_play_definition:
                hideViews();
                selectDefinition();
                break;
            case R.id.tv_play_speed:
                hideViews();
                // The chosen speed is stored in currentSpeed, so later reloads and definition
                // switches apply it again.
                SelectSpeedDialog selectSpeedDialog = new SelectSpeedDialog(mContext, currentSpeed, new SelectSpeed() {
                    @Override
                    public void selectedSpeed(float speed) {
                        player.setSpeed(speed);
                        currentSpeed = speed;
                    }
                });
                selectSpeedDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Entering picture-in-picture hides the controls, but only if they are showing, judged by
        // iv_back.
        if (isInPictureInPictureMode) {
            // 进行小屏幕播放时
            if (iv_back.getVisibility() == VISIBLE) {
                hideViews();
            }
        }
    }

    // 隐藏控制View
    private void hideViews() {
        // hideViews and showViews make the full toggle. The OtherOperations pair handles only the
        // bars and overlays and leaves back and lock to these two methods.
        hideOtherOperations();
        iv_back.setVisibility(GONE);
        iv_lock_or_unlock.setVisibility(GONE);
    }

    // 显示控制View
    private void showViews() {
        // Resetting the countdown gives ControlHideTask five more ticks before it hides the
        // controls again. Outside full screen the lock icon is removed, and back keeps its current
        // visibility.
        controlHide = 5;
        showOtherOperations();
        if (isFullScreen) {
            iv_lock_or_unlock.setVisibility(VISIBLE);
        } else {
            iv_lock_or_unlock.setVisibility(GONE);
        }
        if (isFullScreen) {
            iv_back.setVisibility(VISIBLE);
        }
    }


    private void setSize(int type) {
        // The video is fitted to the screen height with its aspect ratio kept, or to the width if
        // that result is too wide. The type then applies: 0 fills the screen, 1 keeps the fit, and
        // 2 and 3 shrink it to 75% and 50%. A 1280x720 video on a 2340x1080 screen fits at
        // 1920x1080. Nothing happens until onPrepared has set videoHeight.
        if (videoHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = tv_video.getLayoutParams(); // 取控件当前的布局参数

        int height = MultiUtils.getScreenHeight(mContext);
        int width = videoWidth * height / videoHeight;
        if (width > MultiUtils.getScreenWidth(mContext)) {
            width = MultiUtils.getScreenWidth(mContext);
            height = videoHeight * width / videoWidth;
        }
        if (type == 0) {
            height = MultiUtils.getScreenHeight(mContext);
            width = MultiUtils.getScreenWidth(mContext);
        } else if (type == 1) {
            height = height * 1;
            width = width * 1;
        } else if (type == 2) {
            height = (int) (height * .75);
            width = (int) (width * .75);
        } else if (type == 3) {
            height = (int) (height * .5);
            width = (int) (width * .5);
        }
        layoutParams.height = height;
        layoutParams.width = width;
        tv_video.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件

    }

    // 暂停/播放视频
    private void playOrPauseVideo() {

        // Acts as a toggle. Question, exercise and dialog handlers all call it both to pause and
        // to resume, so each relies on the current player state to get the direction it wants.
        // isPlayVideo records the result for onResume and showExercise.
        if (player.isPlaying()) {
            // 视频处于播放状态，暂停视频
            player.pause();
            isPlayVideo = false;
            iv_play_pause.setImageResource(R.mipmap.iv_play);
        } else {
            player.start();
            isPlayVideo = true;
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }

    }

    // 开始播放
    private void startPlay() {
        // Skipped when already playing, so repeated calls restart nothing.
        if (player.isPlaying()) {
            return;
        }
        player.start();
        iv_play_pause.setImageResource(R.mipmap.iv_pause);
    }

    // 显示其它操作
    private void showOtherOperations() {
        ll_progress_and_fullscreen.setVisibility(VISIBLE);
        ll_title_and_audio.setVisibility(VISIBLE);
        // The icon is switched to pause only while playing; a paused player keeps the icon it
        // already had.
        if (player.isPlaying()) {
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }
        ll_title_and_audio.setBackgroundColor(getResources().getColor(R.color.play_ope_bac_color));
        if (isFullScreen) {
            iv_back.setVisibility(VISIBLE);
        }
    }

    // 隐藏其它操作
    private void hideOtherOperations() {
        // The two bars become INVISIBLE and keep their layout space, while the volume, brightness,
        // seek preview and error overlays are removed with GONE.
        ll_progress_and_fullscreen.setVisibility(INVISIBLE);
        ll_title_and_audio.setVisibility(INVISIBLE);
        ll_volume.setVisibility(View.GONE);
        ll_brightness.setVisibility(View.GONE);
        tv_slide_progress.setVisibility(View.GONE);
        ll_play_error.setVisibility(View.GONE);
    }

    // 选择清晰度
    private void selectDefinition() {
        // Switching definition reloads the stream at the current spot. The position goes into
        // switchDefPos, which onPrepared seeks to and then clears. After the reset, the stored
        // surface is attached again and currentSpeed is applied again.
        SelectDefinitionDialog selectDefinitionDialog = new SelectDefinitionDialog(mContext, currentDefinition, definitions, new SelectDefinition() {
            @Override
            public void selectedDefinition(String key, int definition) {
                // 设置清晰度文本
                tv_play_definition.setText(key);
                try {
                    // 记录上一次清晰度
                    currentDefinition = definition;
                    // 记录上次播放位置
                    switchDefPos = player.getCurrentPosition();
                    // 显示加载动画
                    ll_load_video.setVisibility(VISIBLE);
                    // 隐藏其它View
                    hideOtherOperations();
                    // 重置播放器
                    player.reset();
                    // 设置播放界面
                    player.setSurface(playSurface);
                    //重置DRM服务
                    AppApplication.getDRMServer().reset();
                    // 设置默认清晰度
                    player.setDefaultDefinition(definition);
                    // 设置所选的清晰度
                    player.setDefinition(mContext, definition);
                    // 设置播放器播放速度
                    player.setSpeed(currentSpeed);
                } catch (IOException e) {
                    // On failure, the retry button reloads through playVideoOrAudio. switchDefPos
                    // is still set, so the next onPrepared seeks to the position from before the
                    // switch rather than to lastPlayPosition.
                    e.printStackTrace();
                    tv_error_info.setText("播放出现异常");
                    showPlayErrorView();
                    tv_operation.setVisibility(VISIBLE);
                    tv_operation.setText("重试");
                    tv_operation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hidePlayErrorView();
                            playVideoOrAudio(false, false);
                        }
                    });
                }
            }
        });
        // 显示清晰度选择列表框
        selectDefinitionDialog.show();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is kept in playSurface, because each reset path in this class sets it on the
        // player again.
        Surface sur = new Surface(surface);
        playSurface = sur;
        player.setSurface(sur);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The Surface is released here, and returning true lets the TextureView release the
        // SurfaceTexture. Until a new texture is available, reloads pass a null playSurface.
        if (playSurface != null) {
            playSurface.release();
            playSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // When present, the play info's default definition becomes currentDefinition, which picks
        // the label below.
        playInfo = player.getPlayInfo();
        if (playInfo != null) {
            currentDefinition = playInfo.getDefaultDefinition();
        }
        // 准备完成，开始或暂停视频整个控制，通过该变量判断
        isPrepared = true;
        ll_pre_watch_over.setVisibility(View.GONE);
        // The seek target is chosen in order: a pending definition switch first (cleared once
        // used), then the kept lastPlayPosition, and otherwise a start from zero. Only the last
        // branch calls start here.
        if (switchDefPos > 0) {
            // 切换清晰度时的播放位置
            player.seekTo(switchDefPos);
            switchDefPos = 0;
        } else {
            if (lastPlayPosition > 0) {
                // 上次播放的位置
                player.seekTo(lastPlayPosition);
                // Resuming at or past the next exercise makes VideoTask ask before opening it, and
                // the listen-again point goes back to zero.
                if (isShowExercise(lastPlayPosition)) {
                    isShowConfirmExerciseDialog = true;
                } else {
                    isShowConfirmExerciseDialog = false;
                }
                returnListenTime = 0;
            } else {
                // 开始播放
                player.start();
            }
        }
        hidePlayErrorView();
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        // Full screen uses setSize(1), which fits the video inside the screen. Otherwise
        // setPortVideo sizes it to the screen's short side.
        if (!isFullScreen) {
            setPortVideo();
        } else { // 是否全屏
            setSize(1);
        }
        ll_load_video.setVisibility(GONE);
        // 获取视频清晰度
        definitions = player.getDefinitions();
        if (definitions != null) {
            // 设置默认的清晰度
            for (String key : definitions.keySet()) {
                if (currentDefinition == definitions.get(key)) {
                    tv_play_definition.setText(key);
                }
            }
        }

        // 获取视频总时长
        videoDuration = player.getDuration();
        tv_portrait_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
        // 显示其它操作
        showOtherOperations();
        // 启动定时器，用来播放进度
        startVideoTimer();
        // 显示控制界面,同时开始隐藏控制操作
        controlHideView();

        // The seek bar works in seconds, so a 600000 ms video gives it a 600 second scale for the
        // hotspots.
        if (hotSpotDatas != null && hotSpotDatas.size() > 0) {
            //视频时长单位为毫秒，SeekBar中为秒
            sb_portrait_progress.setHotSpotPosition(hotSpotDatas, videoDuration / 1000);
        }

    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Buffering with no network counts as a network pause. The position is kept for the reload
        // that resumePlay or the retry button starts. With a network, only the loading view is
        // shown.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 视频开始缓冲
                netWorkStatus = MultiUtils.getNetWorkStatus(mContext);
                if (netWorkStatus == 0) {
                    isNoNetPause = true;
                    keepPlayPosition();
                    showPlayErrorView();
                    hideOtherOperations();
                    tv_error_info.setText("请检查你的网络连接");
                    tv_operation.setText("重试");
                    tv_operation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hidePlayErrorView();
                            playVideoOrAudio(false, false);
                        }
                    });

                } else {
                    ll_load_video.setVisibility(VISIBLE);
                    ll_play_error.setVisibility(View.GONE);
                }

                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 视频缓冲完毕
                isNoNetPause = false;
                ll_load_video.setVisibility(GONE);
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Posts to the UI thread and keeps the position reached, for the retry. A failure with no
        // network is marked so that a later wifi broadcast resumes it through resumePlay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                netWorkStatus = MultiUtils.getNetWorkStatus(mContext); //获取网络状态
                keepPlayPosition();
                if (netWorkStatus == 0) {
                    isNoNetPause = true;
                }
                tv_error_info.setText("播放出现异常（" + what + "）");
                showPlayErrorView();
                hideOtherOperations();
                tv_operation.setVisibility(VISIBLE);
                tv_operation.setText("重试");
                tv_operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // netWorkStatus is read when the button is clicked, so the retry is
                        // allowed once the receiver has seen a network.
                        if (netWorkStatus == 0) {
                            ToastUtil.showToast(mContext, "请检查你的网络连接");
                            return;
                        }
                        hidePlayErrorView();
                        playVideoOrAudio(false, false);
                    }
                });
            }
        });
        // Returns true to report the error as handled by this listener.
        return true;
    }

    @Override
    public void onPlayError(HuodeException exception) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 102 reloads in audio mode, and 103 offers a reload back in video mode. Code
                // 104 and any other code show the code with no retry button.
                switch (exception.getIntErrorCode()) {
                    case 102://切换为音频播放
                        playVideoOrAudio(true, false);
                        break;
                    case 103:
                        tv_error_info.setText("音频无播放节点（" + exception.getIntErrorCode() + "）");
                        showPlayErrorView();
                        hideOtherOperations();
                        tv_operation.setText("切换到视频");
                        tv_operation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hidePlayErrorView();
                                playVideoOrAudio(false, false);
                            }
                        });
                        break;
                    case 104:
                        tv_error_info.setText("授权验证失败（" + exception.getIntErrorCode() + "）");
                        showPlayErrorView();
                        hideOtherOperations();
                        tv_operation.setVisibility(GONE);
                        break;
                    default:
                        tv_error_info.setText("播放异常（" + exception.getIntErrorCode() + "）");
                        showPlayErrorView();
                        hideOtherOperations();
                        tv_operation.setVisibility(GONE);
                        break;
                }
            }
        });
    }

    //网络恢复
    private void resumePlay() {
        // Only a pause caused by the network is resumed, and the reload seeks to the position kept
        // by keepPlayPosition. isNoNetPause is cleared only when a buffering end arrives.
        if (isNoNetPause) {
            if (tv_error_info.getVisibility() == VISIBLE) {
                hidePlayErrorView();
            }
            playVideoOrAudio(false, false);
        }
    }

    //是否使用流量播放的对话框
    private void showIsUseMobileNetwork() {
        // The flag stops repeated mobile broadcasts from stacking dialogs, and both dialog buttons
        // clear it.
        if (isShowUseMobie) {
            return;
        }
        isShowUseMobie = true;
        IsUseMobileNetworkDialog isUseMobileNetworkDialog = new IsUseMobileNetworkDialog(mContext, new IsUseMobieNetwork() {
            @Override
            public void exit() {
                isShowUseMobie = false;
                finish();
            }

            @Override
            public void continuePlay() {
                // Continuing reloads at the kept position with the play state and the icon set to
                // playing.
                isShowUseMobie = false;
                if (tv_error_info.getVisibility() == VISIBLE) {
                    hidePlayErrorView();
                }
                isPlayVideo = true;
                iv_play_pause.setImageResource(R.mipmap.iv_pause);
                playVideoOrAudio(false, false);
                ll_load_video.setVisibility(GONE);
            }
        });
        if (!isUseMobileNetworkDialog.isShowing()) {
            isUseMobileNetworkDialog.show();
        }
        // The position is kept so that continuePlay's reload goes on from here.
        keepPlayPosition();
        // playOrPauseVideo toggles, so it is only called while the player is playing.
        if (player.isPlaying()) {
            playOrPauseVideo();
        }
    }

    //隐藏播放异常提示
    private void hidePlayErrorView() {
        // Shows the loading view while hiding the error, since a reload follows in the retry and
        // resume paths. onPrepared hides the loading view itself afterwards.
        ll_load_video.setVisibility(VISIBLE);
        ll_play_error.setVisibility(View.GONE);
    }

    //显示播放异常提示
    private void showPlayErrorView() {
        ll_load_video.setVisibility(GONE);
        ll_play_error.setVisibility(VISIBLE);
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // 更新视频缓冲
        sb_portrait_progress.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // 播放完毕
        ll_pre_watch_over.setVisibility(VISIBLE);

    }

    /**
     * Keeps the position reached, once the player is prepared, for the next reload to seek to.
     */
    private void keepPlayPosition() {
        // Until preparation finishes, the earlier saved position stays in force. Positions are
        // narrowed to int milliseconds, so 125400 is stored as 125400.
        if (isPrepared) {
            lastPlayPosition = (int) currentPosition;
        }
    }

    /**
     * This reloads the stream in video or audio mode. Every retry, network resume and mobile-data
     * confirmation comes through here. switchDefPos is cleared here only when isPlayHD is true.
     */
    private void playVideoOrAudio(boolean isAudioPlayMode, boolean isPlayHD) {
        if (isFullScreen) {
            iv_back.setVisibility(VISIBLE);
        }
        if (isPlayHD) {
            switchDefPos = 0;
        }
        // isPrepared turns false, so taps and keepPlayPosition wait for onPrepared.
        isPrepared = false;
        // Audio mode shows the audio layout and hides the definition button. Video mode shows the
        // button again but leaves the audio layout as it was.
        if (isAudioPlayMode) {
            player.setDefaultPlayMode(MediaMode.AUDIO, new OnPlayModeListener() {
                @Override
                public void onPlayMode(MediaMode mediaMode) {

                }
            });
            ll_audio_view.setVisibility(View.VISIBLE);
            tv_play_definition.setVisibility(View.GONE);
        } else {
            tv_play_definition.setVisibility(View.VISIBLE);
            player.setDefaultPlayMode(MediaMode.VIDEO, new OnPlayModeListener() {
                @Override
                public void onPlayMode(MediaMode mediaMode) {

                }
            });
        }
        // 显示加载动画
        ll_load_video.setVisibility(View.VISIBLE);
        // 隐藏其它View
        hideOtherOperations();
        // 设置视频标题
        tv_video_title.setText(videoTitle);
        // Pause, stop and reset clear the previous stream before the new play info is set. The
        // stored surface is then attached again and the DRM server reset. The seek to
        // lastPlayPosition right after prepareAsync is repeated by onPrepared once the player is
        // ready.
        player.pause();
        player.stop();
        // 重置播放器
        player.reset();
        // 设置视频Id和用户id
        player.setVideoPlayInfo(videoPlayId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", verificationCode, mContext);
        // 设置播放界面
        player.setSurface(playSurface);
        //重置DRM服务
        AppApplication.getDRMServer().reset();
        // 使播放器进行准备状态
        player.prepareAsync();
        // 设置播放位置
        player.seekTo(lastPlayPosition);
        // 设置播放器播放速度
        player.setSpeed(currentSpeed);
        // 设置是否播放音频
        player.setAudioPlay(isAudioPlayMode);
        // 设置屏幕常亮
        player.setScreenOnWhilePlaying(true);
    }

    // 设置为横屏
    private void setLandScape() {
        // The container's height and top margin are saved before it is made to match the parent.
        // The video is then sized, which does nothing until videoHeight is known from a prepare.
        initBarFitsSystemWindows(false);
        ll_speed_def_select.setVisibility(View.VISIBLE);
        iv_lock_or_unlock.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_video_title.setVisibility(View.VISIBLE);
        sb_portrait_progress.setHotspotShown(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 全屏模式下锁定屏幕为横屏
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 设置视频信息的布局容器样式
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_play_video.getLayoutParams();
        // 记录当前值用于还原
        landScapeHeight = params.height;
        landScapeMarginTop = params.topMargin;
        params.topMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_play_video.setLayoutParams(params);

        // 全屏后的视频view大小控制
        setLandScapeVideo();
        isFullScreen = true;
    }

    private int videoHeight;
    private int videoWidth;


    private void setLandScapeVideo() {
        // width becomes the screen's short side and height the long side, whatever the current
        // orientation. The video is fitted to the short side, or to the long side when too wide.
        // On 2340x1080, a 1280x720 video gives 1920x1080, and a 2400x800 video gives 2340x780.
        if (videoHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = tv_video.getLayoutParams(); // 取控件当前的布局参数

        int width = MultiUtils.getScreenWidth(mContext);
        int height = MultiUtils.getScreenHeight(mContext);

        int loadwidth = MultiUtils.getScreenWidth(mContext);
        int loadheight = MultiUtils.getScreenHeight(mContext);

        if (loadwidth > loadheight) {
            width = loadheight;
            height = loadwidth;
        }

        // width 为屏幕短边，height 为屏幕长边
        int video_width = width * videoWidth / videoHeight;
        int video_height = width;
        if (video_width > height) {
            video_width = height;
            video_height = videoHeight * height / videoWidth;
        }
        layoutParams.height = video_height;
        layoutParams.width = video_width;
        tv_video.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件

    }

    private void setPortVideo() {
        // The view takes the screen's short side as its width and a height from the video's aspect
        // ratio. A 1080 px short side with a 1280x720 video gives a height of 607.
        if (videoHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = tv_video.getLayoutParams(); // 取控件当前的布局参数

        int portMinWidth = 200;
        int pHeight = MultiUtils.dipToPx(mContext, portMinWidth);
        int width = videoWidth * pHeight / videoHeight;
        int height = pHeight;

        int loadwidth = MultiUtils.getScreenWidth(mContext);
        int loadheight = MultiUtils.getScreenHeight(mContext);

        int t = 0;
        if (loadwidth > loadheight) {
            t = loadwidth;
            loadwidth = loadheight;
            loadheight = t;
        }
        layoutParams.height = videoHeight * loadwidth / videoWidth;
        layoutParams.width = loadwidth;
        tv_video.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件

    }

    // 开启播放定时器
    private void startVideoTimer() {
        // Any earlier timer is cancelled first, so repeated onPrepared calls keep a single
        // progress tick. A cancelled Timer cannot be scheduled again, so a new one is made.
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    // 关闭播放定时器
    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    /**
     * 定时器任务，用来显示播放进度和播放状态
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread and only posts to the UI thread, where all player and view
            // access happens. Once the activity is gone, ticks post nothing.
            if (MultiUtils.isActivityAlive(mContext)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The position read here is the one that gestures, keepPlayPosition and
                        // the checks below use, so it can lag the player by up to a second.
                        currentPosition = player.getCurrentPosition();
                        // 设置当前时间
                        tv_portrait_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                        // 设置进度条
                        sb_portrait_progress.setProgress((int) currentPosition, (int) videoDuration);
                        // 字幕同步
                        sv_subtitle.refreshSubTitle(currentPosition);
                        //问题
                        if (isQuestionTimePoint((int) currentPosition)
                                && (qaView == null || !qaView.isPopupWindowShown())) {
                            // At or past the earliest question, with no popup open, playback is
                            // toggled and the question is shown. The question is removed later in
                            // the dismiss listener.
                            playOrPauseVideo();
                            showQuestion();
                        }
                        //练习
                        if (isShowExercise((int) currentPosition)) {
                            // An exercise dialog that is already open ends this tick early, which
                            // also skips the trial check and the question pause below.
                            if (exeDialog != null && exeDialog.isShowing()) {
                                return;
                            }
                            if (doExerciseDialog != null && doExerciseDialog.isShowing()) {
                                return;
                            }
                            // Exercises are shown in landscape; a view that is not full screen is
                            // switched first.
                            if (!isFullScreen) {
                                setLandScape();
                            }

                            // After a seek past the exercise, the user is asked first. Otherwise
                            // the exercise dialog opens at once and pauses playback.
                            if (isShowConfirmExerciseDialog) {
                                showExercise();
                                return;
                            }
                            showDoExerciseDialog(true);

                        }
                        // freeWatchTime is in seconds, so 300 pauses once the position passes
                        // 300000 ms. The check repeats on every tick while playback is
                        // trial-limited.
                        if (isAllowPlayWholeVideo == 0) {
                            if (currentPosition > freeWatchTime * 1000) {
                                player.pause();
                                tv_watch_tip.setVisibility(GONE);
                                ll_pre_watch_over.setVisibility(VISIBLE);
                                hideViews();
                            }
                        }
                        // Holds playback paused while a question popup is open, so any start made
                        // elsewhere is undone within a second.
                        if (qaView != null && qaView.isPopupWindowShown()) {
                            player.pauseWithoutAnalyse();
                        }

                    }
                });
            }
        }
    }

    //打开网速定时器
    private void startNetSpeedTimer() {
        // Uses the same cancel-then-create pattern as the progress timer. Each tick writes the
        // measured network speed into the loading text.
        cancelNetSpeedTimer();
        netSpeedTimer = new Timer();
        netSpeedTask = new NetSpeedTask();
        netSpeedTimer.schedule(netSpeedTask, 0, 1000);
    }

    //关闭网速定时器
    private void cancelNetSpeedTimer() {
        if (netSpeedTimer != null) {
            netSpeedTimer.cancel();
        }
        if (netSpeedTask != null) {
            netSpeedTask.cancel();
        }
    }

    /**
     * 定时器任务，用来显示网速
     */
    class NetSpeedTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(mContext)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The speed is measured for this app's uid.
                        int uid = mContext.getApplicationInfo().uid;
                        netSpeed = MultiUtils.getNetSpeed(uid);
                        tv_loading.setText("加载中 " + netSpeed);
                    }
                });
            }
        }
    }

    // 是否做练习的对话框
    private void showExercise() {
        // Asks whether to do the exercise. Listening seeks back to returnListenTime, toggles
        // playback and clears the ask flag. Doing it opens the exercise dialog without another
        // toggle.
        exeDialog = new ShowExeDialog(mContext, new ExeOperation() {
            @Override
            public void listenClass() {
                player.seekTo(returnListenTime);
                playOrPauseVideo();
                isShowConfirmExerciseDialog = false;
            }

            @Override
            public void doExe() {
                showDoExerciseDialog(false);
            }
        });
        exeDialog.show();
        // Pausing is skipped when isPlayVideo shows the user had already paused.
        if (isPlayVideo) {
            playOrPauseVideo();
        }
    }

    private void showDoExerciseDialog(boolean isPause) {
        // Always takes the head of exercises. Callers reach here after isShowExercise found the
        // list non-empty.
        Exercise exercise = exercises.get(0);
        doExerciseDialog = new DoExerciseDialog(mContext, exercise, videoPlayId, new ExercisesContinuePlay() {
            @Override
            public void continuePlay() {
                // Removing the finished exercise makes the next one the head for isShowExercise,
                // and the toggle resumes playback.
                exercises.remove(0);
                playOrPauseVideo();
            }
        });
        doExerciseDialog.show();
        // VideoTask passes true so that the dialog pauses playback. doExe passes false, after
        // showExercise has handled the pause.
        if (isPause) {
            playOrPauseVideo();
        }
        //显示引导
        if (!MultiUtils.getIsReadExerciseGuide()) {
            new ExerciseGuideDialog(mContext).show();
        }
    }

    // 启动计时器，用于控制View隐藏
    private void controlHideView() {
        // The first tick runs at once because the delay is zero, so controlHide goes 4, 3, 2, 1, 0
        // and the controls hide about four seconds after the start.
        cancelControlHideView();
        controlHide = 5;
        hideTimer = new Timer();
        controlHideTask = new ControlHideTask();
        hideTimer.schedule(controlHideTask, 0, 1000);
    }

    // 停止计时器
    private void cancelControlHideView() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (controlHideTask != null) {
            controlHideTask.cancel();
        }
    }

    // 定时器任务。用于控制控制View的隐藏操作
    class ControlHideTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(mContext)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter keeps going below zero, so hideViews runs once per reset to
                        // 5 by showViews or controlHideView.
                        --controlHide;
                        if (controlHide == 0) {
                            hideViews();
                        }
                    }
                });
            }
        }
    }

    private void createQuestionMap(JSONArray question) {
        // Questions that share a show time keep only the last one parsed, since put replaces by
        // key. Entries that fail to parse are skipped.
        for (int i = 0; i < question.length(); i++) {
            try {
                Question question1 = new Question(question.getJSONObject(i));
                questions.put(question1.getShowTime(), question1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //提问
    private boolean isQuestionTimePoint(int currentTime) {
        if (questions == null || questions.size() < 1) {
            return false;
        }
        // Only the earliest pending question counts. A firstKey of 30 triggers at 30000 ms and
        // stays true until that question is removed.
        int time = questions.firstKey() * 1000;
        return currentTime >= time;
    }

    //显示问题
    private void showQuestion() {
        if (qaView != null && qaView.isPopupWindowShown()) {
            return;
        }
        // The QAView is built once with the video id and the shared dismiss listener. Each show
        // sets the current earliest question and anchors the popup to the content view.
        if (qaView == null) {
            qaView = new QAView(this, videoPlayId);
            qaView.setQAViewDismissListener(myQAViewDismissListener);
        }
        qaView.setQuestion(questions.firstEntry().getValue());
        qaView.show(getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private boolean isShowExercise(int time) {
        if (exercises == null || exercises.size() < 1) {
            return false;
        }
        // The head exercise's time is also stored in exerciseTimePoint. A show time of 45 triggers
        // at 45000 ms and later.
        exerciseTimePoint = exercises.get(0).getShowTime() * 1000;
        return time >= exerciseTimePoint;
    }

    QAView.QAViewDismissListener myQAViewDismissListener = new QAView.QAViewDismissListener() {
        @Override
        public void seeBackPlay(int t, boolean isAnswer) {
            // Seeks back to the t-second mark and toggles playback. An unanswered question stays
            // first, so it appears again when the position reaches its time.
            player.seekTo(t * 1000);
            playOrPauseVideo();
            if (isAnswer) {//只有答题成功才被移除
                questions.remove(questions.firstKey());
            }
        }

        @Override
        public void continuePlay() {
            // Continue and skip both toggle playback and drop the earliest question, which moves
            // the trigger to the next one.
            playOrPauseVideo();
            questions.remove(questions.firstKey());
        }

        @Override
        public void jumpQuestion() {
            playOrPauseVideo();
            questions.remove(questions.firstKey());
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses without changing isPlayVideo, so onResume restarts playback only if the user had
        // it playing.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a prepared player and the user's play choice. Restarting also hides the trial-over
        // layout.
        if (isPrepared && isPlayVideo) {
            player.start();
            ll_pre_watch_over.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, regNetworkReceiver and initView, cancels the
        // three timers and releases the player.
        EventBus.getDefault().unregister(this);
        // 断开当前点播流
        AppApplication.getDRMServer().disconnectCurrentStream();
        // 停止计时器
        cancelVideoTimer();
        // 停止计时器
        cancelControlHideView();
        //停止计时器
        cancelNetSpeedTimer();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        //解绑传感器
        sensorManager.unregisterListener(LiveVodReplayActivity.this);
    }

    @Override
    public void onBackPressed() {
        // While locked, back does nothing, so the user has to unlock first.
        if (isLock) {
            return;
        }
        onBackFinish();
    }

    private void onBackFinish() {
        // Asks for confirmation only while playing. A paused or unprepared player closes at once.
        if (player.isPlaying()) {
            new AlertDialog.Builder(mContext).setCancelable(false).setMsg("您确认结束观看吗？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    // 网络接收器
    class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before Lollipop the per-type queries are used. The statuses are 0 for none, 1 for
            // wifi only, 2 for mobile only and 3 for both. Status 1, and from Lollipop connected
            // wifi plus connected mobile, resume a network-caused pause, and only status 2 asks
            // before using mobile data.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                    // 手机上开启了数据流量和无线网络
                    netWorkStatus = 3;
                } else if (wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
                    netWorkStatus = 1;
                    //network是WiFi连接
                    resumePlay();
                } else if (!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
                    netWorkStatus = 2;
                    //network是移动连接
                    showIsUseMobileNetwork();
                } else {
                    netWorkStatus = 0;
                    //用户关闭了数据流量和无线网络
                }
            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取所有网络连接的信息
                Network[] networks = cm.getAllNetworks();
                int num = 0;
                // 通过循环将网络信息逐个取出来
                for (int i = 0; i < networks.length; i++) {
                    // 获取ConnectivityManager对象对应的NetworkInfo对象
                    NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                        num += 1;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        num += 2;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        num += 4;//wifi
                    }
                }
                // The sum encodes which networks were seen. Each mobile network adds 1 when
                // disconnected and 2 when connected, and each wifi network adds 4 whatever its
                // state. A wifi network plus a disconnected mobile network gives 5, wifi alone
                // gives 4, a connected mobile network alone gives 2, nothing at all gives 0, and
                // wifi plus connected mobile gives 6. Any other sum, such as 8 for two wifi
                // entries, matches no case and leaves netWorkStatus and playback as they were.
                switch (num) {
                    case 5:
                        //wifi连接，数据流量也连接
                        netWorkStatus = 3;
                        break;
                    case 6:
                        netWorkStatus = 3;
                        resumePlay();
                        break;
                    case 4:
                        //仅wifi连接
                        netWorkStatus = 1;
                        resumePlay();
                        break;
                    case 2:
                        //数据流量连接，WiFi未连接
                        netWorkStatus = 2;
                        showIsUseMobileNetwork();
                        break;
                    case 0:
                        //用户关闭了数据流量和无线网络
                        netWorkStatus = 0;
                        break;
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Axis readings are cut to ints and compared with the previous event. A change above 2 on
        // any axis lets a full-screen player follow the sensor between the two landscape
        // orientations. x moving from 0 to 3 qualifies, and 0 to 2 does not.
        Sensor sensor = event.sensor;
        if (sensor == null) {
            return;
        }
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            long thisTime = System.currentTimeMillis();
            //判断移动的距离是否大于2并且是否已经超过1秒钟
            if (MultiUtils.getMaxValue(Math.abs(mX - x), Math.abs(mY - y), Math.abs(mZ - z)) > 2
                    && thisTime - lastSensorTime > 1000) {
                lastSensorTime = thisTime;
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
            // Stored on every event, so the threshold compares consecutive readings, not readings
            // a second apart.
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The volume keys hide the gesture volume panel, and the event still goes on to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            if (ll_volume.getVisibility() == View.VISIBLE) {
                ll_volume.setVisibility(View.GONE);
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
