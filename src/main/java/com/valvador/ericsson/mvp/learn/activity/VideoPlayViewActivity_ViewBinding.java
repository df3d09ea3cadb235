/*
 * Binds the video screen: the constructor looks up each required view in source, stores it in the
 * activity's fields, and attaches a debouncing listener that forwards clicks to the single
 * onViewClicked method. Views that carry a click are also kept in this object's own fields so
 * unbind can detach those listeners later. unbind may run only once, since it sets the target to
 * null on its first call.
 */
package com.valvador.ericsson.mvp.learn.activity;

import android.view.View;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import androidx.viewpager.widget.ViewPager;
import com.valvador.ericsson.widget.HotspotSeekBar;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressView;
import com.valvador.ericsson.widget.SimpleTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the video screen's views and click handlers onto the activity. unbind() undoes this.
 */
public class VideoPlayViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  private VideoPlayViewActivity target;

  /**
   * Each view_ field keeps a clicked view so unbind can remove its listener, including views that
   * have no activity field.
   */
  private View view_tv_directory;

  private View view_tv_problem;

  private View view_rl_play_video;

  private View view_tv_directory_select;

  private View view_tv_speed;

  private View view_iv_play;

  private View view_iv_full_screen;

  private View view_iv_play_back;

  private View view_tv_sharpness;

  private View view_iv_play_menu_lock;

  private View view_tv_last_play_time;

  private View view_ll_close_last_play_time;

  private View view_btn_exam;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public VideoPlayViewActivity_ViewBinding(VideoPlayViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public VideoPlayViewActivity_ViewBinding(final VideoPlayViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", HotspotSeekBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vDirectoryInstruct = Utils.findRequiredViewAsType(source, R.id.v_directory_instruct, "field 'vDirectoryInstruct'", View.class);
    target.vProblemInstruct = Utils.findRequiredViewAsType(source, R.id.v_problem_instruct, "field 'vProblemInstruct'", View.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivTeacherIcon = Utils.findRequiredViewAsType(source, R.id.iv_teacher_icon, "field 'ivTeacherIcon'", CircleImageView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.llInfoRootView = Utils.findRequiredViewAsType(source, R.id.ll_info_root_view, "field 'llInfoRootView'", LinearLayout.class);
    target.tvDirectoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_directory_title, "field 'tvDirectoryTitle'", TextView.class);
    target.rlPlayTopMenu = Utils.findRequiredViewAsType(source, R.id.rl_play_top_menu, "field 'rlPlayTopMenu'", RelativeLayout.class);
    target.rlPlayBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_play_bottom_menu, "field 'rlPlayBottomMenu'", RelativeLayout.class);
    target.spvPro = Utils.findRequiredViewAsType(source, R.id.spv_pro, "field 'spvPro'", SimpleProgressView.class);
    target.spvPublic = Utils.findRequiredViewAsType(source, R.id.spv_public, "field 'spvPublic'", SimpleProgressView.class);
    target.tvProTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_time, "field 'tvProTime'", TextView.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.llProView = Utils.findRequiredViewAsType(source, R.id.ll_pro_view, "field 'llProView'", LinearLayout.class);
    target.llPublicView = Utils.findRequiredViewAsType(source, R.id.ll_public_view, "field 'llPublicView'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlLoadView = Utils.findRequiredViewAsType(source, R.id.rl_load_view, "field 'rlLoadView'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // Click views are found untyped first, then cast into the field, and the raw view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tvDirectory' and method 'onViewClicked'");
    target.tvDirectory = Utils.castView(view, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    view_tv_directory = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one's re-enable has
    // run on the main thread, so a rapid double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen click views forward to the same onViewClicked, which must tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view_tv_problem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_play_video gets the same debounced forwarding; because the listener sits on a layout, a
    // tap anywhere in it reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.rl_play_video, "field 'rlPlayVideo' and method 'onViewClicked'");
    target.rlPlayVideo = Utils.castView(view, R.id.rl_play_video, "field 'rlPlayVideo'", RelativeLayout.class);
    view_rl_play_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_directory_select is bound for its click only: no activity field receives it, so the view
    // is reachable only through view_tv_directory_select.
    view = Utils.findRequiredView(source, R.id.tv_directory_select, "method 'onViewClicked'");
    view_tv_directory_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_speed, like tv_sharpness below, is bound both ways, as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view_tv_speed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_play, iv_full_screen and iv_play_back are click-only bindings, like tv_directory_select.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    view_iv_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "method 'onViewClicked'");
    view_iv_full_screen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id in the layout fails here at construction, not at click time.
    view = Utils.findRequiredView(source, R.id.iv_play_back, "method 'onViewClicked'");
    view_iv_play_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharpness, "field 'tvSharpness' and method 'onViewClicked'");
    target.tvSharpness = Utils.castView(view, R.id.tv_sharpness, "field 'tvSharpness'", TextView.class);
    view_tv_sharpness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPlayMenuLock is typed ImageView; the cast throws if the layout holds a different class
    // under this id.
    view = Utils.findRequiredView(source, R.id.iv_play_menu_lock, "field 'ivPlayMenuLock' and method 'onViewClicked'");
    target.ivPlayMenuLock = Utils.castView(view, R.id.iv_play_menu_lock, "field 'ivPlayMenuLock'", ImageView.class);
    view_iv_play_menu_lock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last-play-time text and its close view are click-only bindings.
    view = Utils.findRequiredView(source, R.id.tv_last_play_time, "method 'onViewClicked'");
    view_tv_last_play_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_close_last_play_time is a layout used as a button, bound without a field.
    view = Utils.findRequiredView(source, R.id.ll_close_last_play_time, "method 'onViewClicked'");
    view_ll_close_last_play_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnExam is cast to SimpleButton, the only custom class among the click views.
    view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btnExam' and method 'onViewClicked'");
    target.btnExam = Utils.castView(view, R.id.btn_exam, "field 'btnExam'", SimpleButton.class);
    view_btn_exam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayViewActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, this binding stays
    // marked as cleared.
    this.target = null;

    // All 31 activity fields set in the constructor are nulled, in an order unrelated to binding,
    // so the activity no longer references these views after unbind and reading them afterwards
    // gives null.
    target.simpleTitleBar = null;
    target.progress = null;
    target.btnExam = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvDirectory = null;
    target.tvProblem = null;
    target.tvPrice = null;
    target.vDirectoryInstruct = null;
    target.vProblemInstruct = null;
    target.viewPager = null;
    target.tvTeacher = null;
    target.ivTeacherIcon = null;
    target.textureView = null;
    target.llInfoRootView = null;
    target.tvDirectoryTitle = null;
    target.rlPlayTopMenu = null;
    target.rlPlayBottomMenu = null;
    target.spvPro = null;
    target.spvPublic = null;
    target.tvProTime = null;
    target.tvPublicTime = null;
    target.llProView = null;
    target.llPublicView = null;
    target.llBottom = null;
    target.rlLoadView = null;
    target.rlPlayVideo = null;
    target.llRootView = null;
    target.ivPlayMenuLock = null;
    target.tvSharpness = null;
    target.tvSpeed = null;

    // Removing each listener drops the listener's captured reference to the activity, and nulling
    // the field drops this object's reference to the view.
    view_tv_directory.setOnClickListener(null);
    view_tv_directory = null;
    view_tv_problem.setOnClickListener(null);
    view_tv_problem = null;
    view_rl_play_video.setOnClickListener(null);
    view_rl_play_video = null;
    view_tv_directory_select.setOnClickListener(null);
    view_tv_directory_select = null;
    view_tv_speed.setOnClickListener(null);
    view_tv_speed = null;
    view_iv_play.setOnClickListener(null);
    view_iv_play = null;
    view_iv_full_screen.setOnClickListener(null);
    view_iv_full_screen = null;
    view_iv_play_back.setOnClickListener(null);
    view_iv_play_back = null;
    view_tv_sharpness.setOnClickListener(null);
    view_tv_sharpness = null;
    view_iv_play_menu_lock.setOnClickListener(null);
    view_iv_play_menu_lock = null;
    view_tv_last_play_time.setOnClickListener(null);
    view_tv_last_play_time = null;
    view_ll_close_last_play_time.setOnClickListener(null);
    view_ll_close_last_play_time = null;
    // btn_exam's listener is the last one detached; every view_ field is non-null here because the
    // constructor assigned them all, which is why no null checks are needed.
    view_btn_exam.setOnClickListener(null);
    view_btn_exam = null;
  }
}
