/*
 * Links GetCodeActivity's four view fields to the views with matching ids in a layout, and sets
 * them back to null on unbind.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.AuthCodeView;
import com.library.android.widget.Toolbar;

public class GetCodeActivity_ViewBinding implements Unbinder {
  private GetCodeActivity target;

  @UiThread
  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCodeActivity_ViewBinding(GetCodeActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.acvAuthCode = Utils.findRequiredViewAsType(source, R.id.acv_auth_code, "field 'acvAuthCode'", AuthCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCodeActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPhoneNumber = null;
    target.tvSendCode = null;
    target.acvAuthCode = null;
  }
}
