/*
 * Binds UserCertificateResultActivity's views the same way. The constructor finds each required
 * view by id in source and assigns it to the matching field. The action button also gets a
 * debounced listener that calls onViewClicked with no arguments. unbind nulls those fields,
 * removes that listener, and throws if the binding was already cleared.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class UserCertificateResultActivity_ViewBinding implements Unbinder {
  private UserCertificateResultActivity target;

  /**
   * Kept so unbind can detach the button's listener after btnAction itself has been nulled.
   */
  private View viewAction;

  public UserCertificateResultActivity_ViewBinding(UserCertificateResultActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificateResultActivity_ViewBinding(final UserCertificateResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.llCertificationView = Utils.findRequiredViewAsType(source, R.id.ll_certification_view, "field 'llCertificationView'", LinearLayout.class);
    target.llAuthenticationView = Utils.findRequiredViewAsType(source, R.id.ll_authentication_view, "field 'llAuthenticationView'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUserCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_name, "field 'tvUserCertificateName'", TextView.class);
    target.tvUserCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_type, "field 'tvUserCertificateType'", TextView.class);
    target.tvUserCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_certificate_number, "field 'tvUserCertificateNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'tvUserIdCard'", TextView.class);
    // A missing id makes this throw, with the description naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", SimpleButton.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because this handler takes no argument; only one view routes
        // here, so no id switch is needed.
        target.onViewClicked();
      }
    });
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
  }

  @Override
  public void unbind() {
    UserCertificateResultActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCertificationView = null;
    target.llAuthenticationView = null;
    target.tvStatus = null;
    target.tvUserCertificateName = null;
    target.tvUserCertificateType = null;
    target.tvUserCertificateNumber = null;
    target.tvUserName = null;
    target.tvUserIdCard = null;
    target.btnAction = null;
    target.simpleTitleBar = null;

    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
