/*
 * Looks up FreeTrialActivity's toolbar, course list, refresh layout and status view by id and
 * assigns them to its fields, as ButterKnife's binding for that activity; unbind nulls them again.
 * Each lookup goes through findRequiredViewAsType, so a missing id or a view of the wrong type
 * fails at bind time, naming the field.
 */
package com.valvador.app.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeTrialActivity_ViewBinding implements Unbinder {
  private FreeTrialActivity target;

  @UiThread
  public FreeTrialActivity_ViewBinding(FreeTrialActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTrialActivity_ViewBinding(FreeTrialActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFreeTrial = Utils.findRequiredViewAsType(source, R.id.rv_free_trial, "field 'rvFreeTrial'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrialActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvFreeTrial = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
