/*
 * Assigns the five views of the course package screen to AllCourseActivity fields and clears them
 * again in unbind. No click handlers are attached, so unbind only nulls fields.
 */
package com.valvador.app.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

public class AllCourseActivity_ViewBinding implements Unbinder {
  private AllCourseActivity target;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.vpCourseDetail = Utils.findRequiredViewAsType(source, R.id.vp_course_detail, "field 'vpCourseDetail'", ViewPager.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.rvMenu = null;
    target.viewLine = null;
    target.vpCourseDetail = null;
    target.multiStatusLayout = null;
  }
}
