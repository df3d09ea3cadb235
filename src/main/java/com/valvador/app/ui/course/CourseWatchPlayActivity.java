/*
 * initView copies the intent's extras into the static fields, puts a VodPlayerView under the
 * toolbar and builds a horizontal menu whose indexes match the ViewPager's five tabs. Tapping a
 * menu item turns the page, and turning a page moves the highlight. doOperation loads the chapter
 * catalog, picks a video when none was given and starts it. Progress is saved before a picked
 * video replaces the current one, whenever the player reports a pause or the end, and in onPause.
 * The audio tab switches the player to audio and shows the audio bar, which follows the player's
 * progress.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
import com.valvador.app.bean.ChapterDetail;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.player.vod.view.VodPlayerView;
import com.valvador.app.ui.course.fragment.CourseEvaluationFragment;
import com.valvador.app.ui.course.fragment.CourseNotesFragment;
import com.valvador.app.ui.course.fragment.CoursePlayCatalogFragment;
import com.valvador.app.ui.course.fragment.CourseWaresFragment;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.teacher.fragment.TeacherAnswersFragment;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.TextProgressView;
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

/**
 * Plays a recorded lesson (video or audio only) above its catalog, notes, answers, evaluation and
 * courseware tabs. The tabs read the course state from the static fields below. Picking a video in
 * the catalog arrives as a "course_watch_play" CourseEvent; the play position of the chapter is
 * sent to the server when the video changes, ends or the screen is left.
 */
public class CourseWatchPlayActivity extends BaseActivity {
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
    /**
     * These extras can be null; only vodId is turned into "", and savePlayProgress checks
     * chapterId for null.
     */
    public static String courseId = "";
    public static String chapterId = "";
    public static String vodId = "";
    public static String courseTitle = "";
    public static String teacherName = "";
    public static boolean isBuy = false;

    /**
     * Created in code and placed under the toolbar by initPlayerView.
     */
    private VodPlayerView playerView;
    private boolean isAudio = false;
    /**
     * Empty until the chapter detail arrives; a video picked before that leaves chapterId as it
     * was.
     */
    private List<PackageCourseCatalog> catalogList = new ArrayList<>();
    /**
     * One entry per tab in the same order as the fragments, so an index means the same page in
     * both.
     */
    private List<MenuItem> menuList;
    private BaseQuickAdapter menuAdapter;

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
        // play and the video search both treat "" as no video.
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
        initPlayerView();
        setModeView();
        setBuyView();

        menuList = new ArrayList<>();
        // Only the first entry starts chosen, matching the ViewPager's first page.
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
                // The chosen entry is black and underlined; the others are grey.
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
        // A limit equal to the tab count keeps all five fragments alive while the user moves
        // between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new ViewPagerAdapter(fragmentList, getSupportFragmentManager()));
    }

    /**
     * The video area goes under the toolbar.
     */
    private void initPlayerView() {
        playerView = new VodPlayerView(mContext);
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        // Placed right after the toolbar and 210 dp tall: at density 3 that is 630 px.
        parent.addView(playerView, parent.indexOfChild(toolbar) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (210 * getResources().getDisplayMetrics().density)));
        playerView.setOnPlayListener(new VodPlayerView.OnPlayListener() {
            @Override
            public void onProgress(long position, long duration) {
                // Both values are milliseconds cast to int.
                tpbAudioProgress.setMax((int) duration);
                tpbAudioProgress.setProgress((int) position);
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                ivAudioPlay.setImageResource(isPlaying ? R.mipmap.iv_pause : R.mipmap.iv_play);
                // Each pause reported by the player saves progress, including the one caused by
                // onPause.
                if (!isPlaying) {
                    savePlayProgress();
                }
            }

            @Override
            public void onCompletion() {
                savePlayProgress();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCourseMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns the page; the page listener below then moves the highlight.
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < menuList.size(); i++) {
                    // Exactly one entry ends up chosen.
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
                // With no video from the caller, the nested loops keep the first video in catalog
                // order that is free, or any video for a bought course. The inner check stops
                // later matches from replacing it.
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
                    // Posted only when the video was picked here, for subscribers to this string
                    // event.
                    EventBus.getDefault().post("update_play_position");
                }
                // If nothing could be picked, vodId is still "" and the player shows that there is
                // nothing to play.
                playerView.play(vodId, 0);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
                // When the catalog fails, the caller's video still plays, with chapterId as the
                // intent gave it.
                playerView.play(vodId, 0);
            }
        });
    }

    /**
     * Runs before the tabs' handlers (higher priority), so they read the new chapterId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onCourseEvent(CourseEvent event) {
        if (event.getEventType().equals("course_watch_play")) {
            // Saved first, while chapterId and the player still belong to the old video; after the
            // switch the position would be sent for the new chapter.
            savePlayProgress();
            vodId = event.getEventId();
            for (PackageCourseCatalog chapter : catalogList) {
                for (PackageCourseCatalog child : chapter.getChildren()) {
                    for (PackageCourseCatalog.VideoListBean video : child.getVideoList()) {
                        // A video listed under more than one child leaves the last child's id; one
                        // not found keeps the old chapterId.
                        if (video.getId().equals(vodId)) {
                            chapterId = child.getId();
                        }
                    }
                }
            }
            // A picked video plays from its start.
            playerView.play(vodId, 0);
        }
    }

    /**
     * Sends where the chapter's video is now, in seconds (where it was to start when it never
     * played). Only a bought course keeps progress.
     */
    private void savePlayProgress() {
        // Nothing is sent for a course that is not bought, for a user who is not logged in, or for
        // an unknown chapter.
        if (!isBuy || !HawkUtils.isLogin() || chapterId == null || chapterId.equals("")) {
            return;
        }
        // Milliseconds become seconds as a decimal: 95500 ms is sent as 95.5.
        APIUtils2.getInstance().playProgress(mContext, chapterId, playerView.getCurrentPosition() / 1000.0, new RxObserver<EmptyData>(mContext) {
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
                // Tapping the tab already chosen changes nothing.
                if (audio != isAudio) {
                    isAudio = audio;
                    setModeView();
                    // The player keeps the position across the switch.
                    playerView.setAudio(audio);
                }
                break;
            case R.id.iv_audio_play:
                playerView.playOrPause();
                break;
            case R.id.tv_go_sign_up:
                // For a bought course the button is only a label.
                if (isBuy) {
                    return;
                }
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // mIntent carries the course id to the purchase screen.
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
        // The chosen tab uses c2 and the other c9; the audio bar shows only in audio mode.
        tabVideo.setTextColor(ContextCompat.getColor(mContext, isAudio ? R.color.c9 : R.color.c2));
        tabAudio.setTextColor(ContextCompat.getColor(mContext, isAudio ? R.color.c2 : R.color.c9));
        llAudioLayout.setVisibility(isAudio ? View.VISIBLE : View.GONE);
    }

    private void setBuyView() {
        // A bought course shows the enrolled label on cb instead of blue.
        tvGoSignUp.setText(isBuy ? "已报名" : "立即报名");
        tvGoSignUp.setBackgroundColor(ContextCompat.getColor(mContext, isBuy ? R.color.cb : R.color.blue));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing a playing video saves through onPlayStateChanged; otherwise save here.
        if (playerView.isPlaying()) {
            playerView.pause();
        } else {
            savePlayProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before the player is released, so no picked video can reach the released
        // player.
        EventBus.getDefault().unregister(this);
        playerView.release();
    }
}
