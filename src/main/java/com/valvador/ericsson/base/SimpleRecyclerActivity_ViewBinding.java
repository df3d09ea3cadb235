/*
 * Fills the four view fields of a SimpleRecyclerActivity from its layout and clears them again on
 * unbind.
 */
package com.valvador.ericsson.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SimpleRecyclerActivity_ViewBinding implements Unbinder {
  private SimpleRecyclerActivity target;

  public SimpleRecyclerActivity_ViewBinding(SimpleRecyclerActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleRecyclerActivity_ViewBinding(SimpleRecyclerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
  }

  @Override
  public void unbind() {
    SimpleRecyclerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and the four fields drops this object's references to the activity and its
    // views.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStatusView = null;
    target.simpleTitleBar = null;
  }
}
