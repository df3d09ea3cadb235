/*
 * Binds FinancialSearchActivity's views. The two text inputs become fields. The region, start
 * date, end date and confirm views become both fields and click targets, all forwarding to
 * onViewClicked. unbind clears every field and listener and may run only once.
 */
package com.valvador.app.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class FinancialSearchActivity_ViewBinding implements Unbinder {
  private FinancialSearchActivity target;

  private View tvRegionView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvConfirmView;

  public FinancialSearchActivity_ViewBinding(FinancialSearchActivity target) {
    // Roots all lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialSearchActivity_ViewBinding(final FinancialSearchActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    View view;
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    // Each debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialSearchActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvRegion = null;
    target.etUnitName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvConfirm = null;

    // Listeners are removed before the saved views are dropped, so those views stop referring back
    // to the activity.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
