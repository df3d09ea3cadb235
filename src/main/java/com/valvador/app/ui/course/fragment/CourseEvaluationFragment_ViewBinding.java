/*
 * Connects a CourseEvaluationFragment to its list, refresh layout and comment button, and routes
 * clicks on that button to onViewClicked(). unbind() nulls the three fields and removes the click
 * listener, and a second call throws.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseEvaluationFragment_ViewBinding implements Unbinder {
  private CourseEvaluationFragment target;

  /**
   * Keeps the clicked view after the fragment's tvEvaluation field is nulled, so its listener can
   * still be removed.
   */
  private View tvEvaluationView;

  public CourseEvaluationFragment_ViewBinding(final CourseEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.rvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_course_evaluation, "field 'rvCourseEvaluation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The button is looked up once and used for both the field and the click handler, so the
    // description string names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationView = view;
    // With a debouncing listener, a quick double tap opens the comment popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseEvaluation = null;
    target.refreshLayout = null;
    target.tvEvaluation = null;

    // Removing the listener drops the link from the button back to the fragment through the
    // anonymous class.
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
  }
}
