/*
 * Binds HomeSearchActivity's input box and two tag layouts as fields. The clean-history text
 * becomes both a field and a debounced click target that calls onViewClicked with no arguments.
 * unbind nulls these fields and removes that listener, and a second unbind throws.
 */
package com.valvador.app.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.library.android.widget.ClearEditText;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View tvCleanHistoryView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    target.inputKey = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'inputKey'", ClearEditText.class);
    View view;
    // The quoted text names the field and method in the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_clean_history, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Tag clicks are not bound here; the activity sets them itself in initListener.
    target.tflSearchHistory = Utils.findRequiredViewAsType(source, R.id.tfl_search_history, "field 'tflSearchHistory'", TagFlowLayout.class);
    target.tflHotSearch = Utils.findRequiredViewAsType(source, R.id.tfl_hot_search, "field 'tflHotSearch'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputKey = null;
    target.tvCleanHistory = null;
    target.tflSearchHistory = null;
    target.tflHotSearch = null;

    // Only the clean-history view had a listener set in this class, so only that one is removed.
    tvCleanHistoryView.setOnClickListener(null);
    tvCleanHistoryView = null;
  }
}
