/*
 * Sets ApplyEducationActivity's ivImage field and routes taps on tv_sign_up to onViewClicked,
 * finding both views in the given root view. The clicked view is kept in a field so unbind can
 * detach its listener. A second unbind call throws IllegalStateException.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class ApplyEducationActivity_ViewBinding implements Unbinder {
  private ApplyEducationActivity target;

  private View view7f09078b;

  public ApplyEducationActivity_ViewBinding(ApplyEducationActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyEducationActivity_ViewBinding(final ApplyEducationActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    view7f09078b = view;
    // DebouncingOnClickListener ignores extra clicks in quick succession, so rapid taps do not
    // stack several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    // Removing the listener drops the anonymous listener's reference to target along with the view
    // reference.
    view7f09078b.setOnClickListener(null);
    view7f09078b = null;
  }
}
