/*
 * Binds ApplyInvoiceActivity's list, refresh layout, status view, check image, check-all row and
 * total label into its fields through ButterKnife's Utils. It sends clicks on the check-all row
 * and the apply button to the activity's onViewClicked. The constructor needs the layout already
 * inflated, since every lookup is required. unbind clears the fields and detaches both listeners.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  private View llCheckAllView;

  private View applyView;

  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // Looks each id up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    target.ivCheckImage = Utils.findRequiredViewAsType(source, R.id.iv_check_image, "field 'ivCheckImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onViewClicked'");
    target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The apply button has no field on the activity, so it is looked up only to receive the
    // listener and is kept in applyView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.multiStatusView = null;
    target.ivCheckImage = null;
    target.llCheckAll = null;
    target.tvTotalPrice = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity.
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
