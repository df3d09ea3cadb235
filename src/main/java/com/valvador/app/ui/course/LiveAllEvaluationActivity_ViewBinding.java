/*
 * Binds LiveAllEvaluationActivity's toolbar, comment list, refresh layout and status view fields
 * to their layout views by id, and clears them on unbind. The one-argument constructor looks
 * inside the activity window's decor view, while the two-argument one accepts any root view. A
 * missing id or a view of the wrong class makes the lookup throw. unbind drops the stored target
 * first, so a second call throws IllegalStateException instead of clearing twice.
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
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveAllEvaluationActivity_ViewBinding implements Unbinder {
  private LiveAllEvaluationActivity target;

  @UiThread
  public LiveAllEvaluationActivity_ViewBinding(LiveAllEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAllEvaluationActivity_ViewBinding(LiveAllEvaluationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_course_evaluation, "field 'rvCourseEvaluation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAllEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCourseEvaluation = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
