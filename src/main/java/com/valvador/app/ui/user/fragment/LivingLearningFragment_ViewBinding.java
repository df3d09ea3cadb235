/*
 * Binds the fragment's seven view fields from the inflated layout and routes clicks on the two tab
 * labels and the switch-subject label to its onViewClicked. The clickable views are kept in their
 * own fields so unbind can remove their listeners after nulling the fragment's fields. Unbinding
 * may happen only once: a second call finds target null and throws.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivingLearningFragment_ViewBinding implements Unbinder {
  private LivingLearningFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View liveBookingClickView;

  private View signUpClickView;

  private View switchSubjectClickView;

  public LivingLearningFragment_ViewBinding(final LivingLearningFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_live_booking, "field 'tvLiveBooking' and method 'onViewClicked'");
    target.tvLiveBooking = Utils.castView(view, R.id.tv_live_booking, "field 'tvLiveBooking'", TextView.class);
    liveBookingClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // on a later main-thread message, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only, so no click listener is attached.
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", FixedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "field 'tvSwitchSubject' and method 'onViewClicked'");
    target.tvSwitchSubject = Utils.castView(view, R.id.tv_switch_subject, "field 'tvSwitchSubject'", TextView.class);
    switchSubjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    LivingLearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveBooking = null;
    target.tvSignUp = null;
    target.tvSubjectTitle = null;
    target.tvSwitchSubject = null;
    target.rvLive = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // The listeners are cleared so these views no longer call into the fragment after unbinding.
    liveBookingClickView.setOnClickListener(null);
    liveBookingClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    switchSubjectClickView.setOnClickListener(null);
    switchSubjectClickView = null;
  }
}
