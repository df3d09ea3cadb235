/*
 * Points AnswerOptionsView's three view fields at the views with ids tv_text, root_view and
 * tv_number inside the source view. Any view that is missing or of the wrong type makes the lookup
 * fail, and unbind nulls the fields again.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class AnswerOptionsView_ViewBinding implements Unbinder {
  private AnswerOptionsView target;

  public AnswerOptionsView_ViewBinding(AnswerOptionsView target) {
    // Uses the option view itself as the place to search for its children.
    this(target, target);
  }

  public AnswerOptionsView_ViewBinding(AnswerOptionsView target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerOptionsView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.rootView = null;
    target.tvNumber = null;
  }
}
