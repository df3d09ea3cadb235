/*
 * Fills FinancialRegulationsActivity's four view fields from a root view and clears them again on
 * unbind, as ButterKnife's binding for that activity. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong type fails at bind time, with the
 * field name in the message.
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

public class FinancialRegulationsActivity_ViewBinding implements Unbinder {
  private FinancialRegulationsActivity target;

  @UiThread
  public FinancialRegulationsActivity_ViewBinding(FinancialRegulationsActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialRegulationsActivity_ViewBinding(FinancialRegulationsActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFinancialRegulations = Utils.findRequiredViewAsType(source, R.id.rv_financial_regulations, "field 'rvFinancialRegulations'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialRegulationsActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvFinancialRegulations = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
