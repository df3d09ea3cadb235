/*
 * Finds each bound view of BuyCoursePackageActivity by id and stores it in the activity's fields.
 * It routes cancel and done clicks to onClick and keeps those two views so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class BuyCoursePackageActivity_ViewBinding implements Unbinder {
  private BuyCoursePackageActivity target;

  private View ivCancelView;

  private View tvDoneView;

  public BuyCoursePackageActivity_ViewBinding(BuyCoursePackageActivity target) {
    // Uses the window's decor view as the root to search, so every id in the content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCoursePackageActivity_ViewBinding(final BuyCoursePackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // DebouncingOnClickListener ignores a repeat click in the same frame, so a double tap on done
    // does not add to the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCoursePackageActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackage = null;
    target.ivCancel = null;
    target.tvPackageName = null;
    target.rvPackage = null;
    target.tvTotalPrice = null;
    target.tvDone = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
