/*
 * Binds TestActivity's views and clicks through ButterKnife. The constructor finds each required
 * view by id in the source view. Four of those views are cast into the activity's fields and given
 * a debouncing listener that forwards to onViewClicked, while tv_1 is stored as a field only, with
 * no listener. unbind clears the activity's fields and the listeners once and rejects a second
 * call.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.FormItemView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View ftvPhoneView;
  private View ftvAboutCompanyView;
  private View tvServiceView;
  private View tvPrivacyView;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.ftv_phone, "field 'ftvPhone' and method 'onViewClicked'");
      // castView checks that the found view has the declared type and fails with an error naming
      // the field otherwise, so ftv_phone must be a FormItemView in the layout.
      target.ftvPhone = Utils.castView(view, R.id.ftv_phone, "field 'ftvPhone'", FormItemView.class);
      ftvPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.ftv_about_company, "field 'ftvAboutCompany' and method 'onViewClicked'");
      target.ftvAboutCompany = Utils.castView(view, R.id.ftv_about_company, "field 'ftvAboutCompany'", FormItemView.class);
      ftvAboutCompanyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
      target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
      tvServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
      target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
      tvPrivacyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      // tv_1 is bound as a field only; it has no click handling, so no view reference is kept here
      // for unbind to clear.
      target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so its view fields can still
    // be cleared below while any second unbind call fails at the check.
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and detaching the listeners removes the references
    // between the views and the activity once unbind has run.
    target.ftvPhone = null;
    target.ftvAboutCompany = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.tv1 = null;

    ftvPhoneView.setOnClickListener(null);
    ftvPhoneView = null;
    ftvAboutCompanyView.setOnClickListener(null);
    ftvAboutCompanyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
