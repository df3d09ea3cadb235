/*
 * Binds ExamCenterActivity's views by id and routes clicks on the three tab labels to its
 * onViewClicked. The constructor finds each required view under a root view, casts it, stores it
 * in the activity's field and attaches a DebouncingOnClickListener; unbind reverses all of this.
 * The three clickable views are also kept here, so their listeners can be removed after the
 * activity's fields are cleared.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class ExamCenterActivity_ViewBinding implements Unbinder {
  private ExamCenterActivity target;

  private View tvAllView;

  private View tvNotPassView;

  private View tvPassView;

  public ExamCenterActivity_ViewBinding(ExamCenterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExamCenterActivity_ViewBinding(final ExamCenterActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes these lookups throw, with the field named
    // in the message, so a layout change fails at bind time.
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vAllInstruct = Utils.findRequiredView(source, R.id.v_all_instruct, "field 'vAllInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_not_pass, "field 'tvNotPass' and method 'onViewClicked'");
    target.tvNotPass = Utils.castView(view, R.id.tv_not_pass, "field 'tvNotPass'", TextView.class);
    tvNotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vNotPassInstruct = Utils.findRequiredView(source, R.id.v_not_pass_instruct, "field 'vNotPassInstruct'");
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vPassInstruct = Utils.findRequiredView(source, R.id.v_pass_instruct, "field 'vPassInstruct'");
  }

  @Override
  public void unbind() {
    ExamCenterActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTitleBar = null;
    target.viewPager = null;
    target.tvAll = null;
    target.vAllInstruct = null;
    target.tvNotPass = null;
    target.vNotPassInstruct = null;
    target.tvPass = null;
    target.vPassInstruct = null;

    // Listeners are removed because each one holds the activity as target; the saved views are
    // then dropped too.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNotPassView.setOnClickListener(null);
    tvNotPassView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
