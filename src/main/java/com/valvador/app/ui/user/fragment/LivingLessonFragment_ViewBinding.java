/*
 * Looks up the fragment's RecyclerView, refresh layout and status view by ID and stores them in
 * its fields, failing at once if any is missing or of the wrong type. unbind nulls those fields
 * and drops the fragment reference.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivingLessonFragment_ViewBinding implements Unbinder {
  private LivingLessonFragment target;

  @UiThread
  public LivingLessonFragment_ViewBinding(LivingLessonFragment target, View source) {
    this.target = target;

    target.rvLivingLesson = Utils.findRequiredViewAsType(source, R.id.rv_living_lesson, "field 'rvLivingLesson'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLessonFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLivingLesson = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
