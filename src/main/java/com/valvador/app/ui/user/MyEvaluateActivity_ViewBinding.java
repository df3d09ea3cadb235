/*
 * Connects MyEvaluateActivity's three view fields to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.valvador.app.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The message
    // string names the field in that error.
    target.rvMyEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_my_evaluate, "field 'rvMyEvaluate'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // unbind works once. The target is cleared first, so a second call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyEvaluate = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
