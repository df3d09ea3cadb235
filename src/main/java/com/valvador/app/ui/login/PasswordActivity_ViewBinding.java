/*
 * Connects PasswordActivity's view fields and click handler to the inflated layout. The
 * constructor looks up the password field and three clickable views, keeps the clickable ones, and
 * routes each through a debouncing listener to onViewClicked. unbind reverses this once: it nulls
 * the activity's fields and detaches every listener, and a second call throws.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View loginClickView;
  private View registerProtocolClickView;
  private View submitClickView;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // This form binds against the activity's window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    // findRequired* throws if the id is missing or the view has the wrong type, and quotes the
    // field name in the message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Kept only so that unbind can remove the listener later.
    loginClickView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onViewClicked'");
    registerProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails with this exception
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.tvLogin = null;

    // Listeners are removed so that the views stop calling into the activity after unbinding.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registerProtocolClickView.setOnClickListener(null);
    registerProtocolClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
