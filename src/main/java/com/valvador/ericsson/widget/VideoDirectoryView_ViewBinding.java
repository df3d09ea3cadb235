/*
 * Looks up the three required child views of a VideoDirectoryView by id and assigns them to its
 * fields, with no click handling. unbind clears those fields only once and throws
 * IllegalStateException if it is called again.
 */
package com.valvador.ericsson.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoDirectoryView_ViewBinding implements Unbinder {
  private VideoDirectoryView target;

  public VideoDirectoryView_ViewBinding(VideoDirectoryView target) {
    // Searches the view itself for its children.
    this(target, target);
  }

  public VideoDirectoryView_ViewBinding(VideoDirectoryView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    VideoDirectoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStatusView = null;
  }
}
