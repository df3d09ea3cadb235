/*
 * Binds SwitchCourseActivity's expandable list, refresh layout and status view fields by id under
 * the activity window, and nulls them on unbind, where a second call throws.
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

public class SwitchCourseActivity_ViewBinding implements Unbinder {
  private SwitchCourseActivity target;

  @UiThread
  public SwitchCourseActivity_ViewBinding(SwitchCourseActivity target) {
    // Searches from the window's decor view, so the content view must be set first. Each lookup is
    // required and throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCourseActivity_ViewBinding(SwitchCourseActivity target, View source) {
    this.target = target;

    target.elvCourse = Utils.findRequiredViewAsType(source, R.id.elv_course, "field 'elvCourse'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked cleared before the fields are nulled. The header ViewHolder has its own binding,
    // which this unbind does not clear.
    this.target = null;

    target.elvCourse = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
