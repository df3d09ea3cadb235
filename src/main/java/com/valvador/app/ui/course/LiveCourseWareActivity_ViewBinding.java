/*
 * Binds LiveCourseWareActivity's file list, refresh layout and status view fields to their views
 * by id. The single-argument constructor searches the activity window's decor view, while the
 * other accepts any root view. Any missing or wrongly typed view makes the lookup throw. unbind
 * can run only once: it nulls the stored target before clearing the fields, so a repeat call
 * throws IllegalStateException.
 */
package com.valvador.app.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCourseWareActivity_ViewBinding implements Unbinder {
  private LiveCourseWareActivity target;

  @UiThread
  public LiveCourseWareActivity_ViewBinding(LiveCourseWareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseWareActivity_ViewBinding(LiveCourseWareActivity target, View source) {
    this.target = target;

    target.rvCourseWare = Utils.findRequiredViewAsType(source, R.id.rv_course_ware, "field 'rvCourseWare'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCourseWareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseWare = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
