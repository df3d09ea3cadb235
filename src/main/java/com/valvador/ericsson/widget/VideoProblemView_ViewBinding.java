/*
 * Binds a VideoProblemView's text field and submit button by id, and sends clicks on the button
 * through a debouncing listener to onViewClicked, which takes no view argument. unbind clears both
 * fields, removes the listener from the stored button view, and throws IllegalStateException on a
 * second call.
 */
package com.valvador.ericsson.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;

public class VideoProblemView_ViewBinding implements Unbinder {
  private VideoProblemView target;

  private View viewSubmit;

  public VideoProblemView_ViewBinding(VideoProblemView target) {
    this(target, target);
  }

  public VideoProblemView_ViewBinding(final VideoProblemView target, View source) {
    this.target = target;

    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    // Kept separately so that unbind can still detach the listener after btnSubmit has been set to
    // null.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoProblemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProblem = null;
    target.btnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
