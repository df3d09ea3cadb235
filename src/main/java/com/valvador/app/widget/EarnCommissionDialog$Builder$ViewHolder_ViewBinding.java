/*
 * Binds the seven view fields of EarnCommissionDialog.Builder.ViewHolder by id from the given root
 * view, and nulls them all again in unbind. unbind can succeed only once after construction,
 * because it clears its own target reference first.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class EarnCommissionDialog$Builder$ViewHolder_ViewBinding implements Unbinder {
  private EarnCommissionDialog.Builder.ViewHolder target;

  public EarnCommissionDialog$Builder$ViewHolder_ViewBinding(
      EarnCommissionDialog.Builder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has a different type, and the
    // quoted field name is used in the error message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvReservationNumber = Utils.findRequiredViewAsType(source, R.id.tv_reservation_number, "field 'tvReservationNumber'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.ivEarnQRCode = Utils.findRequiredViewAsType(source, R.id.iv_earn_qrcode, "field 'ivEarnQRCode'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EarnCommissionDialog.Builder.ViewHolder target = this.target;
    // Nulling the stored target before clearing the fields makes any repeated unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.ivCourseImage = null;
    target.tvCourseTitle = null;
    target.tvReservationNumber = null;
    target.tvCoursePrice = null;
    target.ivEarnQRCode = null;
    target.llLayout = null;
  }
}
