/*
 * Reads the course, video and title from the intent, puts a VodPlayerView right under the toolbar,
 * and starts it from position 0. doOperation then loads the catalog, which is a three-level tree:
 * groups, then chapters with a live status and a reservation action, then replays under each
 * chapter. videoId and videoTitle always hold what is playing. A replay click replaces both, so
 * the full-screen button opens the current video. A successful reservation reloads the catalog.
 * The player is paused in onPause and released in onDestroy.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.adapter.LiveCatalogAdapter;
import com.valvador.app.adapter.SimpleTextAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.LiveChapterV2;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.player.vod.view.VodPlayerView;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.Toolbar;
import com.xj.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the replay of a live lesson above the course's live catalog; the toolbar's right text opens
 * it full screen in LiveVodReplayActivity. Another replay of the catalog plays in place; a replay
 * kept only in its live room opens LiveReplayActivity.
 */
public class LiveVideoReplayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.elv_live_catalog)
    ExpandableListView elvLiveCatalog;
    @BindView(R.id.ll_live_catalog)
    LinearLayout llLiveCatalog;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * Built in code rather than bound, so onPause and onDestroy assume initView has run.
     */
    private VodPlayerView playerView;
    private String courseId = "";
    private String videoId = "";
    private String videoTitle = "";
    /**
     * Starts as an empty list for the adapter. After a load, this field points to the server's
     * list, and the group and replay click handlers read it by index.
     */
    private List<LiveChapterV2> liveList = new ArrayList<>();
    private LiveCatalogAdapter liveAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_video_replay;
    }

    @Override
    public void initView(View view) {
        courseId = getIntent().getStringExtra("course_id");
        videoId = getIntent().getStringExtra("course_video_id");
        videoTitle = getIntent().getStringExtra("course_video_title");
        toolbar.setTitle(videoTitle);
        toolbar.setRightText("全屏");
        tvSubject.setText(getIntent().getStringExtra("course_name"));

        playerView = new VodPlayerView(mContext);
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        // Inserts the player at the index just after the toolbar, with a height of 210 dp turned
        // into pixels. For example, density 2.75 gives 577.5, which the cast truncates to 577.
        parent.addView(playerView, parent.indexOfChild(toolbar) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (210 * getResources().getDisplayMetrics().density)));
        playerView.play(videoId, 0);

        // The viewer's id runs over the video as a watermark.
        List<String> userNameList = new ArrayList<>();
        // Uses the signed-in user's id as the watermark text. If there is no user or the id is
        // empty, a fixed label is shown instead.
        if (HawkUtils.getUserInfo() != null && !TextUtils.isEmpty(HawkUtils.getUserInfo().getId())) {
            userNameList.add(HawkUtils.getUserInfo().getId());
        } else {
            userNameList.add("示例学堂");
        }
        marqueeView.setAdapter(new SimpleTextAdapter(this, userNameList));

        // This adapter first holds the empty liveList. onSuccess later gives it the loaded list
        // through setNewData.
        liveAdapter = new LiveCatalogAdapter(mContext, liveList);
        elvLiveCatalog.setAdapter(liveAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Full screen is the landscape replay player.
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields rather than the intent extras, so after an in-place replay
                // switch, full screen opens the new replay. mIntent is reused, so extras from
                // earlier clicks stay on it, and each key written here replaces its old value.
                mIntent.putExtra("course_video_title", videoTitle);
                mIntent.putExtra("course_video_id", videoId);
                startActivity(mIntent, LiveVodReplayActivity.class);
            }
        });
        elvLiveCatalog.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The bean's open flag and the list's expanded state are flipped together.
                // Returning true stops ExpandableListView from toggling the group a second time on
                // its own.
                boolean open = liveList.get(groupPosition).isOpen();
                liveList.get(groupPosition).setOpen(!open);
                if (open) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
        liveAdapter.setOnClickListener(new LiveCatalogAdapter.OnClickListener() {
            @Override
            public void onLivePlayReservationClickListener(int groupPosition, int childPosition) {
                LiveChapterV2 bean = liveList.get(groupPosition).getChildren().get(childPosition);
                // Reservation runs only when the status is "2", free is "1" and buy is "0". Status
                // "3" only shows a toast. Every other combination does nothing.
                if (bean.getLiveStatus().equals("2") && bean.getFree().equals("1") && bean.getBuy().equals("0")) {
                    reservation();
                } else if (bean.getLiveStatus().equals("3")) {
                    toast("直播进行中，请到课程详情进入直播");
                }
            }

            @Override
            public void onLiveReplayClickListener(int groupPosition, int childPosition, int grandsonPosition) {
                LiveChapterV2 bean = liveList.get(groupPosition).getChildren().get(childPosition).getChildren().get(grandsonPosition);
                // A replay is blocked only when it is not free and not bought. For example, free
                // "0" with buy "0" is refused, while free "1" plays even if buy is "0".
                if (!bean.getFree().equals("1") && bean.getBuy().equals("0")) {
                    toast("请先报名");
                    return;
                }
                // An empty video id means the replay exists only in the live room, which opens by
                // title. Otherwise the replay plays here, and the fields and toolbar title are
                // updated first so full screen follows it.
                if (TextUtils.isEmpty(bean.getVideo())) {
                    mIntent.putExtra("course_video_title", bean.getName());
                    startActivity(mIntent, LiveReplayActivity.class);
                } else {
                    videoId = bean.getVideo();
                    videoTitle = bean.getName();
                    toolbar.setTitle(videoTitle);
                    playerView.play(videoId, 0);
                }
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils2.getInstance().getLiveChapterV2(mContext, courseId, new RxObserver<List<LiveChapterV2>>(mContext) {
            @Override
            public void onSuccess(List<LiveChapterV2> data, String msg) {
                // Each group is marked open before it is handed to the adapter. Each group is then
                // expanded explicitly, so the flags and the list start in agreement for the
                // group-click toggle.
                liveList = data;
                for (int i = 0; i < liveList.size(); i++) {
                    liveList.get(i).setOpen(true);
                }
                liveAdapter.setNewData(liveList);
                for (int i = 0; i < liveAdapter.getGroupCount(); i++) {
                    elvLiveCatalog.expandGroup(i);
                }
                // The whole catalog block is hidden when the course has no live chapters.
                llLiveCatalog.setVisibility(liveList.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void reservation() {
        APIUtils2.getInstance().reservation(mContext, courseId, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast(msg);
                // Reloads the catalog so the reserved chapter's new state is shown. The reload
                // also marks every group open and expands it again.
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerView.release();
    }
}
