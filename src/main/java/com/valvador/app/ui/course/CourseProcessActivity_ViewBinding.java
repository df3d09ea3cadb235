/*
 * Binds CourseProcessActivity's three view fields to views under a source view, which defaults to
 * the window's decor view, and clears them again in unbind.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.ericsson.widget.NoScrollListView;

public class CourseProcessActivity_ViewBinding implements Unbinder {
  private CourseProcessActivity target;

  public CourseProcessActivity_ViewBinding(CourseProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseProcessActivity_ViewBinding(CourseProcessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all three views.
    target.rvCountdownDay = Utils.findRequiredViewAsType(source, R.id.rv_countdown_day, "field 'rvCountdownDay'", RecyclerView.class);
    target.tvCountdownTip = Utils.findRequiredViewAsType(source, R.id.tv_countdown_tip, "field 'tvCountdownTip'", TextView.class);
    target.lvCourseProcess = Utils.findRequiredViewAsType(source, R.id.lv_course_process, "field 'lvCourseProcess'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    CourseProcessActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountdownDay = null;
    target.tvCountdownTip = null;
    target.lvCourseProcess = null;
  }
}
