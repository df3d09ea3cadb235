/*
 * Butter Knife binding for UserPasswordChangeActivity. It assigns the phone label, both inputs,
 * the countdown view and both panels to the activity's fields. The countdown view and the two
 * buttons get debouncing listeners that all call onViewClicked. unbind clears the fields, detaches
 * the listeners and can run only once.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.google.android.material.textfield.TextInputEditText;

public class UserPasswordChangeActivity_ViewBinding implements Unbinder {
  private UserPasswordChangeActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View cdtvGetCodeView;
  private View btnSendSmsCodeView;
  private View btnSubmitView;

  public UserPasswordChangeActivity_ViewBinding(UserPasswordChangeActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserPasswordChangeActivity_ViewBinding(final UserPasswordChangeActivity target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", TextInputEditText.class);
    View view;
    // The view is both a field and a click target: it is found once, then cast to
    // CountDownTextView. castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onViewClicked'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    cdtvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", TextInputEditText.class);
    target.llPhoneView = Utils.findRequiredViewAsType(source, R.id.ll_phone_view, "field 'llPhoneView'", LinearLayout.class);
    target.llPasswordView = Utils.findRequiredViewAsType(source, R.id.ll_password_view, "field 'llPasswordView'", LinearLayout.class);
    // The two buttons are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_send_sms_code, "method 'onViewClicked'");
    btnSendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPasswordChangeActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields keeps it from holding on to the views after unbind.
    target.tvPhone = null;
    target.etInputCode = null;
    target.cdtvGetCode = null;
    target.etInputPassword = null;
    target.llPhoneView = null;
    target.llPasswordView = null;

    cdtvGetCodeView.setOnClickListener(null);
    cdtvGetCodeView = null;
    btnSendSmsCodeView.setOnClickListener(null);
    btnSendSmsCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
