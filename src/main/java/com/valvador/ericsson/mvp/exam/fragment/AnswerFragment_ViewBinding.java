/*
 * Binds the answer fragment's views from an inflated layout and routes taps on the mark checkbox
 * to onViewClicked through a debouncing listener. unbind reverses all of this, and only once.
 */
package com.valvador.ericsson.mvp.exam.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  private View viewCbMark;

  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    target.answerRootView = Utils.findRequiredViewAsType(source, R.id.answer_root_view, "field 'answerRootView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.otherRootView = Utils.findRequiredViewAsType(source, R.id.other_root_view, "field 'otherRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_mark, "field 'cbMark' and method 'onViewClicked'");
    target.cbMark = Utils.castView(view, R.id.cb_mark, "field 'cbMark'", CheckBox.class);
    // The checkbox view is kept here so unbind can remove its click listener.
    viewCbMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerRootView = null;
    target.tvTitle = null;
    target.otherRootView = null;
    target.cbMark = null;

    // Removing the listener stops a late tap from calling into a fragment whose fields are now
    // null.
    viewCbMark.setOnClickListener(null);
    viewCbMark = null;
  }
}
