/*
 * Binds MyOrderActivity's four order-status tabs, each a text label plus a separate indicator
 * view, along with the order list, its refresh layout and a status view. Each tab label also gets
 * a click handler that forwards to the activity's shared onViewClicked. The labels are kept in
 * fields of this class so that unbind can detach those handlers after clearing the activity's
 * eleven view fields.
 */
package com.valvador.app.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * These are the same views as target.tvAll, tvWaitPayment, tvPayment and tvInvalid, held here
   * because unbind nulls the activity fields before removing listeners.
   */
  private View tvAllView;
  private View tvWaitPaymentView;
  private View tvPaymentView;
  private View tvInvalidView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be attached before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Tabs are bound in the order all, wait payment, payment, invalid, and each label is followed
    // by its indicator view. The same view variable is reused for every clickable tab.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tab sends its own view to onViewClicked, so the activity must check the clicked
        // view to pick the tab.
        target.onViewClicked(p0);
      }
    });
    // Indicator views are bound untyped as View and take no click.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_wait_payment, "field 'tvWaitPayment' and method 'onViewClicked'");
    target.tvWaitPayment = Utils.castView(view, R.id.tv_wait_payment, "field 'tvWaitPayment'", TextView.class);
    tvWaitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewWaitPayment = Utils.findRequiredView(source, R.id.view_wait_payment, "field 'viewWaitPayment'");
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPayment = Utils.findRequiredView(source, R.id.view_payment, "field 'viewPayment'");
    view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
    target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    tvInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewInvalid = Utils.findRequiredView(source, R.id.view_invalid, "field 'viewInvalid'");
    // The list, refresh layout and status view are plain field bindings with no listeners, so
    // unbind only nulls them.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeated unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.tvWaitPayment = null;
    target.viewWaitPayment = null;
    target.tvPayment = null;
    target.viewPayment = null;
    target.tvInvalid = null;
    target.viewInvalid = null;
    target.rvMyOrder = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWaitPaymentView.setOnClickListener(null);
    tvWaitPaymentView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvInvalidView.setOnClickListener(null);
    tvInvalidView = null;
  }
}
