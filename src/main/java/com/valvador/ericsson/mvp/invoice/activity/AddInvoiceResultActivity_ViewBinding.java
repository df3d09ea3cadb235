/*
 * Connects AddInvoiceResultActivity's back and delete buttons to its fields and to its
 * onViewClicked handler through ButterKnife's Utils, and undoes that in unbind. The button views
 * are kept here so unbind can remove their listeners after it clears the activity's fields.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;

public class AddInvoiceResultActivity_ViewBinding implements Unbinder {
  private AddInvoiceResultActivity target;

  private View btnBackView;

  private View btnDeleteView;

  public AddInvoiceResultActivity_ViewBinding(AddInvoiceResultActivity target) {
    // Looks the ids up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceResultActivity_ViewBinding(final AddInvoiceResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id, or if that view is
    // not a SimpleButton.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", SimpleButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", SimpleButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceResultActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnDelete = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
