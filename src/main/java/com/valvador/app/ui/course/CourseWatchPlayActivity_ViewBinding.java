/*
 * Wires CourseWatchPlayActivity's view fields and click handling to views under a source view,
 * which defaults to the window's decor view. Five views send clicks through debouncing listeners
 * to the single onClickClick handler, which must tell them apart by the view it is passed. Four of
 * those views also fill an activity field, while tv_client_service is bound for clicks only. The
 * clickable views are kept in their own fields so that unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.TextProgressView;
import com.library.android.widget.Toolbar;

public class CourseWatchPlayActivity_ViewBinding implements Unbinder {
  private CourseWatchPlayActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View tabVideoClickView;
  private View tabAudioClickView;
  private View ivAudioPlayClickView;
  private View tvGoSignUpClickView;
  private View tvClientServiceClickView;

  public CourseWatchPlayActivity_ViewBinding(CourseWatchPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public CourseWatchPlayActivity_ViewBinding(final CourseWatchPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message that names both the field and
    // the handler that need the view; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tab_video, "field 'tabVideo' and method 'onClickClick'");
    target.tabVideo = Utils.castView(view, R.id.tab_video, "field 'tabVideo'", TextView.class);
    tabVideoClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClickClick once.
    tabVideoClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_audio, "field 'tabAudio' and method 'onClickClick'");
    target.tabAudio = Utils.castView(view, R.id.tab_audio, "field 'tabAudio'", TextView.class);
    tabAudioClickView = view;
    tabAudioClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onClickClick'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayClickView = view;
    ivAudioPlayClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    target.tpbAudioProgress = Utils.findRequiredViewAsType(source, R.id.tpb_audio_progress, "field 'tpbAudioProgress'", TextProgressView.class);
    target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_view, "field 'llAudioLayout'", LinearLayout.class);
    target.rvCourseMenu = Utils.findRequiredViewAsType(source, R.id.rv_course_menu, "field 'rvCourseMenu'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_sign_up, "field 'tvGoSignUp' and method 'onClickClick'");
    target.tvGoSignUp = Utils.castView(view, R.id.tv_go_sign_up, "field 'tvGoSignUp'", TextView.class);
    tvGoSignUpClickView = view;
    tvGoSignUpClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    // No field receives this view; it is bound only to forward its clicks.
    view = Utils.findRequiredView(source, R.id.tv_client_service, "method 'onClickClick'");
    tvClientServiceClickView = view;
    tvClientServiceClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseWatchPlayActivity target = this.target;
    // Without this guard, a second unbind would fail on the click-view fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVideo = null;
    target.tabAudio = null;
    target.toolbar = null;
    target.tvCourseTitle = null;
    target.tvCourseTeacher = null;
    target.ivAudioPlay = null;
    target.tpbAudioProgress = null;
    target.llAudioLayout = null;
    target.rvCourseMenu = null;
    target.viewPager = null;
    target.rlViewPager = null;
    target.tvGoSignUp = null;

    // Removing each listener stops the view from holding the captured activity after teardown.
    tabVideoClickView.setOnClickListener(null);
    tabVideoClickView = null;
    tabAudioClickView.setOnClickListener(null);
    tabAudioClickView = null;
    ivAudioPlayClickView.setOnClickListener(null);
    ivAudioPlayClickView = null;
    tvGoSignUpClickView.setOnClickListener(null);
    tvGoSignUpClickView = null;
    tvClientServiceClickView.setOnClickListener(null);
    tvClientServiceClickView = null;
  }
}
