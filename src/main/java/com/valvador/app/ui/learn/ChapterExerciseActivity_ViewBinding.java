/*
 * Connects ChapterExerciseActivity to its layout. Four required views are found by id and assigned
 * to the activity's fields, and the switch-course view gets a debounced click listener that calls
 * onViewClicked. The one-argument constructor searches under the window's decor view. unbind
 * clears the fields and that listener, and a second call throws IllegalStateException.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChapterExerciseActivity_ViewBinding implements Unbinder {
  private ChapterExerciseActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvSwitchCourseView;

  @UiThread
  public ChapterExerciseActivity_ViewBinding(ChapterExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterExerciseActivity_ViewBinding(final ChapterExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another class, so the activity never
    // gets a null or wrongly typed field.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", FixedTextView.class);
    target.elvTestList = Utils.findRequiredViewAsType(source, R.id.elv_test_list, "field 'elvTestList'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_course, "method 'onViewClicked'");
    tvSwitchCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument and serves
        // this one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of running a second
    // time.
    this.target = null;

    target.tvCourseTitle = null;
    target.elvTestList = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    tvSwitchCourseView.setOnClickListener(null);
    tvSwitchCourseView = null;
  }
}
