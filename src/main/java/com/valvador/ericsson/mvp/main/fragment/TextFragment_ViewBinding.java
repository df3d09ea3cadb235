/*
 * Binds TextFragment's text view to the layout on construction and clears it on unbind; the target
 * is nulled first so a second unbind throws.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class TextFragment_ViewBinding implements Unbinder {
  private TextFragment target;

  @UiThread
  public TextFragment_ViewBinding(TextFragment target, View source) {
    this.target = target;

    // Fails when the layout has no such id or the view is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
