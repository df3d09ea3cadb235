/*
 * Attaches PhoneActivity's seven view fields from the layout. Clicks on four of them (protocol
 * link, next button, login link, agreement icon) go through debouncing listeners to the single
 * onViewClicked handler. The four click views are also kept here so that unbind can detach them.
 * unbind clears the activity's fields and the listeners once, and throws if called again.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.Toolbar;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View registerProtocolClickView;
  private View nextClickView;
  private View loginClickView;
  private View agreementClickView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Binds against the decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at bind time, with the quoted field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
    target.tvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
    registerProtocolClickView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a fast
    // double tap on next results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain field with no click handler, so it is not kept for unbind.
    target.llProtocolLayout = Utils.findRequiredViewAsType(source, R.id.ll_protocol_layout, "field 'llProtocolLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops at this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.tvRegisterProtocol = null;
    target.llProtocolLayout = null;
    target.tvNext = null;
    target.tvLogin = null;
    target.ivAgreement = null;

    // Each stored click view loses its listener so that it no longer calls into the activity after
    // unbinding.
    registerProtocolClickView.setOnClickListener(null);
    registerProtocolClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
