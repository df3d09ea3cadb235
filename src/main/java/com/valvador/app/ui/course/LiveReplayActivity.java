/*
 * Builds three pages, each a centred TextView, and keeps the radio tags and the pager in step both
 * ways. Checking a tag moves the pager to that tag's index, and selecting a page checks the tag at
 * the same index. The array index is the only link between a tag and its page, so the order of
 * tags must match the order in which pages are added. The replay video, room and marquee views are
 * bound from the layout but are not used anywhere else in this class.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.ericsson.adapter.SimpleViewPagerAdapter;
import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.bokecc.sdk.mobile.live.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replay of a live lesson kept in its live room: the live module's replay video and room views,
 * and chat, question and introduction pages chosen by the radio tags or by swiping. The
 * introduction shows the lesson's title ("course_video_title").
 */
public class LiveReplayActivity extends BaseActivity {
    @BindView(R.id.replay_video_view)
    ReplayVideoView mReplayVideoView;
    @BindView(R.id.rl_video_container)
    RelativeLayout mReplayVideoContainer;
    @BindView(R.id.marquee_view)
    MarqueeView mMarqueeView;
    @BindView(R.id.replay_room_layout)
    ReplayRoomLayout mReplayRoomLayout;
    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout rlPcLiveTopLayout;
    @BindView(R.id.rl_pc_replay_msg_layout)
    RelativeLayout mReplayMsgLayout;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton mChatTag;
    @BindView(R.id.live_portrait_info_qa)
    RadioButton mQaTag;
    @BindView(R.id.live_portrait_info_intro)
    RadioButton mIntroTag;
    @BindView(R.id.rg_infos_tag)
    RadioGroup mRadioGroup;
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager mViewPager;

    /**
     * Tags in page order; this is filled in initView, so both listeners depend on initView having
     * run first.
     */
    private RadioButton[] tags;
    private List<View> pages = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_live_replay;
    }

    @Override
    public void initView(View view) {
        // Index i here pairs with page i, so this order must stay the same as the pages.add calls
        // below: chat, then questions, then introduction.
        tags = new RadioButton[]{mChatTag, mQaTag, mIntroTag};
        // The chat and question pages show only fixed placeholder text.
        pages.add(pageText("暂无聊天记录"));
        pages.add(pageText("暂无问答"));
        // If the title extra is missing, getStringExtra returns null and TextView shows it as
        // empty text.
        pages.add(pageText(getIntent().getStringExtra("course_video_title")));
        mViewPager.setAdapter(new SimpleViewPagerAdapter(pages));
        // The pager starts on page 0, so checking the first tag makes the two agree from the
        // start.
        mChatTag.setChecked(true);
    }

    /**
     * Makes a whole page from one TextView built on mContext, with no layout resource.
     */
    private TextView pageText(String text) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    @Override
    public void initListener() {
        super.initListener();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the index of the checked id in tags. If no tag matches, the pager stays
                // where it is.
                for (int i = 0; i < tags.length; i++) {
                    if (tags[i].getId() == checkedId) {
                        // ViewPager ignores a request for the page it already shows, and
                        // setChecked on an already checked button fires no change. Because of
                        // this, the two listeners settle after one round and do not call each
                        // other forever.
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is always 0 to 2, because pages and tags each hold three entries.
                tags[position].setChecked(true);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
    }
}
