/*
 * Attaches InvoiceStatusActivity's annotated fields to views under a root view and sends clicks on
 * the reapply, refund and download views to its onViewClicked. Those three views are kept so
 * unbind can drop their listeners after nulling the activity's fields. unbind may be called once
 * per instance.
 */
package com.valvador.app.ui.user.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.Toolbar;

public class InvoiceStatusActivity_ViewBinding implements Unbinder {
  private InvoiceStatusActivity target;

  /**
   * This field and the two below hold the clickable views so unbind can reach them after the
   * activity's fields are cleared.
   */
  private View view7f09074d;

  private View view7f090755;

  private View view7f090639;

  /**
   * Searches from the window's decor view, so all eleven bound ids must be present in the
   * activity's content.
   */
  public InvoiceStatusActivity_ViewBinding(InvoiceStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceStatusActivity_ViewBinding(final InvoiceStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // findRequiredView fails with a message naming the field and method if tv_reapply is missing.
    // The debouncing listener below drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onViewClicked'");
    target.tvReapply = Utils.castView(view, R.id.tv_reapply, "field 'tvReapply'", TextView.class);
    view7f09074d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.llInReview = Utils.findRequiredViewAsType(source, R.id.ll_in_review, "field 'llInReview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
    target.llResend = Utils.findRequiredViewAsType(source, R.id.ll_resend, "field 'llResend'", LinearLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    // toolbar is bound here without a click handler. The activity's initListener sets its left
    // listener separately.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InvoiceStatusActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvReapply = null;
    target.llReject = null;
    target.llInReview = null;
    target.tvRefund = null;
    target.tvDownload = null;
    target.tvStartDate = null;
    target.tvStopDate = null;
    target.llResend = null;
    target.nestedScroll = null;
    target.toolbar = null;

    // Removing listeners through the kept views releases each listener's hold on the activity,
    // which nulling the fields alone would not do.
    view7f09074d.setOnClickListener(null);
    view7f09074d = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
  }
}
