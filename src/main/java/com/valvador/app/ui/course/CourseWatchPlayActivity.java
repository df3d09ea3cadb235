package com.valvador.app.ui.course;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ChapterDetail;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.ui.course.fragment.CourseEvaluationFragment;
import com.valvador.app.ui.course.fragment.CourseNotesFragment;
import com.valvador.app.ui.course.fragment.CoursePlayCatalogFragment;
import com.valvador.app.ui.course.fragment.CourseWaresFragment;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.teacher.fragment.TeacherAnswersFragment;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.TextProgressView;
import com.valvador.ericsson.utils.MultiUtils;
import com.valvador.ericsson.widget.HotspotSeekBar;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays a recorded lesson (video or audio only) above its catalog, notes, answers, evaluation and
 * courseware tabs. The tabs read the course state from the static fields below. Picking a video in
 * the catalog arrives as a "course_watch_play" CourseEvent; the play position of the chapter is
 * sent to the server when the video changes, ends or the screen is left.
 */
public class CourseWatchPlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener, OnDreamWinErrorListener {
    @BindView(R.id.tab_video)
    TextView tabVideo;
    @BindView(R.id.tab_audio)
    TextView tabAudio;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_teacher)
    TextView tvCourseTeacher;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.tpb_audio_progress)
    TextProgressView tpbAudioProgress;
    @BindView(R.id.ll_audio_view)
    LinearLayout llAudioLayout;
    @BindView(R.id.rv_course_menu)
    RecyclerView rvCourseMenu;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_view_pager)
    RelativeLayout rlViewPager;
    @BindView(R.id.tv_go_sign_up)
    TextView tvGoSignUp;

    /**
     * Course state shared with the tabs, set from the intent before the tabs are created.
     */
    public static int isPublicCourse = 0;
    public static String courseId = "";
    public static String chapterId = "";
    public static String vodId = "";
    public static String courseTitle = "";
    public static String teacherName = "";
    public static boolean isBuy = false;

    private TextureView tvVideo;
    private ProgressBar pbLoadVideo;
    private TextView tvErrorInfo;
    private ImageView ivPlayPause;
    private TextView tvCurrentTime;
    private TextView tvVideoTime;
    private HotspotSeekBar sbProgress;

    private DWIjkMediaPlayer player;
    private Surface playSurface;
    private boolean isPrepared = false;
    private boolean isAudio = false;
    /**
     * Where to go on after the next prepare, e.g. after switching between video and audio.
     */
    private long lastPlayPosition = 0;
    private List<PackageCourseCatalog> catalogList = new ArrayList<>();
    private List<MenuItem> menuList;
    private BaseQuickAdapter menuAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_course_watch_play;
    }

    @Override
    public void initView(View view) {
        isPublicCourse = getIntent().getIntExtra("public_course", 0);
        courseId = getIntent().getStringExtra("course_id");
        chapterId = getIntent().getStringExtra("course_chapter_id");
        vodId = getIntent().getStringExtra("course_video_id");
        if (vodId == null) {
            vodId = "";
        }
        courseTitle = getIntent().getStringExtra("course_title");
        teacherName = getIntent().getStringExtra("teacher_name");
        isBuy = getIntent().getBooleanExtra("is_buy", false);
        // Registered before the tabs, so this screen hears a picked video first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbar.setTitle(courseTitle);
        tvCourseTitle.setText(courseTitle);
        tvCourseTeacher.setText(teacherName);
        initPlayerView((ViewGroup) view);
        setModeView();
        setBuyView();

        menuList = new ArrayList<>();
        menuList.add(new MenuItem("目录", true));
        menuList.add(new MenuItem("笔记", false));
        menuList.add(new MenuItem("答疑", false));
        menuList.add(new MenuItem("评价", false));
        menuList.add(new MenuItem("课件", false));
        menuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_title_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                TextView title = helper.getView(R.id.tv_title);
                title.setText(item.getTitle());
                title.setTextColor(ContextCompat.getColor(mContext, item.isChoose() ? R.color.black : R.color.c3));
                helper.setVisible(R.id.view_line, item.isChoose());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvCourseMenu.setLayoutManager(manager);
        rvCourseMenu.setAdapter(menuAdapter);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CoursePlayCatalogFragment.newInstance());
        fragmentList.add(CourseNotesFragment.newInstance());
        fragmentList.add(TeacherAnswersFragment.newInstance("course_watch_play"));
        fragmentList.add(CourseEvaluationFragment.newInstance("course_watch_play"));
        fragmentList.add(CourseWaresFragment.newInstance(2));
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new ViewPagerAdapter(fragmentList, getSupportFragmentManager()));
    }

    /**
     * The video area is its own layout, put above the screen's other views.
     */
    private void initPlayerView(ViewGroup root) {
        View playerView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_watch_player, root, false);
        root.addView(playerView, 0);
        tvVideo = playerView.findViewById(R.id.tv_video);
        pbLoadVideo = playerView.findViewById(R.id.pb_load_video);
        tvErrorInfo = playerView.findViewById(R.id.tv_error_info);
        ivPlayPause = playerView.findViewById(R.id.iv_play_pause);
        tvCurrentTime = playerView.findViewById(R.id.tv_portrait_current_time);
        tvVideoTime = playerView.findViewById(R.id.tv_portrait_video_time);
        sbProgress = playerView.findViewById(R.id.sb_portrait_progress);
        tvVideo.setSurfaceTextureListener(this);
        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        sbProgress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float percent) {
                if (isPrepared) {
                    player.seekTo((long) (percent * player.getDuration()));
                }
            }
        });

        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setDRMServerPort(AppApplication.getDrmServerPort());
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCourseMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < menuList.size(); i++) {
                    menuList.get(i).setChoose(i == position);
                }
                menuAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getCourseChapterDetail();
    }

    /**
     * The catalog tells which chapter each video is in. Without a video from the caller, as for a
     * public course, the first one that may be watched plays.
     */
    private void getCourseChapterDetail() {
        APIUtils2.getInstance().getCourseChapterDetail(mContext, courseId, isPublicCourse, vodId, new RxObserver<ChapterDetail>(mContext) {
            @Override
            public void onSuccess(ChapterDetail detail, String msg) {
                catalogList = detail.getChapterList();
                if (vodId.equals("")) {
                    for (PackageCourseCatalog chapter : catalogList) {
                        for (PackageCourseCatalog child : chapter.getChildren()) {
                            for (PackageCourseCatalog.VideoListBean video : child.getVideoList()) {
                                if (vodId.equals("") && (isBuy || video.getFree() == 1)) {
                                    vodId = video.getId();
                                    chapterId = child.getId();
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post("update_play_position");
                }
                playVideo();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
                playVideo();
            }
        });
    }

    /**
     * Runs before the tabs' handlers (higher priority), so they read the new chapterId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onCourseEvent(CourseEvent event) {
        if (event.getEventType().equals("course_watch_play")) {
            savePlayProgress();
            vodId = event.getEventId();
            for (PackageCourseCatalog chapter : catalogList) {
                for (PackageCourseCatalog child : chapter.getChildren()) {
                    for (PackageCourseCatalog.VideoListBean video : child.getVideoList()) {
                        if (video.getId().equals(vodId)) {
                            chapterId = child.getId();
                        }
                    }
                }
            }
            lastPlayPosition = 0;
            playVideo();
        }
    }

    private void playVideo() {
        if (vodId.equals("")) {
            pbLoadVideo.setVisibility(View.GONE);
            tvErrorInfo.setVisibility(View.VISIBLE);
            tvErrorInfo.setText("暂无可播放的视频");
            return;
        }
        isPrepared = false;
        handler.removeCallbacks(progressTask);
        pbLoadVideo.setVisibility(View.VISIBLE);
        tvErrorInfo.setVisibility(View.GONE);
        player.pause();
        player.stop();
        player.reset();
        player.setVideoPlayInfo(vodId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", MultiUtils.getVerificationCode(), mContext);
        player.setSurface(playSurface);
        AppApplication.getDRMServer().reset();
        player.setDefaultPlayMode(isAudio ? MediaMode.AUDIO : MediaMode.VIDEO, new OnPlayModeListener() {
            @Override
            public void onPlayMode(MediaMode mediaMode) {
            }
        });
        player.setAudioPlay(isAudio);
        player.prepareAsync();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        isPrepared = true;
        pbLoadVideo.setVisibility(View.GONE);
        if (lastPlayPosition > 0) {
            player.seekTo(lastPlayPosition);
            lastPlayPosition = 0;
        }
        player.start();
        tvVideoTime.setText(MultiUtils.millsecondsToMinuteSecondStr(player.getDuration()));
        setPlayIcon();
        handler.post(progressTask);
    }

    private void showProgress() {
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        tvCurrentTime.setText(MultiUtils.millsecondsToMinuteSecondStr(position));
        sbProgress.setProgress((int) position, (int) duration);
        tpbAudioProgress.setMax((int) duration);
        tpbAudioProgress.setProgress((int) position);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        savePlayProgress();
        setPlayIcon();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        showPlayError("播放出现异常（" + what + "）");
        return true;
    }

    @Override
    public void onPlayError(final HuodeException exception) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPlayError("视频加载失败（" + exception.getIntErrorCode() + "）");
            }
        });
    }

    private void showPlayError(String msg) {
        isPrepared = false;
        handler.removeCallbacks(progressTask);
        pbLoadVideo.setVisibility(View.GONE);
        tvErrorInfo.setVisibility(View.VISIBLE);
        tvErrorInfo.setText(msg);
        setPlayIcon();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        sbProgress.setSecondaryProgress(percent);
    }

    private void playOrPause() {
        if (!isPrepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            savePlayProgress();
        } else {
            player.start();
        }
        setPlayIcon();
    }

    private void setPlayIcon() {
        int icon = player.isPlaying() ? R.mipmap.iv_pause : R.mipmap.iv_play;
        ivPlayPause.setImageResource(icon);
        ivAudioPlay.setImageResource(icon);
    }

    /**
     * Sends where the chapter's video is now, in seconds. Only a bought course keeps progress.
     */
    private void savePlayProgress() {
        if (!isPrepared || !isBuy || !HawkUtils.isLogin() || chapterId == null || chapterId.equals("")) {
            return;
        }
        APIUtils2.getInstance().playProgress(mContext, chapterId, player.getCurrentPosition() / 1000.0, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @OnClick({R.id.tab_video, R.id.tab_audio, R.id.iv_audio_play, R.id.tv_go_sign_up, R.id.tv_client_service})
    public void onClickClick(View view) {
        switch (view.getId()) {
            case R.id.tab_video:
            case R.id.tab_audio:
                boolean audio = view.getId() == R.id.tab_audio;
                if (audio != isAudio) {
                    isAudio = audio;
                    // The other mode goes on from the same place.
                    lastPlayPosition = isPrepared ? player.getCurrentPosition() : 0;
                    setModeView();
                    playVideo();
                }
                break;
            case R.id.iv_audio_play:
                playOrPause();
                break;
            case R.id.tv_go_sign_up:
                if (isBuy) {
                    return;
                }
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                mIntent.putExtra("course_id", courseId);
                startActivity(mIntent, BuyCoursePackageActivity.class);
                break;
            case R.id.tv_client_service:
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true)
                        .setClickListener()
                        .show();
                break;
        }
    }

    private void setModeView() {
        tabVideo.setTextColor(ContextCompat.getColor(mContext, isAudio ? R.color.c9 : R.color.c2));
        tabAudio.setTextColor(ContextCompat.getColor(mContext, isAudio ? R.color.c2 : R.color.c9));
        tvVideo.setVisibility(isAudio ? View.INVISIBLE : View.VISIBLE);
        llAudioLayout.setVisibility(isAudio ? View.VISIBLE : View.GONE);
    }

    private void setBuyView() {
        tvGoSignUp.setText(isBuy ? "已报名" : "立即报名");
        tvGoSignUp.setBackgroundColor(ContextCompat.getColor(mContext, isBuy ? R.color.cb : R.color.blue));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        playSurface = new Surface(surface);
        player.setSurface(playSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPrepared && player.isPlaying()) {
            player.pause();
            setPlayIcon();
        }
        savePlayProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(progressTask);
        AppApplication.getDRMServer().disconnectCurrentStream();
        player.release();
    }
}
