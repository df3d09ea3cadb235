/*
 * Connects SubjectRecommendFragment's eight view fields to views found under a given root view.
 * The constructor looks up each id and casts the view to the field's type. unbind clears the same
 * fields. unbind works once per binding; a second call throws because the target reference is
 * cleared on the first call.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class SubjectRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private SubjectRecommendFragment target;

  public SubjectRecommendFragment_ViewBinding(SubjectRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into the error message. A layout lacking any of these ids therefore
    // fails at construction, not on first use.
    target.ivPackageOne = Utils.findRequiredViewAsType(source, R.id.iv_package_one, "field 'ivPackageOne'", ImageView.class);
    target.tvPackageOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_one_title, "field 'tvPackageOneTitle'", TextView.class);
    target.tvPackageOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_one_price, "field 'tvPackageOnePrice'", TextView.class);
    target.llPackageOne = Utils.findRequiredViewAsType(source, R.id.ll_package_one, "field 'llPackageOne'", LinearLayout.class);
    target.ivPackageTwo = Utils.findRequiredViewAsType(source, R.id.iv_package_two, "field 'ivPackageTwo'", ImageView.class);
    target.tvPackageTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_two_title, "field 'tvPackageTwoTitle'", TextView.class);
    target.tvPackageTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_two_price, "field 'tvPackageTwoPrice'", TextView.class);
    target.llPackageTwo = Utils.findRequiredViewAsType(source, R.id.ll_package_two, "field 'llPackageTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields lets a repeated unbind be caught by the null check
    // above.
    this.target = null;

    target.ivPackageOne = null;
    target.tvPackageOneTitle = null;
    target.tvPackageOnePrice = null;
    target.llPackageOne = null;
    target.ivPackageTwo = null;
    target.tvPackageTwoTitle = null;
    target.tvPackageTwoPrice = null;
    target.llPackageTwo = null;
  }
}
