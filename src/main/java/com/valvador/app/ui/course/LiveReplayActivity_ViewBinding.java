/*
 * Binds eleven views of the replay screen into LiveReplayActivity's fields and nulls them again on
 * unbind; no listeners are attached, so unbind only clears fields. The constructor must run after
 * the content view is set, since every id is required, and unbind may run only once.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.bokecc.livemodule.replay.room.ReplayRoomLayout;
import com.bokecc.livemodule.replay.video.ReplayVideoView;
import com.bokecc.sdk.mobile.live.widget.MarqueeView;

public class LiveReplayActivity_ViewBinding implements Unbinder {
  private LiveReplayActivity target;

  @UiThread
  public LiveReplayActivity_ViewBinding(LiveReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReplayActivity_ViewBinding(LiveReplayActivity target, View source) {
    // Stored so unbind knows which activity to clear; null afterwards marks the binder as spent.
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not the declared type, so
    // the layout must contain all eleven.
    target.mReplayVideoView = Utils.findRequiredViewAsType(source, R.id.replay_video_view, "field 'mReplayVideoView'", ReplayVideoView.class);
    // Uses the same rl_video_container id that the live-play binding reads, but stores it under
    // mReplayVideoContainer.
    target.mReplayVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mReplayVideoContainer'", RelativeLayout.class);
    // This MarqueeView is the live SDK's widget class, unlike the com.xj.marqueeview type the
    // other two screens bind.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
    target.mReplayRoomLayout = Utils.findRequiredViewAsType(source, R.id.replay_room_layout, "field 'mReplayRoomLayout'", ReplayRoomLayout.class);
    target.rlPcLiveTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_live_top_layout, "field 'rlPcLiveTopLayout'", RelativeLayout.class);
    target.mReplayMsgLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_replay_msg_layout, "field 'mReplayMsgLayout'", RelativeLayout.class);
    // The three tab buttons and their RadioGroup are bound separately; nothing here links a
    // checked button to a ViewPager page.
    target.mChatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'mChatTag'", RadioButton.class);
    target.mQaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa, "field 'mQaTag'", RadioButton.class);
    target.mIntroTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro, "field 'mIntroTag'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReplayActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplayVideoView = null;
    target.mReplayVideoContainer = null;
    target.mMarqueeView = null;
    target.mReplayRoomLayout = null;
    target.rlPcLiveTopLayout = null;
    target.mReplayMsgLayout = null;
    target.mChatTag = null;
    target.mQaTag = null;
    target.mIntroTag = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
  }
}
