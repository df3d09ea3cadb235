/*
 * Finds the list, refresh layout and status view of CourseChapterActivity by id and stores them in
 * its fields, with no click handlers. unbind nulls them and throws if called twice.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseChapterActivity_ViewBinding implements Unbinder {
  private CourseChapterActivity target;

  public CourseChapterActivity_ViewBinding(CourseChapterActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseChapterActivity_ViewBinding(CourseChapterActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout.
    target.elvTestList = Utils.findRequiredViewAsType(source, R.id.elv_test_list, "field 'elvTestList'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    CourseChapterActivity target = this.target;
    // The nulled target marks the bindings as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvTestList = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
