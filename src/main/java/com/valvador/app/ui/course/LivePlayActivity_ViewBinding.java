/*
 * Connects LivePlayActivity to its live-play layout through ButterKnife: the constructor looks up
 * 34 views by id, stores them in the activity's fields, and attaches a debounced click listener to
 * twelve views, every one forwarding to the activity's single onClick. This binder also keeps the
 * twelve clickable views in its own private fields so unbind can detach their listeners. Construct
 * it once the content view is set and before the activity reads any bound field; call unbind
 * exactly once, after which every bound field on the activity is null.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.bokecc.livemodule.live.morefunction.rtc.RTCVideoLayout;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.xj.marqueeview.MarqueeView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared; null marks a binder that is
   * already unbound.
   */
  private LivePlayActivity target;

  /**
   * These twelve fields keep each view that received a click listener, including the two
   * click-only layouts that have no field on the activity, so unbind can remove the listeners
   * later.
   */
  private View ivCourseWareView;
  private View ivLianmaiView;
  private View ivTopicView;
  private View ivServiceView;
  private View ivCommentView;
  private View tvVideoRtcView;
  private View tvAudioRtcView;
  private View tvApplyRTCCancelView;
  private View tvRTCCancelView;
  private View llClarityLineLayoutView;
  private View rlChatLayoutView;
  private View rlNoticeLayoutView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Using the decor view as the search root covers the full window hierarchy, so every id below
    // must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'liveVideoView'", LiveVideoView.class);
    target.liveRtcView = Utils.findRequiredViewAsType(source, R.id.live_rtc_view, "field 'liveRtcView'", RTCVideoLayout.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.videoRoot = Utils.findRequiredViewAsType(source, R.id.video_root, "field 'videoRoot'", RelativeLayout.class);
    target.liveRoomView = Utils.findRequiredViewAsType(source, R.id.live_room_view, "field 'liveRoomView'", LiveRoomLayout.class);
    target.tvLiveTips = Utils.findRequiredViewAsType(source, R.id.tv_live_tips, "field 'tvLiveTips'", TextView.class);
    target.rvLiveLayout = Utils.findRequiredViewAsType(source, R.id.rv_live_layout, "field 'rvLiveLayout'", RelativeLayout.class);
    target.tvChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'tvChatTitle'", TextView.class);
    // Bound as a plain View, so no type check is made for the two separator lines.
    target.viewChatLine = Utils.findRequiredView(source, R.id.view_chat_line, "field 'viewChatLine'");
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.viewNoticeLine = Utils.findRequiredView(source, R.id.view_notice_line, "field 'viewNoticeLine'");
    target.vpLiveChatNotice = Utils.findRequiredViewAsType(source, R.id.vp_live_chat_notice, "field 'vpLiveChatNotice'", ViewPager.class);
    // Lookup and cast are split so the same found view can be assigned to the field and given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_course_ware, "field 'ivCourseWare' and method 'onClick'");
    // castView checks the type on its own, so a layout declaring another type for this id fails
    // here rather than at the lookup.
    target.ivCourseWare = Utils.castView(view, R.id.iv_course_ware, "field 'ivCourseWare'", ImageView.class);
    ivCourseWareView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat taps and calls doClick only
    // for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; since all twelve listeners call the same onClick, the activity
        // must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lianmai, "field 'ivLianmai' and method 'onClick'");
    target.ivLianmai = Utils.castView(view, R.id.iv_lianmai, "field 'ivLianmai'", ImageView.class);
    ivLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'onClick'");
    target.ivTopic = Utils.castView(view, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
    ivTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onClick'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLiveFunction = Utils.findRequiredViewAsType(source, R.id.ll_live_function, "field 'llLiveFunction'", RelativeLayout.class);
    target.rlLiveBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_bottom_layout, "field 'rlLiveBottomLayout'", RelativeLayout.class);
    // This MarqueeView is the com.xj.marqueeview type, not the SDK widget the replay screen binds.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvRtcUnTip = Utils.findRequiredViewAsType(source, R.id.tv_rtc_un_tip, "field 'tvRtcUnTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_rtc, "field 'tvVideoRtc' and method 'onClick'");
    target.tvVideoRtc = Utils.castView(view, R.id.tv_video_rtc, "field 'tvVideoRtc'", TextView.class);
    tvVideoRtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_rtc, "field 'tvAudioRtc' and method 'onClick'");
    target.tvAudioRtc = Utils.castView(view, R.id.tv_audio_rtc, "field 'tvAudioRtc'", TextView.class);
    tvAudioRtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers such as llVideoAudioRtc, llApplyRTC, llRTC and llRtcLayout are bound for access
    // only, with no listener.
    target.llVideoAudioRtc = Utils.findRequiredViewAsType(source, R.id.ll_video_audio_rtc, "field 'llVideoAudioRtc'", LinearLayout.class);
    target.tvApplyRTCText = Utils.findRequiredViewAsType(source, R.id.tv_apply_rtc_text, "field 'tvApplyRTCText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_rtc_cancel, "field 'tvApplyRTCCancel' and method 'onClick'");
    target.tvApplyRTCCancel = Utils.castView(view, R.id.tv_apply_rtc_cancel, "field 'tvApplyRTCCancel'", TextView.class);
    tvApplyRTCCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplyRTC = Utils.findRequiredViewAsType(source, R.id.ll_apply_rtc, "field 'llApplyRTC'", LinearLayout.class);
    target.tvRTCText = Utils.findRequiredViewAsType(source, R.id.tv_rtc_text, "field 'tvRTCText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rtc_cancel, "field 'tvRTCCancel' and method 'onClick'");
    target.tvRTCCancel = Utils.castView(view, R.id.tv_rtc_cancel, "field 'tvRTCCancel'", TextView.class);
    tvRTCCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRTC = Utils.findRequiredViewAsType(source, R.id.ll_rtc, "field 'llRTC'", LinearLayout.class);
    target.llRtcLayout = Utils.findRequiredViewAsType(source, R.id.ll_rtc_layout, "field 'llRtcLayout'", LinearLayout.class);
    target.rvLiveLine = Utils.findRequiredViewAsType(source, R.id.rv_live_line, "field 'rvLiveLine'", RecyclerView.class);
    target.rvLiveClarity = Utils.findRequiredViewAsType(source, R.id.rv_live_clarity, "field 'rvLiveClarity'", RecyclerView.class);
    // llClarityLineLayout is the only container type that is both stored on the activity and made
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_clarity_line_layout, "field 'llClarityLineLayout' and method 'onClick'");
    target.llClarityLineLayout = Utils.castView(view, R.id.ll_clarity_line_layout, "field 'llClarityLineLayout'", LinearLayout.class);
    llClarityLineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: the activity has no field for it, so the description names just
    // the method and the view is held only in rlChatLayoutView.
    view = Utils.findRequiredView(source, R.id.rl_chat_layout, "method 'onClick'");
    rlChatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only pattern as the chat layout above.
    view = Utils.findRequiredView(source, R.id.rl_notice_layout, "method 'onClick'");
    rlNoticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 34 activity fields first, then removes and drops the twelve listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    // A repeat call throws here, before any field is touched, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views of a layout that is being
    // released.
    target.liveVideoView = null;
    target.liveRtcView = null;
    target.rlVideoContainer = null;
    target.videoRoot = null;
    target.liveRoomView = null;
    target.tvLiveTips = null;
    target.rvLiveLayout = null;
    target.tvChatTitle = null;
    target.viewChatLine = null;
    target.tvNoticeTitle = null;
    target.viewNoticeLine = null;
    target.vpLiveChatNotice = null;
    target.ivCourseWare = null;
    target.ivLianmai = null;
    target.ivTopic = null;
    target.ivService = null;
    target.ivComment = null;
    target.llLiveFunction = null;
    target.rlLiveBottomLayout = null;
    target.marqueeView = null;
    target.tvRtcUnTip = null;
    target.tvVideoRtc = null;
    target.tvAudioRtc = null;
    target.llVideoAudioRtc = null;
    target.tvApplyRTCText = null;
    target.tvApplyRTCCancel = null;
    target.llApplyRTC = null;
    target.tvRTCText = null;
    target.tvRTCCancel = null;
    target.llRTC = null;
    target.llRtcLayout = null;
    target.rvLiveLine = null;
    target.rvLiveClarity = null;
    target.llClarityLineLayout = null;

    // Detaching each listener breaks the path from the view back to the activity captured inside
    // the anonymous listener.
    ivCourseWareView.setOnClickListener(null);
    ivCourseWareView = null;
    ivLianmaiView.setOnClickListener(null);
    ivLianmaiView = null;
    ivTopicView.setOnClickListener(null);
    ivTopicView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvVideoRtcView.setOnClickListener(null);
    tvVideoRtcView = null;
    tvAudioRtcView.setOnClickListener(null);
    tvAudioRtcView = null;
    tvApplyRTCCancelView.setOnClickListener(null);
    tvApplyRTCCancelView = null;
    tvRTCCancelView.setOnClickListener(null);
    tvRTCCancelView = null;
    llClarityLineLayoutView.setOnClickListener(null);
    llClarityLineLayoutView = null;
    // The two click-only views are released the same way, completing the twelve.
    rlChatLayoutView.setOnClickListener(null);
    rlChatLayoutView = null;
    rlNoticeLayoutView.setOnClickListener(null);
    rlNoticeLayoutView = null;
  }
}
