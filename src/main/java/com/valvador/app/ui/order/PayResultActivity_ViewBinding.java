/*
 * Connects PayResultActivity to its layout. It looks up the points text view and the two buttons,
 * and routes both buttons' clicks through debouncing listeners to the activity's onClick. unbind
 * undoes all of this.
 */
package com.valvador.app.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvBuyCourseView;

  private View tvMyIntegralView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvIntegralInfo = Utils.findRequiredViewAsType(source, R.id.tv_integral_info, "field 'tvIntegralInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "method 'onClick'");
    tvBuyCourseView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_integral, "method 'onClick'");
    tvMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralInfo = null;

    // Removing the listeners drops the anonymous objects that hold the activity.
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    tvMyIntegralView.setOnClickListener(null);
    tvMyIntegralView = null;
  }
}
