/*
 * Loads the chapters in doOperation and plays the first one at once. play() first sends the record
 * of the chapter being left, then switches playingChapter, repaints the list so the playing item
 * turns blue, and starts the new video from 0. viewDuration counts progress callbacks that arrive
 * while the video is playing, and it resets each time a record is built. Records are sent when the
 * chapter changes, when a video completes and in onPause.
 */
package com.valvador.app.ui.education;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EducationChapter;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.player.vod.view.VodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.JsonUtil;
import com.library.android.http.RxObserver;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Videos of one education course of a term ("course_id", "term_id"): the chapter list under the
 * player. The seconds watched of a chapter are sent as its play record when another chapter is
 * picked and when the screen is left.
 */
public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.iv_teacher_avatar)
    CircleImageView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;
    @BindView(R.id.rv_course_catalog)
    RecyclerView rvCourseCatalog;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    /**
     * Built in code and inserted after the toolbar, in the same way as the other replay screens.
     */
    private VodPlayerView playerView;
    private BaseQuickAdapter adapter;
    private String courseId = "";
    private String termId = "";
    /**
     * Compared by reference in convert, so it must be the same object the adapter holds.
     */
    private EducationChapter playingChapter;
    /**
     * Seconds played of the current chapter since its record was last sent.
     */
    private int viewDuration = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView(View view) {
        courseId = getIntent().getStringExtra("course_id");
        termId = getIntent().getStringExtra("term_id");
        toolbar.setTitle(getIntent().getStringExtra("course_name"));
        tvCourseTitle.setText(getIntent().getStringExtra("course_name"));
        tvTeacherInfo.setText(getIntent().getStringExtra("teacher_name"));
        ivTeacherAvatar.setImageResource(R.mipmap.avartar);

        playerView = new VodPlayerView(mContext);
        ViewGroup parent = (ViewGroup) toolbar.getParent();
        parent.addView(playerView, parent.indexOfChild(toolbar) + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (210 * getResources().getDisplayMetrics().density)));
        playerView.setOnPlayListener(new VodPlayerView.OnPlayListener() {
            @Override
            public void onProgress(long position, long duration) {
                // Only callbacks that arrive while the video is playing add to the count. A paused
                // player that still reports progress therefore adds nothing.
                if (playerView.isPlaying()) {
                    viewDuration++;
                }
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
            }

            @Override
            public void onCompletion() {
                // The counter resets when this record is built, so a pause right afterwards sends
                // nothing more for the same chapter.
                submitPlayRecord();
            }
        });

        adapter = new BaseQuickAdapter<EducationChapter, BaseViewHolder>(R.layout.item_title_menu, new ArrayList<EducationChapter>()) {
            @Override
            protected void convert(BaseViewHolder helper, EducationChapter item) {
                TextView title = helper.getView(R.id.tv_title);
                title.setText(item.getName());
                // Padding values are raw pixels, not dp.
                title.setPadding(30, 30, 30, 30);
                // Reference equality: only the exact instance passed to play is blue. Repainting
                // after play is what moves the colour to the new chapter.
                title.setTextColor(ContextCompat.getColor(mContext, item == playingChapter ? R.color.blue : R.color.c3));
            }
        };
        rvCourseCatalog.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseCatalog.setAdapter(adapter);
        rvCourseCatalog.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                play((EducationChapter) adapter.getItem(position));
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils2.getInstance().getEducationChapter(mContext, courseId, termId, new RxObserver<List<EducationChapter>>(mContext) {
            @Override
            public void onSuccess(List<EducationChapter> data, String msg) {
                adapter.setNewData(data);
                // An empty list leaves the player idle and no chapter marked.
                if (data.size() > 0) {
                    play(data.get(0));
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void play(EducationChapter chapter) {
        // This must run before playingChapter changes, or the seconds already counted would be
        // credited to the new chapter. On the first call playingChapter is null, so nothing is
        // sent. Clicking the chapter already playing sends its record and restarts it from 0.
        submitPlayRecord();
        playingChapter = chapter;
        adapter.notifyDataSetChanged();
        playerView.play(chapter.getVideoId(), 0);
    }

    private void submitPlayRecord() {
        // Sends nothing when no chapter is set or no seconds were counted. For example, pausing
        // before any progress tick gives a count of 0.
        if (playingChapter == null || viewDuration <= 0) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("courseId", courseId);
        data.put("termId", termId);
        data.put("chapterId", playingChapter.getId());
        data.put("viewDuration", viewDuration);
        // The counter is cleared before the request is made, and both callbacks are empty. The
        // count is therefore gone whatever the server answers.
        viewDuration = 0;
        // The JSON body carries courseId, termId, chapterId and viewDuration. For example, 42
        // counted ticks is sent as viewDuration 42.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(data));
        APIUtils2.getInstance().playRecord(mContext, body, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing first stops more ticks from being counted, then the count built so far is sent.
        playerView.pause();
        submitPlayRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerView.release();
    }
}
