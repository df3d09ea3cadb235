/*
 * Connects CollectExamTestActivity's bound fields and its subject-switch click handler to views
 * found under a root view, and undoes that in unbind.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectExamTestActivity_ViewBinding implements Unbinder {
  private CollectExamTestActivity target;

  private View view7f0907a4;

  @UiThread
  public CollectExamTestActivity_ViewBinding(CollectExamTestActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectExamTestActivity_ViewBinding(final CollectExamTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the view is missing or has a different
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.rvCollectTest = Utils.findRequiredViewAsType(source, R.id.rv_collect_test, "field 'rvCollectTest'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    // The subject-switch view is not a field on the activity; it is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "method 'onClick'");
    view7f0907a4 = view;
    // Debouncing ignores quick repeat taps, so a double tap opens the subject picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectExamTestActivity target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSubject = null;
    target.rvCollectTest = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // Removing the listener drops the view's hold on the old activity.
    view7f0907a4.setOnClickListener(null);
    view7f0907a4 = null;
  }
}
