/*
 * Connects the five view fields of BuyLiveCoursePopup.ViewHolder to views looked up by id under a
 * source view. unbind later nulls those fields again, and it can run only once.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class BuyLiveCoursePopup$ViewHolder_ViewBinding implements Unbinder {
  private BuyLiveCoursePopup.ViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class. The quoted
   * field name is used only in that error message.
   */
  public BuyLiveCoursePopup$ViewHolder_ViewBinding(BuyLiveCoursePopup.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyLiveCoursePopup.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so an unbind call must not be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivCancel = null;
    target.tvCourseTitle = null;
    target.rvCourse = null;
    target.tvTotalPrice = null;
    target.tvDone = null;
  }
}
