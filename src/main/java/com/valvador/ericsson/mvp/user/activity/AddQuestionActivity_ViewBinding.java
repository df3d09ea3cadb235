/*
 * Binds AddQuestionActivity's etProblem field and wires the submit button to onViewClicked. Views
 * are looked up under the window's decor view unless another root is given. unbind clears the
 * field, removes the click listener and drops the button reference, and it throws if called a
 * second time.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;

public class AddQuestionActivity_ViewBinding implements Unbinder {
  private AddQuestionActivity target;

  /**
   * The button is kept only so unbind can remove the listener set on it; it has no field on the
   * activity.
   */
  private View btnSubmitView;

  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession before calling
    // doClick, which keeps rapid double taps from sending the question twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProblem = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
