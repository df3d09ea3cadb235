/*
 * Connects SetupActivity's six clickable views to its single onViewClicked handler through
 * ButterKnife. The constructor looks up each required view by id in the source view, which is the
 * window's decor view by default. It keeps a reference to each view and installs a debouncing
 * click listener that forwards the clicked view to the activity. unbind reverses this once by
 * detaching each listener and dropping the references, and a second call throws.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  private View ftvPhoneView;
  private View ftvQualificationView;
  private View ftvAuthenticationView;
  private View ftvChangePasswordView;
  private View ftvAboutUsView;
  private View logoutButtonView;

  public SetupActivity_ViewBinding(SetupActivity target) {
    // Binding against the decor view lets the lookups reach any view in the activity's content, so
    // this must run after the layout has been set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
      // findRequiredView throws if the layout lacks this id; the description string only names the
      // binding in that error message.
      view = Utils.findRequiredView(source, R.id.ftv_phone, "method 'onViewClicked'");
      ftvPhoneView = view;
      // The debouncing listener filters rapid repeat taps, so a quick double tap on a row does not
      // run the handler twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.ftv_qualification, "method 'onViewClicked'");
      ftvQualificationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.ftv_authentication, "method 'onViewClicked'");
      ftvAuthenticationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.ftv_change_password, "method 'onViewClicked'");
      ftvChangePasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.ftv_about_us, "method 'onViewClicked'");
      ftvAboutUsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
      logoutButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound-state marker: it is nulled first, so any later unbind call fails
    // here instead of touching view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous listener objects, which hold the activity,
    // from the views.
    ftvPhoneView.setOnClickListener(null);
    ftvPhoneView = null;
    ftvQualificationView.setOnClickListener(null);
    ftvQualificationView = null;
    ftvAuthenticationView.setOnClickListener(null);
    ftvAuthenticationView = null;
    ftvChangePasswordView.setOnClickListener(null);
    ftvChangePasswordView = null;
    ftvAboutUsView.setOnClickListener(null);
    ftvAboutUsView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
  }
}
