/*
 * Binds CommentReplyActivity's three view fields and sends clicks from the rating row and the
 * submit button to the same onViewClicked, which tells them apart by view id. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the fields, detaches both
 * listeners, and throws if the binding was already cleared.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  private CommentReplyActivity target;

  private View fivSelectView;

  private View btnSubmitView;

  public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // The rating row is both a field and a click target. The view is found once, cast to
    // FormItemView for the field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.fiv_select, "field 'fivSelect' and method 'onViewClicked'");
    target.fivSelect = Utils.castView(view, R.id.fiv_select, "field 'fivSelect'", FormItemView.class);
    fivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fivSelect = null;
    target.simpleTitleBar = null;
    target.etProblem = null;

    // Listeners are removed through the kept view references, since the submit button has no field
    // on the activity to reach it by.
    fivSelectView.setOnClickListener(null);
    fivSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
