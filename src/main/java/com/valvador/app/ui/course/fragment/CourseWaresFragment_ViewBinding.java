/*
 * Links CourseWaresFragment's rvCourseWare field to the rv_course_ware view inside the given root
 * and fails if that view is absent. unbind clears the field, and a second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class CourseWaresFragment_ViewBinding implements Unbinder {
  private CourseWaresFragment target;

  public CourseWaresFragment_ViewBinding(CourseWaresFragment target, View source) {
    this.target = target;

    target.rvCourseWare = Utils.findRequiredViewAsType(source, R.id.rv_course_ware, "field 'rvCourseWare'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseWaresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseWare = null;
  }
}
