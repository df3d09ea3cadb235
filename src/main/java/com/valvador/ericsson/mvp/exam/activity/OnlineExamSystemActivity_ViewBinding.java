/*
 * Connects the exam screen's layout to its fields and clicks. The constructor looks up the pager,
 * the counter button and the title bar, and assigns them to the activity. It routes the previous,
 * counter and next buttons to onViewClicked through debouncing listeners. The one-argument form
 * binds against the window's decor view. unbind reverses all of this once.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class OnlineExamSystemActivity_ViewBinding implements Unbinder {
  private OnlineExamSystemActivity target;

  private View btnProblemNumberView;

  private View btnBeforeView;

  private View btnAfterView;

  public OnlineExamSystemActivity_ViewBinding(OnlineExamSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineExamSystemActivity_ViewBinding(final OnlineExamSystemActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_problem_number, "field 'btnProblemNumber' and method 'onViewClicked'");
    target.btnProblemNumber = Utils.castView(view, R.id.btn_problem_number, "field 'btnProblemNumber'", SimpleButton.class);
    // The button views are kept so unbind can detach their listeners later.
    btnProblemNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_before, "method 'onViewClicked'");
    btnBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_after, "method 'onViewClicked'");
    btnAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineExamSystemActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnProblemNumber = null;
    target.simpleTitleBar = null;

    // Removes each listener so the buttons no longer call into the activity.
    btnProblemNumberView.setOnClickListener(null);
    btnProblemNumberView = null;
    btnBeforeView.setOnClickListener(null);
    btnBeforeView = null;
    btnAfterView.setOnClickListener(null);
    btnAfterView = null;
  }
}
