/*
 * Plays a list of course videos through DWIjkMediaPlayer on a TextureView, shows the current
 * video's details with directory and question tabs, and tracks learning progress for an optional
 * combo. initView builds the player, tab pager, popups and a one-second ticker. initData asks the
 * presenter for the course list, combo progress and question interval. getCourseListContract picks
 * the first video, and setVideoInfo and initPlay prepare it asynchronously until onPrepared starts
 * it. While the player is playing, each tick in updatePlayView refreshes the progress bar, hides
 * idle controls, counts toward a random check question and saves the position locally and
 * remotely. Combo progress from getUserComboSuccess decides whether the exam button opens an exam.
 */
package com.valvador.ericsson.mvp.learn.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleStringAdapter;
import com.valvador.ericsson.adapter.SimpleViewPagerAdapter;
import com.valvador.ericsson.adapter.VideoDirectorySelectAdapter;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.AppConfig;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.entity.ExamInfoEntity;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.entity.VideoListResult;
import com.valvador.ericsson.mvp.exam.activity.ExamInfoVerifyActivity;
import com.valvador.ericsson.mvp.exam.activity.OnlineExamSystemActivity;
import com.valvador.ericsson.mvp.learn.contract.VideoPlayViewContract;
import com.valvador.ericsson.mvp.learn.presenter.VideoPlayViewPresenter;
import com.valvador.ericsson.sqlite.dao.VideoPlayDao;
import com.valvador.ericsson.sqlite.model.VideoPlayModel;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.utils.MultiUtils;
import com.valvador.ericsson.utils.QMUIStatusBarHelper;
import com.valvador.ericsson.widget.AnswerPopupView;
import com.valvador.ericsson.widget.BasePopupWindow;
import com.valvador.ericsson.widget.HotspotSeekBar;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressView;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.valvador.ericsson.widget.VideoDirectoryView;
import com.valvador.ericsson.widget.VideoProblemView;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayViewActivity extends SimpleMvpActivity<VideoPlayViewPresenter> implements VideoPlayViewContract.View, TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener, IMediaPlayer.OnSeekCompleteListener {

    /**
     * Bundle key for the course id, shared by toThisActivity and initView so that both sides use
     * the same key.
     */
    private static String FLAG = "id";
    /**
     * Course id sent to the presenter for the course list and for random questions.
     */
    private int id;
    /**
     * Zero means no combo: the bottom bar stays hidden, combo progress is never fetched, remote
     * saves are skipped and back finishes without delay.
     */
    private int comboId;
    /**
     * Shown as the title of the directory popup built in initPlayMenu.
     */
    private String comboName = "";
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.progress)
    HotspotSeekBar progress;
    @BindView(R.id.btn_exam)
    SimpleButton btnExam;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.v_directory_instruct)
    View vDirectoryInstruct;
    @BindView(R.id.v_problem_instruct)
    View vProblemInstruct;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.iv_teacher_icon)
    CircleImageView ivTeacherIcon;
    private DWIjkMediaPlayer mediaPlayer;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.ll_info_root_view)
    LinearLayout llInfoRootView;
    @BindView(R.id.tv_directory_title)
    TextView tvDirectoryTitle;
    /**
     * Parallel to instructViews: entry i is the tab label and entry i of instructViews is its
     * underline, both indexed by the current page.
     */
    TextView[] textViews;
    View[] instructViews;
    private List<View> views;
    private VideoDirectoryView videoDirectoryView;
    private VideoProblemView videoProblemView;
    private VideoListResult videoListResult;
    /**
     * Current tab, equal to the pager page: 0 is the directory view and 1 is the problem view, in
     * the order they are added to views.
     */
    private int index = 0;
    private BasePopupWindow sharpnessPopupView;
    private BasePopupWindow speedPopupView;
    private BasePopupWindow directorySelectPopupView;
    private View sharpnessPopupWindowView;
    private VideoDirectorySelectAdapter videoDirectorySelectAdapter;
    private BasePopupWindow randomQuestionPopupView;
    @BindView(R.id.rl_play_top_menu)
    RelativeLayout rlPlayTopMenu;
    @BindView(R.id.rl_play_bottom_menu)
    RelativeLayout rlPlayBottomMenu;
    @BindView(R.id.spv_pro)
    SimpleProgressView spvPro;
    @BindView(R.id.spv_public)
    SimpleProgressView spvPublic;
    @BindView(R.id.tv_pro_time)
    TextView tvProTime;
    @BindView(R.id.tv_public_time)
    TextView tvPublicTime;
    @BindView(R.id.ll_pro_view)
    LinearLayout llProView;
    @BindView(R.id.ll_public_view)
    LinearLayout llPublicView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_load_view)
    RelativeLayout rlLoadView;
    @BindView(R.id.rl_play_video)
    RelativeLayout rlPlayVideo;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_play_menu_lock)
    ImageView ivPlayMenuLock;
    @BindView(R.id.tv_sharpness)
    TextView tvSharpness;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * True in landscape full screen. It decides icon choice, lock visibility, top-menu visibility
     * and popup sizes.
     */
    private boolean isFullScreen = false;
    private boolean isPass = false;
    /**
     * True while the controls are shown. autoPlayMenu flips it, so callers set it to true first
     * when they want the controls hidden.
     */
    private boolean isShowPlayMenu = false;
    private boolean isLockPlayMenu = false;
    private int screenWidth;
    private int screenHeight;
    /**
     * Intended play state. It drives the play/pause icon and is flipped by the play button,
     * onPrepared, onCompletion and onPause.
     */
    private boolean isPlay = true;
    /**
     * Compared in milliseconds against autoClosePlayMenuTimeMillis after multiplying by 1000, so 5
     * gives a 5000 ms auto-hide.
     */
    private int autoClosePlayMenuTime = 5;//多少秒后关闭底部和控制按钮
    /**
     * Stays -1 until getQuestionTimeSuccess converts the server minutes to seconds. Each playing
     * tick counts as one second.
     */
    private int answerTime = -1;//多少秒后答题
    /**
     * -1 suspends counting, for example while a question or prompt is open. onPrepared and the
     * dismiss handlers restart it at 0.
     */
    private int answerCountdown = -1;//答题倒数
    /**
     * Applied as a modulus on the tick number, so remote saves happen on ticks 60, 120 and so on,
     * but only if those ticks arrive while playing.
     */
    private int autoWWWSavePlayTime = 60;//多少秒后保存远程播放记录
    /**
     * Also a modulus on the tick number, so ticks 3, 6, 9 and so on save locally while playing.
     */
    private int autoLocalSavePlayTime = 3;//多少秒后保存本地播放
    private VideoPlayDao videoPlayDao;
    private VideoPlayModel videoPlayModel;
    /**
     * Playback position in milliseconds, refreshed each playing tick and read by both save paths.
     */
    private long currentPosition = 0;
    private long videoDuration = 0;
    /**
     * Wall-clock time when the controls were last shown. -1 means no auto-hide is pending.
     */
    private long autoClosePlayMenuTimeMillis = -1;
    /**
     * Position captured before a definition switch. onPrepared seeks to it when it is positive,
     * then clears it.
     */
    private long switchDefPos = 0;
    /**
     * Resume point in milliseconds from the video's schedule seconds. Tapping the resume banner
     * seeks to it.
     */
    private long lastPlayTime = 0;
    /**
     * Playing ticks left before the resume banner is hidden. onPrepared resets it to 10 when the
     * banner is shown.
     */
    private long closeLastPlayTime = 5;

    /**
     * Holds the one-second ticker so that onDestroy can stop it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Wraps the TextureView's SurfaceTexture. It is reattached after every reset because reset
     * detaches the player from it.
     */
    private Surface surface;
    private Map<String, Integer> definitions;
    /**
     * Definition value compared with the player's definition map in onPrepared to mark the active
     * sharpness entry.
     */
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
    /**
     * Reapplied after a definition switch so the chosen speed survives the player reset.
     */
    private float currentSpeed = 1;
    private UserComboInfoResult userComboInfoResult;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Keeps the display on while this screen is open so long videos are not interrupted by
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getIntent().getExtras();
        // Without extras the ids stay 0, so the screen behaves as a single course with no combo.
        if (bundle != null) {
            this.id = bundle.getInt(FLAG);
            this.comboId = bundle.getInt("combo_id");
            this.comboName = bundle.getString("combo_name");
        }
        // Local store of per-video positions written by saveLocalPlayTime.
        videoPlayDao = new VideoPlayDao(mAty);
        videoPlayModel = new VideoPlayModel();
        // The surface callbacks attach the player to the texture once it exists and release the
        // player when it is destroyed.
        textureView.setSurfaceTextureListener(this);
        // Captured once in the starting orientation. Popup sizes and offsets use these values even
        // after rotating.
        screenWidth = mAty.getResources().getDisplayMetrics().widthPixels;
        screenHeight = mAty.getResources().getDisplayMetrics().heightPixels;
        //视频
        mediaPlayer = new DWIjkMediaPlayer();
        // Tags playback with the current user's id, prefixed with a fixed string.
        mediaPlayer.setCustomId("jxjy2_" + UserSP.get().getUserId());
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnDreamWinErrorListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        // The player reaches the app's local DRM server through this port.
        mediaPlayer.setDRMServerPort(App.getDrmServerPort());
        // This anonymous listener only logs SDK errors under the tag MediaPlayerException.
        mediaPlayer.setOnDreamWinErrorListener(new OnDreamWinErrorListener() {
            @Override
            public void onPlayError(HuodeException error) {
                Log.i("MediaPlayerException", error + "/");
            }
        });

        // Progress bars and the exam button only make sense for a combo, so they are hidden when
        // comboId is 0.
        if (comboId == 0) {
            llBottom.setVisibility(View.GONE);
        }

        // The order must match the views list and the tags on the two labels, because
        // onViewClicked parses those tags as the tab index.
        textViews = new TextView[]{(TextView) vById(R.id.tv_directory), (TextView) vById(R.id.tv_problem)};
        instructViews = new View[]{vById(R.id.v_directory_instruct), vById(R.id.v_problem_instruct)};
        views = new ArrayList<>();

        videoDirectoryView = new VideoDirectoryView(mAty);
        videoProblemView = new VideoProblemView(mAty);
        views.add(videoDirectoryView);
        views.add(videoProblemView);
        SimpleViewPagerAdapter simpleViewPagerAdapter = new SimpleViewPagerAdapter(views);
        viewPager.setAdapter(simpleViewPagerAdapter);
        // Keeps the tab labels in step when the user swipes instead of tapping a label.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                instructSwitch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(index);
        // The ticker starts before anything is prepared. Its observer skips ticks until the player
        // reports isPlaying.
        startThread();
        // Must run before the course list or click handlers arrive, because it creates the popups
        // and videoDirectorySelectAdapter that they use.
        initPlayMenu();
    }

    /**
     * Binds the player to the current videoListResult's vid and site id, so videoListResult must
     * be set first. onPrepared continues once preparation finishes.
     */
    private void initPlay() {
        mediaPlayer.setVideoPlayInfo(videoListResult.getVid(), videoListResult.getSiteid(), AppConfig.VideoPlay.VIDEO_PLAY_API_KEY, null, mAty);
        try {
            // Resets the DRM server's local-play state before each new video is prepared.
            App.getDRMServer().resetLocalPlay();
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Dismissed by getCourseListContract on success or by failure on error.
        showLoading();
        mPresenter.getCourseList(id, comboId);
        // Combo progress is only requested for a combo. It later decides isPass.
        if (comboId > 0) {
            mPresenter.getUserCombo(comboId);
        }
        // The answer interval arrives in getQuestionTimeSuccess. Until then answerTime stays -1
        // and no questions are requested.
        mPresenter.getQuestionTime();
    }

    @OnClick({R.id.tv_directory, R.id.tv_problem, R.id.rl_play_video, R.id.tv_directory_select, R.id.tv_speed, R.id.iv_play, R.id.iv_full_screen, R.id.iv_play_back, R.id.tv_sharpness, R.id.iv_play_menu_lock, R.id.tv_last_play_time, R.id.ll_close_last_play_time, R.id.btn_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_directory:
            case R.id.tv_problem:
                // The label tags parse to 0 or 1. These values must match the order of textViews
                // and of the pager pages.
                index = Integer.parseInt(view.getTag() + "");
                instructSwitch();
                break;
            case R.id.iv_full_screen:
                // The icon below is chosen after the switch, so full screen shows the shrink icon
                // and portrait shows the expand icon.
                if (isFullScreen) {
                    setPortrait();
                } else {
                    setLandScape();
                }
                ((ImageView) vById(R.id.iv_full_screen)).setImageDrawable(ContextCompat.getDrawable(mAty, isFullScreen ? R.mipmap.ic_video_min_half_screen : R.mipmap.ic_video_full_screen));
                break;
            case R.id.iv_play_back:
                // In full screen, back only returns to portrait. In portrait it saves progress and
                // leaves through onBackPressed.
                if (isFullScreen)
                    setPortrait();
                else
                    onBackPressed();
                // Redraws the bar with the last known position after the layout change.
                progress.setProgress((int) currentPosition, (int) videoDuration);
                ((ImageView) vById(R.id.iv_full_screen)).setImageDrawable(ContextCompat.getDrawable(mAty, isFullScreen ? R.mipmap.ic_video_min_half_screen : R.mipmap.ic_video_full_screen));
                break;
            case R.id.tv_directory_select:
                // Forcing the flag true makes autoPlayMenu hide the controls and cancel the
                // auto-hide while the popup opens.
                isShowPlayMenu = true;
                autoPlayMenu();
                if (directorySelectPopupView.isShowing()) {
                    directorySelectPopupView.dismiss();
                } else
                    directorySelectPopupView.showAtLocation(llRootView, Gravity.RIGHT, 0, 0);
                break;
            case R.id.tv_sharpness:
                isShowPlayMenu = true;
                autoPlayMenu();
                if (sharpnessPopupView.isShowing()) {
                    sharpnessPopupView.dismiss();
                } else
                    sharpnessPopupView.showAtLocation(llRootView, Gravity.NO_GRAVITY, 0, screenWidth - sharpnessPopupView.getHeight());
                break;
            case R.id.tv_speed:
                // Unlike sharpness and directory, the speed popup leaves the controls and their
                // auto-hide timer as they are.
                if (speedPopupView.isShowing()) {
                    speedPopupView.dismiss();
                } else
                    speedPopupView.showAtLocation(llRootView, Gravity.NO_GRAVITY, (int) view.getX() - DensityUtil.dp2px(10), screenWidth - speedPopupView.getHeight() - rlPlayBottomMenu.getHeight());
                break;
            case R.id.iv_play:
                // The icon shows pause while playing and play while paused.
                isPlay = !isPlay;
                if (isPlay) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
                ((ImageView) vById(R.id.iv_play)).setImageDrawable(ContextCompat.getDrawable(mAty, isPlay ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play));
                break;
            case R.id.rl_play_video:
                // Tapping the video toggles the controls and, when showing them, starts the
                // 5-second auto-hide.
                autoPlayMenu();
                break;
            case R.id.iv_play_menu_lock:
                // Unlocking shows both bars directly. Locking goes through autoPlayMenu, which
                // hides or shows depending on isShowPlayMenu.
                isLockPlayMenu = !isLockPlayMenu;
                ivPlayMenuLock.setImageDrawable(ContextCompat.getDrawable(mAty, isLockPlayMenu ? R.mipmap.ic_play_menu_lock_true : R.mipmap.ic_play_menu_lock_false));
                if (!isLockPlayMenu) {
                    rlPlayBottomMenu.setVisibility(View.VISIBLE);
                    rlPlayTopMenu.setVisibility(View.VISIBLE);
                } else {
                    autoPlayMenu();
                }
                break;
            case R.id.tv_last_play_time:
                // onSeekComplete hides the loading view after the jump.
                mediaPlayer.seekTo(lastPlayTime);
                ((RelativeLayout) vById(R.id.rl_last_play_time)).setVisibility(View.GONE);
                break;
            case R.id.ll_close_last_play_time:
                ((RelativeLayout) vById(R.id.rl_last_play_time)).setVisibility(View.GONE);
                break;
            case R.id.btn_exam:
                // Needs combo data and a true isPass from getUserComboSuccess. With no exams taken
                // yet, the user goes to ExamInfoVerifyActivity first; otherwise straight to
                // OnlineExamSystemActivity.
                if (userComboInfoResult != null && isPass) {
                    ExamInfoEntity examInfoEntity = new ExamInfoEntity();
                    examInfoEntity.setComboId(userComboInfoResult.getCid());
                    examInfoEntity.setOrderId(userComboInfoResult.getOid());
                    examInfoEntity.setId(userComboInfoResult.getId());
                    examInfoEntity.setLastExamNumBer(userComboInfoResult.getExamTimesLeft());
                    if (userComboInfoResult.getExamTimes() == 0) {
                        ExamInfoVerifyActivity.toThisActivity(mAty, examInfoEntity);
                    } else {
                        OnlineExamSystemActivity.toThisActivity(mAty, examInfoEntity);
                    }
                } else {
                    Toast.makeText(mAty, "没有考试机会，快去学习吧!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Marks tab index as selected: bold black text and a visible underline, while the other tabs
     * get plain grey text and no underline. It then moves the pager to that page.
     */
    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The prepared listener is registered together with the surface, and the Surface is kept
        // for later resets and definition switches.
        this.surface = new Surface(surface);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setSurface(this.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Stops and releases the player when the texture goes away. Returning true lets
        // TextureView release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }


    @Override
    public VideoPlayViewPresenter createPresenter() {
        return new VideoPlayViewPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * 显示或隐藏播放控制菜单
     */
    private void autoPlayMenu() {
        if (isShowPlayMenu) {
            rlPlayBottomMenu.setVisibility(View.GONE);
            rlPlayTopMenu.setVisibility(View.GONE);
            ivPlayMenuLock.setVisibility(View.GONE);
            isShowPlayMenu = false;
            autoClosePlayMenuTimeMillis = -1;
        } else {
            isShowPlayMenu = true;
            if (isFullScreen)
                ivPlayMenuLock.setVisibility(View.VISIBLE);
            if (!isLockPlayMenu) {
                ((ImageView) vById(R.id.iv_play)).setImageDrawable(ContextCompat.getDrawable(mAty, isPlay ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play));
                rlPlayBottomMenu.setVisibility(View.VISIBLE);
                if (isFullScreen)
                    rlPlayTopMenu.setVisibility(View.VISIBLE);
            }
            autoClosePlayMenuTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void getCourseListContract(List<VideoListResult> videoListResults) {
        dismissLoading();
        if (videoListResults.size() > 0) {
            videoListResult = videoListResults.get(0);
            videoListResult.setIndex(0);
            setVideoInfo();
        }
        videoDirectorySelectAdapter.setData(videoListResults);
        videoDirectoryView.getAdapter().setData(videoListResults);
    }

    /**
     * Fills the info panel from videoListResult and then starts preparing it, so videoListResult
     * must be non-null here.
     */
    private void setVideoInfo() {
        tvName.setText(videoListResult.getName());
        tvInfo.setText("已学习人数  " + videoListResult.getStudyNum());
        tvTeacher.setText(videoListResult.getTeacherName());
        tvDirectoryTitle.setText(videoListResult.getName());
        GlideUtil.loadAvatar(mAty, videoListResult.getTeacherSrc(), ivTeacherIcon);
        initPlay();
    }

    @Override
    public void saveMessageSuccess() {
        dismissLoading();
        // Lets the problem view react to a successful submission.
        videoProblemView.submitSuccess();
    }

    @Override
    public void saveLearnRecordSuccess() {
        // Once a remote learning record is saved, combo progress is refreshed, which recomputes
        // isPass and the exam button color.
        mPresenter.getUserCombo(comboId);
    }

    @Override
    public void getQuestionTimeSuccess(int time) {
        // Minutes to seconds, because one playing tick counts as one second. For example, 5
        // becomes 300 ticks.
        answerTime = time * 60;
    }

    @Override
    public void getRandomQuestionSuccess(AnswerSubject answerSubject) {
        View view = LayoutInflater.from(mAty).inflate(R.layout.layout_random_question, null);
        // Drops any earlier question popup so only one can be open.
        if (randomQuestionPopupView != null) {
            randomQuestionPopupView.dismiss();
            randomQuestionPopupView = null;
        }
        AnswerPopupView answerPopupView = vById(view, R.id.answer_popup_view);
        TextView tvResult = vById(view, R.id.tv_info);
        SimpleButton btnSubmit = vById(view, R.id.btn_submit);
        answerPopupView.setAnswerSubject(answerSubject);
        if (randomQuestionPopupView == null) {
            // Full screen uses half of screenHeight as width and full height. Portrait uses full
            // width and three quarters of screenHeight. For example, 1920 gives 960 wide or 1440
            // tall.
            randomQuestionPopupView = new BasePopupWindow.Builder(mAty)
                    .setView(view)
                    .setWidthAndHeight(isFullScreen ? screenHeight / 2 : ViewGroup.LayoutParams.MATCH_PARENT, isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : screenHeight / 4 * 3)
                    .setAnimationStyle(R.style.popupWindowAnim)
                    .setOutsideTouchable(false)
                    .create();
        }
        if (isFullScreen)
            randomQuestionPopupView.showAtLocation(llRootView, Gravity.CENTER_HORIZONTAL, 0, (screenHeight - randomQuestionPopupView.getWidth()) / 2);
        else
            randomQuestionPopupView.showAsDropDown(llRootView, Gravity.BOTTOM, 0, 0);
        btnSubmit.setOnClickListener(v -> {
            // An empty answer keeps the popup open and asks for a choice.
            if (TextUtils.isEmpty(answerSubject.getUserAnswer().toUpperCase())) {
                toast("还没有选择答案！");
            } else {
                // Counts as correct when the user's answer, ignoring case, contains the expected
                // answer. For example, user "ab" and expected "A" counts as correct.
                tvResult.setText(answerSubject.getUserAnswer().toUpperCase().contains(answerSubject.getAnswer().toUpperCase()) ? "选择正确！" : "选择错误！");
                toast(tvResult.getText().toString());
                randomQuestionPopupView.dismiss();
            }
        });
        // Counting stays off until the dismiss listener sets it back to 0.
        answerCountdown = -1;
        mediaPlayer.pause();
        randomQuestionPopupView.setOnDismissListener(() -> {
            mediaPlayer.start();
            answerCountdown = 0;
        });
    }

    @Override
    public void getUserComboSuccess(UserComboInfoResult userComboInfoResult) {
        this.userComboInfoResult = userComboInfoResult;
        double proPercent = 100;
        double publicPercent = 100;
        if (userComboInfoResult.getZytime() > 0) {
            ((LinearLayout) vById(R.id.ll_pro_view)).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvProTime, "<font color=\"#31AF58\">" + userComboInfoResult.getZytimeNow() + "/</font><font color=\"#161A21\">" + userComboInfoResult.getZytime() + "</font>");
            // For example, ZytimeNow 10 and Zytime 10 give 100, which meets the pass threshold.
            proPercent = (userComboInfoResult.getZytimeNow() / userComboInfoResult.getZytime() * 100);
            spvPro.setProgress(proPercent);
        } else {
            ((LinearLayout) vById(R.id.ll_pro_view)).setVisibility(View.GONE);
        }
        if (userComboInfoResult.getGxtime() > 0) {
            ((LinearLayout) vById(R.id.ll_public_view)).setVisibility(View.VISIBLE);
            BaseUtils.setHtml(tvPublicTime, "<font color=\"#EC6941\">" + userComboInfoResult.getGxtimeNow() + "/</font><font color=\"#161A21\">" + userComboInfoResult.getGxtime() + "</font>");
            publicPercent = (userComboInfoResult.getGxtimeNow() / userComboInfoResult.getGxtime() * 100);
            spvPublic.setProgress(publicPercent);
        } else {
            ((LinearLayout) vById(R.id.ll_public_view)).setVisibility(View.GONE);
        }
        // Exams left is the total minus those used, clamped at 0. For example, 3 total and 1 used
        // leaves 2.
        int examTimes = userComboInfoResult.getExamTimesAll() - userComboInfoResult.getExamTimes();
        if (examTimes < 0)
            examTimes = 0;
        if (userComboInfoResult.getZytime() > 0 && userComboInfoResult.getGxtime() > 0) {
            isPass = (proPercent >= 100 && publicPercent >= 100 && examTimes > 0);
        } else if (userComboInfoResult.getZytime() > 0) {
            isPass = (proPercent >= 100 && examTimes > 0);
        } else if (userComboInfoResult.getGxtime() > 0) {
            isPass = (publicPercent >= 100 && examTimes > 0);
        }
        // Green when an exam can be taken, grey otherwise. The click handler checks isPass again.
        btnExam.setBackgroundColor(Color.parseColor(isPass ? "#31AF58" : "#999999"));
        BaseUtils.setHtml(btnExam, "去考试");
    }

    /**
     * Shown when no question could be fetched. It pauses playback and stops the countdown until
     * the user confirms. Only the right button resumes and restarts counting from 0, while the
     * left button just closes the dialog and leaves the video paused.
     */
    public void getRandomQuestionFailure(String msg) {
        PromptDialog promptDialog = new PromptDialog(mAty);
        promptDialog.setTitle("系统检测您是否挂机,请点击确定继续学习！");
        promptDialog.setShowSingle(true);
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                promptDialog.dismiss();
                mediaPlayer.start();
                answerCountdown = 0;
            }
        });
        promptDialog.show();
        answerCountdown = -1;
        mediaPlayer.pause();
    }


    /**
     * Stops and resets the player and reattaches the surface that reset detached. It shows the
     * loading view, which is hidden after prepare or seek. The caller must then run setVideoInfo
     * to prepare the new video.
     */
    private void resetMediaPlayer() {
        mediaPlayer.pause();
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setSurface(surface);
        rlLoadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        vById(R.id.simpleTitleBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar acts like back: it returns RESULT_OK, saves locally and remotely,
                // then leaves.
                setResult(RESULT_OK, getIntent());
                savePlayTime(0);
                onBackActivity();
            }
        });
        // Both directory lists share the data from getCourseListContract. The position is resolved
        // through videoDirectorySelectAdapter in either case.
        videoDirectoryView.getAdapter().setOnItemClickListener((itemView, data, position) -> {
            switchPlayVideoPosition(position);
        });
        videoDirectorySelectAdapter.setOnItemClickListener((itemView, data, position) -> {
            switchPlayVideoPosition(position);
        });
        videoProblemView.setSubmitProblemListener(new VideoProblemView.SubmitProblemListener() {
            @Override
            public void submitProblem(String problem) {
                // Needs a current video with a positive id to attach the question to.
                if (videoListResult != null && videoListResult.getId() > 0) {
                    showLoading();
                    mPresenter.saveMessage(videoListResult.getId(), problem);
                } else {
                    toast("当前无课程可以评论！");
                }
            }
        });
        // Dragging is only enabled by configuration. The drag fraction times the duration gives
        // the target, so 0.25 of 600000 ms seeks to 150000 ms.
        progress.setIsDrag(AppConfig.VideoPlay.VIDEO_PLAY_SCHEDULE_DRAG);
        if (AppConfig.VideoPlay.VIDEO_PLAY_SCHEDULE_DRAG) {
            progress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(HotspotSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(HotspotSeekBar seekBar, float mProgress) {
                    int position = (int) ((mProgress) * mediaPlayer.getDuration());
                    mediaPlayer.seekTo(position);
                }
            });
        }
    }

    /**
     * Saves the old video's progress locally and remotely before switching. The index is stored on
     * the item so onCompletion can find the next one. Choosing the video already playing does not
     * restart it.
     */
    private void switchPlayVideoPosition(int position) {
        savePlayTime(0);
        VideoListResult videoListResult = videoDirectorySelectAdapter.getItemData(position);
        videoListResult.setIndex(position);
        if (this.videoListResult != videoListResult) {
            this.videoListResult = videoListResult;
            videoDirectoryView.getAdapter().setSelectIndex(position);
            videoDirectorySelectAdapter.setSelectIndex(position);
            // Reset must come before setVideoInfo, which prepares the new source on the reset
            // player.
            resetMediaPlayer();
            setVideoInfo();
        }
    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons.
        super.initStatusBar();
        BaseUtils.getStatusBarColor(mAty, "#FFFFFF");
        QMUIStatusBarHelper.setStatusBarLightMode(mAty);
    }

    @Override
    protected boolean customizeStatusBar() {
        return true;
    }


    /**
     * Started for result with request code 101. Every exit path sets RESULT_OK.
     */
    public static void toThisActivity(Activity activity, int id, int comboId, String comboName) {
        Intent intent = new Intent(activity, VideoPlayViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, id);
        bundle.putInt("combo_id", comboId);
        bundle.putString("combo_name", comboName);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 切换为竖屏播放
     */
    private void setPortrait() {
        simpleTitleBar.setVisibility(View.VISIBLE);
        tvSpeed.setVisibility(View.GONE);
        tvSharpness.setVisibility(View.GONE);
        llInfoRootView.setVisibility(View.VISIBLE);
        rlPlayTopMenu.setVisibility(View.GONE);
        rlPlayBottomMenu.setVisibility(View.GONE);
        isShowPlayMenu = true;
        autoPlayMenu();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPlayVideo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(200);
        rlPlayVideo.setLayoutParams(layoutParams);

        BaseUtils.showActionBar(mAty);
        BaseUtils.scanForActivity(mAty).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        llBottom.setVisibility(comboId == 0 ? View.GONE : View.VISIBLE);
        isFullScreen = false;
    }

    /**
     * 切换为横屏全屏播放
     */
    private void setLandScape() {
        simpleTitleBar.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        tvSharpness.setVisibility(View.VISIBLE);
        tvSpeed.setVisibility(View.VISIBLE);
        llInfoRootView.setVisibility(View.GONE);
        isShowPlayMenu = true;
        autoPlayMenu();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPlayVideo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlPlayVideo.setLayoutParams(layoutParams);

        BaseUtils.hideActionBar(mAty);
        BaseUtils.scanForActivity(mAty).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullScreen = true;
    }

    /**
     * Runs on the main thread only for ticks that arrive while playing. aLong is the interval
     * count since startThread, so paused seconds advance it without running this method.
     */
    private void updatePlayView(Long aLong) {
        if (mediaPlayer != null) {
            currentPosition = mediaPlayer.getCurrentPosition();
            ((TextView) vById(R.id.tv_progress_time)).setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
            progress.setProgress((int) currentPosition, (int) videoDuration);
        }
        if (autoClosePlayMenuTimeMillis > 0) {
            // Hides the controls once more than 5000 ms have passed since they were shown.
            if ((System.currentTimeMillis() - autoClosePlayMenuTimeMillis) > autoClosePlayMenuTime * 1000) {
                autoPlayMenu();
            }
        }
        // Counts playing seconds only when the interval is known and counting is active. At
        // answerTime a question is requested. For example, with 300, the 300th playing tick
        // triggers it and the count restarts.
        if (answerTime > 0 && answerCountdown > -1) {
            answerCountdown += 1;
            if (answerTime == answerCountdown) {
                mPresenter.getRandomQuestion(id);
                answerCountdown = 0;
            }
        }
        // For example, tick 120 passes both checks and saves remotely and locally on the same
        // tick.
        if (aLong % autoWWWSavePlayTime == 0) {
            savePlayTime(1);
        }
        if (aLong % autoLocalSavePlayTime == 0) {
            savePlayTime(2);
        }
        // Counts down the resume banner's remaining ticks. Once the count reaches 0, the banner is
        // hidden.
        if (closeLastPlayTime > 0)
            closeLastPlayTime -= 1;
        else
            ((RelativeLayout) vById(R.id.rl_last_play_time)).setVisibility(View.GONE);
    }

    /**
     * Type 1 saves remotely only, type 2 saves locally only, and any other value, such as 0 used
     * on exit, switching and completion, does both.
     */
    private void savePlayTime(int type) {
        switch (type) {
            default:
                saveWWWPlayTime();
                saveLocalPlayTime();
                break;
            case 1:
                saveWWWPlayTime();
                break;
            case 2:
                saveLocalPlayTime();
                break;
        }
    }

    private void saveWWWPlayTime() {
        // Skips saving for non-combo playback and positions of 3 s or less. Positions are
        // formatted by generateTime.
        if (videoListResult != null && currentPosition > 3000 && comboId > 0)
            mPresenter.saveLearnRecord(comboId, videoListResult.getId() + "", MultiUtils.generateTime(currentPosition), MultiUtils.generateTime(videoDuration), null);
    }

    private void saveLocalPlayTime() {
        // Writes the current position keyed by the video's vid, reusing the one model instance.
        if (null != videoListResult) {
            videoPlayModel.setVideoId(videoListResult.getVid());
            videoPlayModel.setPosition(currentPosition);
            videoPlayDao.addCreateIfNotExists(videoPlayModel);
        }
    }

    /**
     * Emits every second, timed off the main thread, and delivers to the main thread where views
     * are touched. The observer is added to mCompositeDisposable so onDestroy stops it.
     */
    protected void startThread() {
        DisposableObserver<Long> disposableObserver = getDisposableObserver();
        Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        mCompositeDisposable.add(disposableObserver);
    }

    private DisposableObserver<Long> getDisposableObserver() {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Skips ticks when the player is missing or not playing, which freezes the
                // countdowns, auto-hide and saves while paused.
                if (mediaPlayer != null && mediaPlayer.isPlaying())
                    updatePlayView(aLong);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker. The player itself is released in onSurfaceTextureDestroyed.
        mCompositeDisposable.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientation branches are empty, so this only runs the base class handling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * Builds three popups: a speed list, a sharpness chooser whose entries onPrepared fills, and a
     * video directory list whose adapter is filled in getCourseListContract.
     */
    private void initPlayMenu() {
        LayoutInflater layoutInflater = LayoutInflater.from(mAty);
        View recyclerViewLayout = layoutInflater.inflate(R.layout.layout_recyclerview, null);
        LinearLayout rootView = vById(recyclerViewLayout, R.id.root_view);
        rootView.setBackgroundColor(Color.parseColor("#B3000000"));
        RecyclerView recyclerView = vById(recyclerViewLayout, R.id.recyclerView);
        List<String> data = new ArrayList<>();
        data.add("2.0X");
        data.add("1.5X");
        data.add("1.25X");
        data.add("1.0X");
        data.add("0.75X");
        SimpleStringAdapter simpleStringAdapter = new SimpleStringAdapter(mAty, data, R.layout.item_spead_select);
        simpleStringAdapter.setOnItemClickListener((itemView, data1, position) -> {
            String _speed = (String) data1;
            tvSpeed.setText(_speed);
            // For example, "1.5X" becomes "1.5f", which Float.parseFloat reads as 1.5.
            float speed = Float.parseFloat(_speed.replace("X", "f"));
            currentSpeed = speed;
            mediaPlayer.setSpeed(speed);
            speedPopupView.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(1));
        recyclerView.setAdapter(simpleStringAdapter);
        speedPopupView = new BasePopupWindow.Builder(mAty)
                .setView(recyclerViewLayout)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
        // 清晰度选择
        sharpnessPopupWindowView = layoutInflater.inflate(R.layout.layout_sharpness_select, null);
        // The arrays run tall, medium, low. The clicked layout's tag gives the index into this
        // textViews array, and that label's tag holds the definition value set in onPrepared.
        LinearLayout[] layouts = {vById(sharpnessPopupWindowView, R.id.ll_sharpness_tall), vById(sharpnessPopupWindowView, R.id.ll_sharpness_medium), vById(sharpnessPopupWindowView, R.id.ll_sharpness_low)};
        TextView[] textViews = {vById(sharpnessPopupWindowView, R.id.tv_sharpness_tall), vById(sharpnessPopupWindowView, R.id.tv_sharpness_medium), vById(sharpnessPopupWindowView, R.id.tv_sharpness_low)};
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setOnClickListener(v -> {
                int position = Integer.parseInt(v.getTag() + "");
                // Re-enables all labels, then disables the chosen one to mark it as active.
                for (TextView textView : textViews) {
                    textView.setEnabled(true);
                }
                textViews[position].setEnabled(false);
                sharpnessPopupView.dismiss();
                tvSharpness.setText(textViews[position].getText());
                // Saves the position, resets the player, reattaches the surface, applies the
                // definition and restores the speed. onPrepared then seeks back to switchDefPos.
                // On IOException the saved position is cleared and an error toast is shown.
                try {
                    int def = Integer.parseInt(textViews[position].getTag() + "");
                    currentDefinition = def;
                    switchDefPos = mediaPlayer.getCurrentPosition();
                    mediaPlayer.reset();
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.setDefaultDefinition(def);
                    mediaPlayer.setDefinition(mAty, def);
                    mediaPlayer.setSpeed(currentSpeed);
                } catch (IOException e) {
                    e.printStackTrace();
                    switchDefPos = 0;
                    toast("清晰度切换失败！");
                }
            });
        }
        sharpnessPopupView = new BasePopupWindow.Builder(mAty)
                .setView(sharpnessPopupWindowView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
        // 视频目录选择
        View videoDirectoryLayout = layoutInflater.inflate(R.layout.layout_video_directory, null);
        LinearLayout rootView1 = vById(videoDirectoryLayout, R.id.root_view);
        ((TextView) vById(videoDirectoryLayout, R.id.tv_directory_name)).setText(comboName);
        rootView1.setBackgroundColor(Color.parseColor("#B3000000"));
        RecyclerView recyclerView1 = vById(videoDirectoryLayout, R.id.recyclerView);
        // Starts empty. getCourseListContract supplies the list later.
        videoDirectorySelectAdapter = new VideoDirectorySelectAdapter(mAty, new ArrayList<>(), R.layout.item_video_directory_select);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView1.addItemDecoration(new LinearLayoutItemDecoration(1));
        recyclerView1.setAdapter(videoDirectorySelectAdapter);
        // The width is a third of screenHeight from initView, for example 640 for 1920.
        directorySelectPopupView = new BasePopupWindow.Builder(mAty)
                .setView(videoDirectoryLayout)
                .setWidthAndHeight(screenHeight / 3, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Info events are not handled here.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Shows the buffered percentage as the bar's secondary progress.
        progress.setSecondaryProgress(percent);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPlayError(HuodeException error) {

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Saves the finished video's progress locally and remotely and shows the play icon.
        savePlayTime(0);
        isPlay = false;
        ((ImageView) vById(R.id.iv_play)).setImageDrawable(ContextCompat.getDrawable(mAty, isPlay ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play));
        // Advances when a later video exists. For example, with 4 items, index 2 moves to 3, while
        // index 3 is the last and stays.
        if (videoDirectorySelectAdapter.getItemCount() > 1 && videoListResult.getIndex() < (videoDirectorySelectAdapter.getItemCount() - 1)) {
            switchPlayVideoPosition(videoListResult.getIndex() + 1);
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        // Hides the loading view after resume, definition switch or drag seeks finish.
        rlLoadView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Restarts the question countdown for the newly prepared video.
        answerCountdown = 0;
        isPlay = true;
        ((ImageView) vById(R.id.iv_play)).setImageDrawable(ContextCompat.getDrawable(mAty, isPlay ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play));
        PlayInfo playInfo = mediaPlayer.getPlayInfo();
        if (playInfo != null) {
            currentDefinition = playInfo.getDefaultDefinition();
        }
        // The duration in milliseconds caps the progress bar and the resume-point check.
        videoDuration = mediaPlayer.getDuration();
        ((TextView) vById(R.id.tv_total_time)).setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
        rlLoadView.setVisibility(View.GONE);
        // After a definition switch, jumps back to the saved position. Otherwise it offers the
        // server's resume point and starts playback.
        if (switchDefPos > 0) {
            mediaPlayer.seekTo(switchDefPos);
            switchDefPos = 0;
        } else {
            // The schedule is in seconds. For example, 90 gives 90000 ms, which is shown only if
            // it is over 1 s and before the end, and stays visible for 10 playing ticks.
            lastPlayTime = videoListResult.getScheduleSec() * 1000L;
            if (lastPlayTime > 1000 && lastPlayTime < videoDuration) {
                BaseUtils.setHtml(((TextView) vById(R.id.tv_last_play_time)), "<font color=\"#222222\">上次观看到" + MultiUtils.millsecondsToMinuteSecondStr(lastPlayTime) + "</font>点击继续观看");
                ((RelativeLayout) vById(R.id.rl_last_play_time)).setVisibility(View.VISIBLE);
                closeLastPlayTime = 10;
            }
            mediaPlayer.start();
        }
        // Fills up to three sharpness entries in low, medium, tall slot order, following the map's
        // iteration order. Each label's tag receives the definition value. The entry equal to
        // currentDefinition is disabled and its name is shown on the sharpness button. Extra keys
        // beyond three are ignored.
        definitions = mediaPlayer.getDefinitions();
        if (definitions != null) {
            LinearLayout[] layouts = {vById(sharpnessPopupWindowView, R.id.ll_sharpness_low), vById(sharpnessPopupWindowView, R.id.ll_sharpness_medium), vById(sharpnessPopupWindowView, R.id.ll_sharpness_tall)};
            TextView[] textViews = {vById(sharpnessPopupWindowView, R.id.tv_sharpness_low), vById(sharpnessPopupWindowView, R.id.tv_sharpness_medium), vById(sharpnessPopupWindowView, R.id.tv_sharpness_tall)};
            int index = 0;
            for (String key : definitions.keySet()) {
                if (index < layouts.length) {
                    layouts[index].setVisibility(View.VISIBLE);
                    textViews[index].setText(key);
                    textViews[index].setTag(definitions.get(key));
                    textViews[index].setEnabled(true);
                    Integer integer = definitions.get(key);
                    if (currentDefinition == integer) {
                        textViews[index].setEnabled(false);
                        tvSharpness.setText(key);
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground and shows the play icon. Nothing here
        // resumes playback on return.
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isPlay = false;
                ((ImageView) vById(R.id.iv_play)).setImageDrawable(ContextCompat.getDrawable(mAty, isPlay ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK and saves locally and remotely before leaving.
        setResult(RESULT_OK, getIntent());
        savePlayTime(0);
        onBackActivity();
    }

    private void onBackActivity() {
        // For a combo, shows loading and finishes after one emission 200 ms later. Without a
        // combo, it finishes at once.
        if (comboId > 0) {
            showLoading();
            // With take(1), the single emission after the 200 ms initial delay completes the
            // stream, and onComplete ends the loading and closes the screen.
            Observable.interval(200, 0, TimeUnit.MILLISECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                            mAty.finish();
                        }
                    });
        } else {
            mAty.finish();
        }
    }
}
