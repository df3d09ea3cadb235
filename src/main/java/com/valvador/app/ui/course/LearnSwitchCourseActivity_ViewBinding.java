/*
 * Connects LearnSwitchCourseActivity's three view fields to views in its layout by id, and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. A missing id or a view of the wrong class makes the
 * lookup throw. unbind drops the stored target first and then nulls the fields, so a second call
 * throws.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearnSwitchCourseActivity_ViewBinding implements Unbinder {
  private LearnSwitchCourseActivity target;

  @UiThread
  public LearnSwitchCourseActivity_ViewBinding(LearnSwitchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnSwitchCourseActivity_ViewBinding(LearnSwitchCourseActivity target, View source) {
    this.target = target;

    target.elvCourse = Utils.findRequiredViewAsType(source, R.id.elv_course, "field 'elvCourse'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnSwitchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCourse = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
