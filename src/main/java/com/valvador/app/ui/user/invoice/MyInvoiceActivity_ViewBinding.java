/*
 * Binds MyInvoiceActivity's annotated fields to views found under a root view, and sends clicks on
 * the four tab labels to onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the window's decor view. The tab views are kept so that unbind can detach their
 * listeners. unbind may run only once, because a second call finds target null and throws.
 */
package com.valvador.app.ui.user.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MyInvoiceActivity target;

  /**
   * Tab label views, kept only so that unbind can remove their click listeners.
   */
  private View tvAllClickView;
  private View tvInvoicingClickView;
  private View tvInvoicedClickView;
  private View tvRejectClickView;

  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent and names the field and method in its message;
    // the same view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // DebouncingOnClickListener drops a click that follows another before it re-enables itself, so
    // a double tap triggers only one tab load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_invoicing, "field 'tvInvoicing' and method 'onViewClicked'");
    target.tvInvoicing = Utils.castView(view, R.id.tv_invoicing, "field 'tvInvoicing'", TextView.class);
    tvInvoicingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewInvoicing = Utils.findRequiredView(source, R.id.view_invoicing, "field 'viewInvoicing'");
    view = Utils.findRequiredView(source, R.id.tv_invoiced, "field 'tvInvoiced' and method 'onViewClicked'");
    target.tvInvoiced = Utils.castView(view, R.id.tv_invoiced, "field 'tvInvoiced'", TextView.class);
    tvInvoicedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewInvoiced = Utils.findRequiredView(source, R.id.view_invoiced, "field 'viewInvoiced'");
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewReject = Utils.findRequiredView(source, R.id.view_reject, "field 'viewReject'");
    // These three fields get no click handler, so each is found and cast in a single call.
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    MyInvoiceActivity target = this.target;
    // Stops a second unbind from running on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.tvInvoicing = null;
    target.viewInvoicing = null;
    target.tvInvoiced = null;
    target.viewInvoiced = null;
    target.tvReject = null;
    target.viewReject = null;
    target.rvInvoice = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // Detaching the listeners means later taps on the tab labels no longer reach the activity.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvInvoicingClickView.setOnClickListener(null);
    tvInvoicingClickView = null;
    tvInvoicedClickView.setOnClickListener(null);
    tvInvoicedClickView = null;
    tvRejectClickView.setOnClickListener(null);
    tvRejectClickView = null;
  }
}
