/*
 * Wires the invoice-info form's views into AddInvoiceInfoActivity's fields with ButterKnife's
 * Utils lookups. It routes clicks on the enterprise and personal tabs, the invoice-type and bank
 * form items and the next button to the activity's single onViewClicked(View). The constructor
 * needs the layout in place, because each required lookup fails when its id is absent from the
 * source view. Views that get a listener are also held here, so unbind can clear their listeners
 * after nulling the activity's fields.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleButton;

public class AddInvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private AddInvoiceInfoActivity target;

  /**
   * Views such as this one are kept only so unbind can detach the click listeners set on them; the
   * fields below follow the same pattern.
   */
  private View tvEnterpriseView;

  private View tvPersonalView;

  private View fivEnterpriseInvoiceTypeView;

  private View fivEnterpriseBankView;

  private View btnNextView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * layout.
   */
  public AddInvoiceInfoActivity_ViewBinding(AddInvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceInfoActivity_ViewBinding(final AddInvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text Utils puts in its error when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onViewClicked'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    tvEnterpriseView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_enterprise_invoice_type, "field 'fivEnterpriseInvoiceType' and method 'onViewClicked'");
    target.fivEnterpriseInvoiceType = Utils.castView(view, R.id.fiv_enterprise_invoice_type, "field 'fivEnterpriseInvoiceType'", FormItemView.class);
    fivEnterpriseInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.fivEnterpriseName = Utils.findRequiredViewAsType(source, R.id.fiv_enterprise_name, "field 'fivEnterpriseName'", FormItemView.class);
    target.fivEnterpriseNumber = Utils.findRequiredViewAsType(source, R.id.fiv_enterprise_number, "field 'fivEnterpriseNumber'", FormItemView.class);
    view = Utils.findRequiredView(source, R.id.fiv_enterprise_bank, "field 'fivEnterpriseBank' and method 'onViewClicked'");
    target.fivEnterpriseBank = Utils.castView(view, R.id.fiv_enterprise_bank, "field 'fivEnterpriseBank'", FormItemView.class);
    fivEnterpriseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivEnterpriseBankNumber = Utils.findRequiredViewAsType(source, R.id.fiv_enterprise_bank_number, "field 'fivEnterpriseBankNumber'", FormItemView.class);
    target.fivEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.fiv_enterprise_address, "field 'fivEnterpriseAddress'", FormItemView.class);
    target.fivEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.fiv_enterprise_phone, "field 'fivEnterprisePhone'", FormItemView.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.fivPersonalName = Utils.findRequiredViewAsType(source, R.id.fiv_personal_name, "field 'fivPersonalName'", FormItemView.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SimpleButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceInfoActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the check above catches any later call.
    this.target = null;

    target.tvEnterprise = null;
    target.tvPersonal = null;
    target.fivEnterpriseInvoiceType = null;
    target.fivEnterpriseName = null;
    target.fivEnterpriseNumber = null;
    target.fivEnterpriseBank = null;
    target.fivEnterpriseBankNumber = null;
    target.fivEnterpriseAddress = null;
    target.fivEnterprisePhone = null;
    target.llEnterprise = null;
    target.fivPersonalName = null;
    target.llPersonal = null;
    target.btnNext = null;

    // Listeners are removed as well, because each anonymous listener keeps a reference to the
    // activity.
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    fivEnterpriseInvoiceTypeView.setOnClickListener(null);
    fivEnterpriseInvoiceTypeView = null;
    fivEnterpriseBankView.setOnClickListener(null);
    fivEnterpriseBankView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
