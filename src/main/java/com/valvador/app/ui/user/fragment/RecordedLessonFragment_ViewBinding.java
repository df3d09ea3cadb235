/*
 * Binds the recorded-lesson fragment's three views by ID into its fields, throwing if one is
 * missing or of the wrong type. unbind clears them and releases the fragment, and it may run only
 * once.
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

public class RecordedLessonFragment_ViewBinding implements Unbinder {
  private RecordedLessonFragment target;

  @UiThread
  public RecordedLessonFragment_ViewBinding(RecordedLessonFragment target, View source) {
    this.target = target;

    target.rvRecordedLesson = Utils.findRequiredViewAsType(source, R.id.rv_recorded_lesson, "field 'rvRecordedLesson'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordedLessonFragment target = this.target;
    // Calling unbind again finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordedLesson = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
