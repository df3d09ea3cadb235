/*
 * Connects EarnIntegralActivity's annotated view fields to the views under a root view, and routes
 * clicks on the four task rows to the activity's onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. unbind reverses every assignment and detaches the row
 * listeners; because it clears target first, a second call throws.
 */
package com.valvador.app.ui.user.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;

public class EarnIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its null state is what marks the bindings as already released.
   */
  private EarnIntegralActivity target;

  /**
   * The clickable row views are kept here, separately from the activity fields, so unbind can
   * still remove their listeners after nulling the activity's references.
   */
  private View llSignInStateView;

  private View llCorrectionStateView;

  private View llPhoneBindStateView;

  private View llIdcardBindStateView;

  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarnIntegralActivity_ViewBinding(final EarnIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description is used in that error message.
    target.tvSignInState = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_state, "field 'tvSignInState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_in_state, "field 'llSignInState' and method 'onViewClicked'");
    target.llSignInState = Utils.castView(view, R.id.ll_sign_in_state, "field 'llSignInState'", LinearLayout.class);
    llSignInStateView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks reaches
    // onViewClicked once and cannot, for example, fire two sign requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCorrectionState = Utils.findRequiredViewAsType(source, R.id.tv_correction_state, "field 'tvCorrectionState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_correction_state, "field 'llCorrectionState' and method 'onViewClicked'");
    target.llCorrectionState = Utils.castView(view, R.id.ll_correction_state, "field 'llCorrectionState'", LinearLayout.class);
    llCorrectionStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhoneBindState = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind_state, "field 'tvPhoneBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_bind_state, "field 'llPhoneBindState' and method 'onViewClicked'");
    target.llPhoneBindState = Utils.castView(view, R.id.ll_phone_bind_state, "field 'llPhoneBindState'", LinearLayout.class);
    llPhoneBindStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIdcardBindState = Utils.findRequiredViewAsType(source, R.id.tv_idcard_bind_state, "field 'tvIdcardBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard_bind_state, "field 'llIdcardBindState' and method 'onViewClicked'");
    target.llIdcardBindState = Utils.castView(view, R.id.ll_idcard_bind_state, "field 'llIdcardBindState'", LinearLayout.class);
    llIdcardBindStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four reward labels and the status view are bound without click handlers, so they need no
    // stored reference for unbinding.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCorrection = Utils.findRequiredViewAsType(source, R.id.tv_correction, "field 'tvCorrection'", TextView.class);
    target.tvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind, "field 'tvPhoneBind'", TextView.class);
    target.tvIdcardBind = Utils.findRequiredViewAsType(source, R.id.tv_idcard_bind, "field 'tvIdcardBind'", TextView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    EarnIntegralActivity target = this.target;
    // Guards against unbinding twice, which would otherwise null-dereference the stored row views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignInState = null;
    target.llSignInState = null;
    target.tvCorrectionState = null;
    target.llCorrectionState = null;
    target.tvPhoneBindState = null;
    target.llPhoneBindState = null;
    target.tvIdcardBindState = null;
    target.llIdcardBindState = null;
    target.tvSign = null;
    target.tvCorrection = null;
    target.tvPhoneBind = null;
    target.tvIdcardBind = null;
    target.multiStatusView = null;

    // Listeners are removed before the references are dropped so the row views no longer hold this
    // binding's callbacks into the activity.
    llSignInStateView.setOnClickListener(null);
    llSignInStateView = null;
    llCorrectionStateView.setOnClickListener(null);
    llCorrectionStateView = null;
    llPhoneBindStateView.setOnClickListener(null);
    llPhoneBindStateView = null;
    llIdcardBindStateView.setOnClickListener(null);
    llIdcardBindStateView = null;
  }
}
