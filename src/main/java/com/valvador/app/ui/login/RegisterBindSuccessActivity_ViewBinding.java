/*
 * Binds RegisterBindSuccessActivity's five view fields and forwards debounced clicks on tv_next to
 * the no-argument onViewClicked. unbind clears those fields and the listener, and throws if the
 * bindings were already cleared.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.Toolbar;

public class RegisterBindSuccessActivity_ViewBinding implements Unbinder {
  private RegisterBindSuccessActivity target;

  private View nextClickView;

  public RegisterBindSuccessActivity_ViewBinding(RegisterBindSuccessActivity target) {
    // Uses the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterBindSuccessActivity_ViewBinding(final RegisterBindSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view is not of the stated type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    View view;
    // tv_next is both a field and the click target, so the view is found once and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the activity decides what to do from its stored
        // intent type.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterBindSuccessActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivImage = null;
    target.tvText = null;
    target.tvTips = null;
    target.tvNext = null;

    // Detaching the listener stops later clicks from calling into an unbound activity.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
