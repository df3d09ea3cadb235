/*
 * Connects CourseEvaluationsFragment's list and refresh layout fields to the views with the
 * matching ids under the given root, failing if either view is absent or of another type. unbind
 * nulls both fields and its own fragment reference, so a second call throws IllegalStateException.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseEvaluationsFragment_ViewBinding implements Unbinder {
  private CourseEvaluationsFragment target;

  public CourseEvaluationsFragment_ViewBinding(CourseEvaluationsFragment target, View source) {
    this.target = target;

    target.rvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_course_evaluation, "field 'rvCourseEvaluation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseEvaluationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseEvaluation = null;
    target.refreshLayout = null;
  }
}
