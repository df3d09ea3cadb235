/*
 * Fills and clears GuideFragment's bound image view: the constructor looks the view up in the
 * inflated layout and unbind drops the reference.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not an ImageView.
    target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuideImage = null;
  }
}
