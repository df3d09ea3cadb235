/*
 * Connects CoursePlayCatalogFragment to its view tree. The constructor looks up each bound view by
 * id and stores it in the fragment's fields, then attaches a debounced click listener to three
 * ids, all of them routed to onViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.NestedExpandableListView;
import com.library.android.widget.FixedTextView;

public class CoursePlayCatalogFragment_ViewBinding implements Unbinder {
  private CoursePlayCatalogFragment target;

  /**
   * Holds the clicked views so unbind can remove their listeners.
   */
  private View view7f0907a3;

  private View view7f0907a5;

  private View view7f090634;

  public CoursePlayCatalogFragment_ViewBinding(final CoursePlayCatalogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", FixedTextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", FixedTextView.class);
    target.llDoProblem = Utils.findRequiredViewAsType(source, R.id.ll_do_problem, "field 'llDoProblem'", LinearLayout.class);
    target.rvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_label, "field 'rvTeacherLabel'", RecyclerView.class);
    target.elvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.elv_course_catalog, "field 'elvCourseCatalog'", NestedExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_course, "method 'onViewClicked'");
    view7f0907a3 = view;
    // DebouncingOnClickListener ignores a further click until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_teacher, "method 'onViewClicked'");
    view7f0907a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_problem, "method 'onViewClicked'");
    view7f090634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePlayCatalogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.tvCourseTeacher = null;
    target.llDoProblem = null;
    target.rvTeacherLabel = null;
    target.elvCourseCatalog = null;

    // Detaching the listeners drops the views' references to the fragment.
    view7f0907a3.setOnClickListener(null);
    view7f0907a3 = null;
    view7f0907a5.setOnClickListener(null);
    view7f0907a5 = null;
    view7f090634.setOnClickListener(null);
    view7f090634 = null;
  }
}
