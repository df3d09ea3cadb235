/*
 * Connects AddEmailInfoActivity's phone, email and remark views and its submit button to the
 * activity's fields and onViewClicked; unbind reverses this.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;
import com.valvador.ericsson.widget.FormItemView;

public class AddEmailInfoActivity_ViewBinding implements Unbinder {
  private AddEmailInfoActivity target;

  private View viewSubmit;

  public AddEmailInfoActivity_ViewBinding(AddEmailInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddEmailInfoActivity_ViewBinding(final AddEmailInfoActivity target, View source) {
    this.target = target;

    View view;
    target.fivPhone = Utils.findRequiredViewAsType(source, R.id.fiv_phone, "field 'fivPhone'", FormItemView.class);
    target.fivEmail = Utils.findRequiredViewAsType(source, R.id.fiv_email, "field 'fivEmail'", FormItemView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddEmailInfoActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivPhone = null;
    target.fivEmail = null;
    target.etRemark = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
