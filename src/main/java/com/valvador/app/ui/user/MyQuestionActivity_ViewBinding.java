/*
 * Connects MyQuestionActivity's views to its fields and routes clicks on the three tab labels to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor binds against the
 * activity window's decor view by passing it to the two-argument constructor. That constructor
 * looks up each view by id, and Utils throws with the given description if one is missing. The
 * three clickable views are kept so unbind can detach their listeners. unbind works once; a second
 * call throws because target is already null.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  /**
   * Held only so unbind can clear their click listeners.
   */
  private View tvAllAnswerView;
  private View tvNotAnswerView;
  private View tvAnswerView;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_answer, "field 'tvAllAnswer' and method 'onViewClicked'");
    target.tvAllAnswer = Utils.castView(view, R.id.tv_all_answer, "field 'tvAllAnswer'", TextView.class);
    tvAllAnswerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tab starts
    // one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_answer, "field 'tvNotAnswer' and method 'onViewClicked'");
    target.tvNotAnswer = Utils.castView(view, R.id.tv_not_answer, "field 'tvNotAnswer'", TextView.class);
    tvNotAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.rvMyAnswer = Utils.findRequiredViewAsType(source, R.id.rv_my_answer, "field 'rvMyAnswer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.tvAllAnswer = null;
    target.tvNotAnswer = null;
    target.tvAnswer = null;
    target.rvMyAnswer = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // Detaches the listeners so the views no longer reference the activity through them.
    tvAllAnswerView.setOnClickListener(null);
    tvAllAnswerView = null;
    tvNotAnswerView.setOnClickListener(null);
    tvNotAnswerView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
