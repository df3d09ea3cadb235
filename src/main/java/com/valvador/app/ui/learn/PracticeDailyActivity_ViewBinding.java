/*
 * Connects PracticeDailyActivity's annotated fields and click handler to its layout's views, and
 * releases them. The constructor finds the subject text and the two lists and sets the
 * switch-subject click listener. unbind nulls the same references and can succeed only once.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;

public class PracticeDailyActivity_ViewBinding implements Unbinder {
  private PracticeDailyActivity target;

  private View viewTvSwitchSubject;

  @UiThread
  public PracticeDailyActivity_ViewBinding(PracticeDailyActivity target) {
    // When no root is passed, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDailyActivity_ViewBinding(final PracticeDailyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, naming the field it was meant for.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.rvWeekDay = Utils.findRequiredViewAsType(source, R.id.rv_week_day, "field 'rvWeekDay'", RecyclerView.class);
    target.rvPracticeDaily = Utils.findRequiredViewAsType(source, R.id.rv_practice_daily, "field 'rvPracticeDaily'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "method 'onClick'");
    viewTvSwitchSubject = view;
    // Repeated taps close together are filtered out before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDailyActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.rvWeekDay = null;
    target.rvPracticeDaily = null;

    // Removing the listener drops the view's reference back to the activity.
    viewTvSwitchSubject.setOnClickListener(null);
    viewTvSwitchSubject = null;
  }
}
