/*
 * Wires the main screen's views into MainActivity fields and routes taps on eight views to the
 * activity's handlers, then undoes all of it in unbind. The constructor looks up each view once in
 * the source tree and assigns typed fields on the target. It also keeps every clickable view in a
 * private field so that unbind can later remove its listener. Each click passes through a
 * debouncing listener before it reaches onViewClicked or onClick on the activity. The binding
 * holds the target until unbind, which may run only once.
 */
package com.valvador.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept in a field like this because unbind must clear its listener, and
   * six of these views have no field on the activity.
   */
  private View view2131231111;

  private View view2131231314;

  private View view2131231345;

  private View view2131231297;

  private View view2131231347;

  private View view2131231274;

  private View view2131231375;

  private View view2131231332;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's whole window, so every id below must exist somewhere under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description in the message, when the id is
    // absent or the view is not of the given class, so a layout that drops any of these ids fails
    // at bind time instead of leaving a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.rvTabMenu = Utils.findRequiredViewAsType(source, R.id.rv_tab_menu, "field 'rvTabMenu'", RecyclerView.class);
    target.viewNewsTips = Utils.findRequiredView(source, R.id.view_news_tips, "field 'viewNewsTips'");
    // This view serves as both a field and a click source, so it is fetched untyped once, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131231111 = view;
    // The debouncing listener drops further taps until the next frame after an accepted tap, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
    // Click-only view: the activity gets no field for it, only the listener and the kept
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'onViewClicked'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other views, this one calls the no-argument onViewClicked, so the clicked
        // view is not passed on.
        target.onViewClicked();
      }
    });
    // These two views go to onClick rather than onViewClicked, and each passes the clicked view so
    // one handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_no_prompt, "method 'onClick'");
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.viewPager = null;
    target.rvTabMenu = null;
    target.viewNewsTips = null;
    target.ivSetting = null;
    target.tvSignIn = null;
    target.rlGuide = null;
    target.ivGuideImage = null;

    // Removing each listener releases the anonymous listener, which captures the target activity.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
  }
}
