/*
 * Points AnswerPopupView's three view fields at the views with ids answer_root_view, tv_title and
 * tv_info inside the source view. Any view that is missing or of the wrong type makes the lookup
 * fail, and unbind nulls the fields again.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class AnswerPopupView_ViewBinding implements Unbinder {
  private AnswerPopupView target;

  public AnswerPopupView_ViewBinding(AnswerPopupView target) {
    // Uses the popup view itself as the place to search for its children.
    this(target, target);
  }

  public AnswerPopupView_ViewBinding(AnswerPopupView target, View source) {
    this.target = target;

    target.answerRootView = Utils.findRequiredViewAsType(source, R.id.answer_root_view, "field 'answerRootView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerPopupView target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerRootView = null;
    target.tvTitle = null;
    target.tvInfo = null;
  }
}
