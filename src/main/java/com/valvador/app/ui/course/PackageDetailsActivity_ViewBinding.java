/*
 * Connects PackageDetailsActivity's view fields to the views in a layout by id, and sends clicks
 * on five of those views to the activity's single onClick method. The constructor looks up each
 * required view under a root view and assigns a typed reference to the matching field on the
 * target. For each clickable view it also keeps a plain View reference, so unbind can detach that
 * view's listener after the target's fields are cleared. unbind nulls every bound field and
 * listener, and a second call throws. Each lookup is required, so the layout must contain all
 * these ids before the binding is built.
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
import com.valvador.app.widget.tagtext.TagTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import pl.droidsonroids.gif.GifImageView;

public class PackageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null on unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PackageDetailsActivity target;

  /**
   * This and the next four View fields hold the clickable views apart from the target's fields, so
   * unbind can still remove their listeners.
   */
  private View llLivingLayoutView;

  private View tvClientServiceView;

  private View tvFocusView;

  private View tvShoppingCartView;

  private View tvGoSignUpView;

  @UiThread
  public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailsActivity_ViewBinding(final PackageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not under source or the view has another
    // type. The quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.tvLiveCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_course_title, "field 'tvLiveCourseTitle'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.givLive = Utils.findRequiredViewAsType(source, R.id.giv_live, "field 'givLive'", GifImageView.class);
    // The view is found once as a plain View so the same reference can be cast into the field and
    // given the click listener. The message names both, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.ll_living_layout, "field 'llLivingLayout' and method 'onClick'");
    target.llLivingLayout = Utils.castView(view, R.id.ll_living_layout, "field 'llLivingLayout'", LinearLayout.class);
    llLivingLayoutView = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs the
    // reset it posts, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick with the tapped view, so the activity
        // must tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.rvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_label, "field 'rvTeacherLabel'", RecyclerView.class);
    target.rlLiveStatusLayout = Utils.findRequiredViewAsType(source, R.id.rl_live_status_layout, "field 'rlLiveStatusLayout'", RelativeLayout.class);
    target.tvCurrentText = Utils.findRequiredViewAsType(source, R.id.tv_current_text, "field 'tvCurrentText'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tvCourseInfo'", TagTextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", FixedTextView.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", FixedTextView.class);
    target.tvCourseGift = Utils.findRequiredViewAsType(source, R.id.tv_course_gift, "field 'tvCourseGift'", TagTextView.class);
    target.llCourseGift = Utils.findRequiredViewAsType(source, R.id.ll_course_gift, "field 'llCourseGift'", LinearLayout.class);
    target.ctlTop = Utils.findRequiredViewAsType(source, R.id.ctl_top, "field 'ctlTop'", CollapsingToolbarLayout.class);
    // viewLine is bound as a plain View, so no cast is done and only a missing id can make this
    // lookup fail.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'rvDetailMenu'", RecyclerView.class);
    target.vpCourseDetail = Utils.findRequiredViewAsType(source, R.id.vp_course_detail, "field 'vpCourseDetail'", ViewPager.class);
    // The service, focus, shopping-cart and sign-up views below repeat the clickable pattern used
    // for llLivingLayout.
    view = Utils.findRequiredView(source, R.id.tv_client_service, "field 'tvClientService' and method 'onClick'");
    target.tvClientService = Utils.castView(view, R.id.tv_client_service, "field 'tvClientService'", TextView.class);
    tvClientServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_sign_up, "field 'tvGoSignUp' and method 'onClick'");
    target.tvGoSignUp = Utils.castView(view, R.id.tv_go_sign_up, "field 'tvGoSignUp'", TextView.class);
    tvGoSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    target.tvPublicClassTips = Utils.findRequiredViewAsType(source, R.id.tv_public_class_tips, "field 'tvPublicClassTips'", TextView.class);
    target.tvOfflineAddress = Utils.findRequiredViewAsType(source, R.id.tv_offline_address, "field 'tvOfflineAddress'", FixedTextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", FixedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the activity's
    // fields are still reachable.
    PackageDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes double-unbind bugs in the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of a bound field by the activity fails with a
    // NullPointerException rather than touching a stale view.
    target.toolbar = null;
    target.ivCourseImage = null;
    target.tvLiveCourseTitle = null;
    target.tvLiveStatus = null;
    target.givLive = null;
    target.llLivingLayout = null;
    target.tvTeacherName = null;
    target.rvTeacherLabel = null;
    target.rlLiveStatusLayout = null;
    target.tvCurrentText = null;
    target.tvCurrentPrice = null;
    target.tvRemainingTime = null;
    target.tvOriginalPrice = null;
    target.tvCourseInfo = null;
    target.tvPayNumber = null;
    target.tvCourseTeacher = null;
    target.tvValidPeriod = null;
    target.tvCourseGift = null;
    target.llCourseGift = null;
    target.ctlTop = null;
    target.viewLine = null;
    target.rvDetailMenu = null;
    target.vpCourseDetail = null;
    target.tvClientService = null;
    target.tvFocus = null;
    target.tvShoppingCart = null;
    target.tvGoSignUp = null;
    target.llBottomInfo = null;
    target.multiStatusLayout = null;
    target.tvPublicClassTips = null;
    target.tvOfflineAddress = null;
    target.tvClassTime = null;

    // Removing each listener stops the view from holding an anonymous listener that captures the
    // activity, so the view no longer keeps the activity reachable.
    llLivingLayoutView.setOnClickListener(null);
    llLivingLayoutView = null;
    tvClientServiceView.setOnClickListener(null);
    tvClientServiceView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvGoSignUpView.setOnClickListener(null);
    tvGoSignUpView = null;
  }
}
