/*
 * Attaches InvoiceInfoActivity's annotated fields to views found under a root view and routes
 * clicks on five of them to its onViewClicked. The constructor looks up each id and casts it to
 * the field's type. For clickable views it also keeps the view in a private field and sets a
 * debouncing listener. unbind clears the activity's fields and then uses those kept views to drop
 * the listeners. It may be called once per instance.
 */
package com.valvador.app.ui.user.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private InvoiceInfoActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View view7f09063e;

  private View view7f09070e;

  private View view7f090679;

  private View view7f0905cc;

  private View view7f0906df;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's current content.
   */
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description naming the field and
    // method in its message. castView likewise fails with a message if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onViewClicked'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    view7f09063e = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double tap
    // runs onViewClicked once. The clicked view is passed on so the switch can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view7f09070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType' and method 'onViewClicked'");
    target.tvInvoiceType = Utils.castView(view, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored reference.
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", ClearEditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", ClearEditText.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.llEnterpriseInfo = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0906df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A second call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds these views.
    target.tvEnterprise = null;
    target.tvPersonal = null;
    target.tvInvoiceType = null;
    target.etUnitName = null;
    target.etNumber = null;
    target.llEnterprise = null;
    target.tvBankName = null;
    target.etBankAccount = null;
    target.etAddress = null;
    target.etPhone = null;
    target.llEnterpriseInfo = null;
    target.etRealName = null;
    target.llPersonal = null;
    target.tvNext = null;
    target.llAddress = null;

    // Listeners are removed through the kept views because the activity fields were just cleared.
    // This also releases each listener's reference to the activity.
    view7f09063e.setOnClickListener(null);
    view7f09063e = null;
    view7f09070e.setOnClickListener(null);
    view7f09070e = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
  }
}
