/*
 * Connects a SimpleTitleBar to its child views. The constructor looks up each required id in the
 * source view, assigns the typed views to the bar's fields, and attaches debouncing click
 * listeners that forward to onViewClicked. unbind reverses this only once, by clearing the fields
 * and detaching the listeners; a second call throws IllegalStateException.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class SimpleTitleBar_ViewBinding implements Unbinder {
  private SimpleTitleBar target;

  /**
   * Stored so that unbind can detach the listeners installed on these views after the bar's fields
   * are cleared.
   */
  private View viewRightTitle;
  private View viewBack;

  public SimpleTitleBar_ViewBinding(SimpleTitleBar target) {
    // The bar serves both as the target and as the view searched for its children.
    this(target, target);
  }

  public SimpleTitleBar_ViewBinding(final SimpleTitleBar target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_bar_right_title, "field 'tvRightTitle'", TextView.class);
    viewRightTitle = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared means a repeated unbind fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;
    target.llBack = null;

    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
