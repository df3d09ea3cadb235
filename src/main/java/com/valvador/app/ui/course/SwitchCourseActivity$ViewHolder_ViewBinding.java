/*
 * Binds the all-course label inside SwitchCourseActivity's list header to the ViewHolder's
 * tvAllCourse field and clears it on unbind, where a second unbind throws.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class SwitchCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private SwitchCourseActivity.ViewHolder target;

  @UiThread
  public SwitchCourseActivity$ViewHolder_ViewBinding(SwitchCourseActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Here source is the inflated header view, not the activity window, so the id must exist in
    // the header layout.
    target.tvAllCourse = Utils.findRequiredViewAsType(source, R.id.tv_all_course, "field 'tvAllCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCourseActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCourse = null;
  }
}
