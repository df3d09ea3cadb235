/*
 * Wires UserCertificateActivity's annotated fields and click handler in the ButterKnife manner.
 * The constructor looks up each view in source by id, casts it to the field's type and assigns it.
 * It also attaches click listeners to the three views listed in @OnClick, each forwarding the
 * clicked view to onViewClicked, which switches on its id. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;

public class UserCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already released.
   */
  private UserCertificateActivity target;

  /**
   * The clickable views are held separately so unbind can still remove their listeners after the
   * activity fields are nulled.
   */
  private View viewGetCode;

  private View viewCertificateType;

  private View viewAgainProve;

  public UserCertificateActivity_ViewBinding(UserCertificateActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificateActivity_ViewBinding(final UserCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.llPhoneView = Utils.findRequiredViewAsType(source, R.id.ll_phone_view, "field 'llPhoneView'", LinearLayout.class);
    target.llCertificationView = Utils.findRequiredViewAsType(source, R.id.ll_certification_view, "field 'llCertificationView'", LinearLayout.class);
    target.llAuthenticationView = Utils.findRequiredViewAsType(source, R.id.ll_authentication_view, "field 'llAuthenticationView'", LinearLayout.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", TextInputEditText.class);
    // findRequiredView throws if the id is missing from the layout; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onViewClicked'");
    target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", TextInputEditText.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_input_certificate_type, "field 'etInputCertificateType' and method 'onViewClicked'");
    target.etInputCertificateType = Utils.castView(view, R.id.et_input_certificate_type, "field 'etInputCertificateType'", TextInputEditText.class);
    viewCertificateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_input_certificate_number, "field 'etInputCertificateNumber'", TextInputEditText.class);
    target.etInputAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_input_authentication_name, "field 'etInputAuthenticationName'", TextInputEditText.class);
    target.etInputAuthenticationNumber = Utils.findRequiredViewAsType(source, R.id.et_input_authentication_number, "field 'etInputAuthenticationNumber'", TextInputEditText.class);
    // The submit button has no field, so only its listener and view reference are kept.
    view = Utils.findRequiredView(source, R.id.btn_again_prove, "method 'onViewClicked'");
    viewAgainProve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificateActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhoneView = null;
    target.llCertificationView = null;
    target.llAuthenticationView = null;
    target.etInputPhone = null;
    target.cdtvGetCode = null;
    target.simpleTitleBar = null;
    target.etInputCode = null;
    target.etInputName = null;
    target.etInputCertificateType = null;
    target.etInputCertificateNumber = null;
    target.etInputAuthenticationName = null;
    target.etInputAuthenticationNumber = null;

    // Removing the listeners drops the views' references back to the activity, which the anonymous
    // listener classes hold through target.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewCertificateType.setOnClickListener(null);
    viewCertificateType = null;
    viewAgainProve.setOnClickListener(null);
    viewAgainProve = null;
  }
}
