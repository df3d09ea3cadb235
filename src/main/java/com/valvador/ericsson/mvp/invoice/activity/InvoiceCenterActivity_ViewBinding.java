/*
 * Looks up each view by id under a root view and writes it straight into the activity's
 * package-visible fields, casting where the field is a TextView or NoScrollViewPager. Each
 * clickable view is also kept in a field of its own so unbind can later remove its listener. Both
 * constructors need the layout already in place, because a missing id or a wrong type makes the
 * Utils lookups throw. unbind clears target before anything else, so only the first call does the
 * work.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.library.android.widget.NoScrollViewPager;

/**
 * Binds the activity's views by id and routes clicks on five tabs and the apply-invoice button to
 * onViewClicked. unbind undoes both.
 */
public class InvoiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Null after unbind, which marks the bindings as cleared.
   */
  private InvoiceCenterActivity target;

  /**
   * Kept only so unbind can detach the listener. There are six such fields, one per view wired to
   * onViewClicked.
   */
  private View tvAllClick;

  private View tvNotInvoiceClick;

  private View tvInvoicingClick;

  private View tvInvoicedClick;

  private View tvDismissedClick;

  private View applyInvoiceClick;

  public InvoiceCenterActivity_ViewBinding(InvoiceCenterActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceCenterActivity_ViewBinding(final InvoiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a NoScrollViewPager. The quoted text only
    // names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // This view is both a field and a click source, so it is found once, cast and stored, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Indicator views stay plain View, so no cast is needed.
    target.vAllInstruct = Utils.findRequiredView(source, R.id.v_all_instruct, "field 'vAllInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_not_invoice, "field 'tvNotInvoice' and method 'onViewClicked'");
    target.tvNotInvoice = Utils.castView(view, R.id.tv_not_invoice, "field 'tvNotInvoice'", TextView.class);
    tvNotInvoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vNotInvoiceInstruct = Utils.findRequiredView(source, R.id.v_not_invoice_instruct, "field 'vNotInvoiceInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_invoicing, "field 'tvInvoicing' and method 'onViewClicked'");
    target.tvInvoicing = Utils.castView(view, R.id.tv_invoicing, "field 'tvInvoicing'", TextView.class);
    tvInvoicingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vInvoicingInstruct = Utils.findRequiredView(source, R.id.v_invoicing_instruct, "field 'vInvoicingInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_invoiced, "field 'tvInvoiced' and method 'onViewClicked'");
    target.tvInvoiced = Utils.castView(view, R.id.tv_invoiced, "field 'tvInvoiced'", TextView.class);
    tvInvoicedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vInvoicedInstruct = Utils.findRequiredView(source, R.id.v_invoiced_instruct, "field 'vInvoicedInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_dismissed, "field 'tvDismissed' and method 'onViewClicked'");
    target.tvDismissed = Utils.castView(view, R.id.tv_dismissed, "field 'tvDismissed'", TextView.class);
    tvDismissedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDismissedInstruct = Utils.findRequiredView(source, R.id.v_dismissed_instruct, "field 'vDismissedInstruct'");
    // The apply button has no field in the activity. Only its listener is bound, which is why only
    // applyInvoiceClick keeps it.
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "method 'onViewClicked'");
    applyInvoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before the rest of the work makes any later call fail at the check below
    // instead of clearing the views twice.
    InvoiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields stops the activity from holding the views after unbinding.
    target.viewPager = null;
    target.tvAll = null;
    target.vAllInstruct = null;
    target.tvNotInvoice = null;
    target.vNotInvoiceInstruct = null;
    target.tvInvoicing = null;
    target.vInvoicingInstruct = null;
    target.tvInvoiced = null;
    target.vInvoicedInstruct = null;
    target.tvDismissed = null;
    target.vDismissedInstruct = null;

    // The anonymous listeners capture target, so removing them stops a later click from calling
    // into the unbound activity.
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvNotInvoiceClick.setOnClickListener(null);
    tvNotInvoiceClick = null;
    tvInvoicingClick.setOnClickListener(null);
    tvInvoicingClick = null;
    tvInvoicedClick.setOnClickListener(null);
    tvInvoicedClick = null;
    tvDismissedClick.setOnClickListener(null);
    tvDismissedClick = null;
    applyInvoiceClick.setOnClickListener(null);
    applyInvoiceClick = null;
  }
}
