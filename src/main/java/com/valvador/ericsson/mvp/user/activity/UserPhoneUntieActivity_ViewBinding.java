/*
 * Connects a UserPhoneUntieActivity to its views. It assigns the phone text, the code input and
 * the countdown view into the activity. The countdown view and the submit button get debounced
 * click listeners that call onViewClicked. Both clicked views are kept so unbind can detach the
 * listeners; unbind may run only once.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.google.android.material.textfield.TextInputEditText;

public class UserPhoneUntieActivity_ViewBinding implements Unbinder {
  private UserPhoneUntieActivity target;

  private View view2131165359;

  private View view2131165232;

  public UserPhoneUntieActivity_ViewBinding(UserPhoneUntieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneUntieActivity_ViewBinding(final UserPhoneUntieActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", TextInputEditText.class);
    // The get-code view is looked up once and serves both as the cdtvGetCode field and as a click
    // target, so the error description names both.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onViewClicked'");
    // castView checks that the view is a CountDownTextView and throws with the field description
    // if it is not.
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    view2131165359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPhoneUntieActivity target = this.target;
    // A second unbind throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etInputCode = null;
    target.cdtvGetCode = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes.
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
