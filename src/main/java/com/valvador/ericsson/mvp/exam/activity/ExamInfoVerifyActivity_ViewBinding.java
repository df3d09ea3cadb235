/*
 * Links ExamInfoVerifyActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's declared type. It keeps the clickable views in private fields so that unbind can later
 * detach their listeners. unbind then nulls the activity's view fields and may run only once.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class ExamInfoVerifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ExamInfoVerifyActivity target;

  /**
   * Keeps the sex row so unbind can remove its click listener; the next three View fields do the
   * same for the certificate type row, the position row and the Next button.
   */
  private View view102b;

  private View view1018;

  private View view1026;

  private View viewf8a;

  public ExamInfoVerifyActivity_ViewBinding(ExamInfoVerifyActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExamInfoVerifyActivity_ViewBinding(final ExamInfoVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type.
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.fivIdCard1 = Utils.findRequiredViewAsType(source, R.id.fiv_id_card1, "field 'fivIdCard1'", FormItemView.class);
    target.rlIdCardRootView = Utils.findRequiredViewAsType(source, R.id.rl_id_card_root_view, "field 'rlIdCardRootView'", RelativeLayout.class);
    target.fivName = Utils.findRequiredViewAsType(source, R.id.fiv_name, "field 'fivName'", FormItemView.class);
    // A clickable row is first found as a plain View and then cast for the field, so one object
    // serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.fiv_sex, "field 'fivSex' and method 'onViewClicked'");
    target.fivSex = Utils.castView(view, R.id.fiv_sex, "field 'fivSex'", FormItemView.class);
    view102b = view;
    // DebouncingOnClickListener ignores clicks from any debounced view until a re-enable posted to
    // the main thread runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivAge = Utils.findRequiredViewAsType(source, R.id.fiv_age, "field 'fivAge'", FormItemView.class);
    target.fivIdCard2 = Utils.findRequiredViewAsType(source, R.id.fiv_id_card2, "field 'fivIdCard2'", FormItemView.class);
    target.fivPhone = Utils.findRequiredViewAsType(source, R.id.fiv_phone, "field 'fivPhone'", FormItemView.class);
    view = Utils.findRequiredView(source, R.id.fiv_certificate_type, "field 'fivCertificateType' and method 'onViewClicked'");
    target.fivCertificateType = Utils.castView(view, R.id.fiv_certificate_type, "field 'fivCertificateType'", FormItemView.class);
    view1018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivCertificateNumber = Utils.findRequiredViewAsType(source, R.id.fiv_certificate_number, "field 'fivCertificateNumber'", FormItemView.class);
    view = Utils.findRequiredView(source, R.id.fiv_position, "field 'fivPosition' and method 'onViewClicked'");
    target.fivPosition = Utils.castView(view, R.id.fiv_position, "field 'fivPosition'", FormItemView.class);
    view1026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInfoRootView = Utils.findRequiredViewAsType(source, R.id.ll_info_root_view, "field 'llInfoRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SimpleButton.class);
    viewf8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamInfoVerifyActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.simpleTitleBar = null;
    target.fivIdCard1 = null;
    target.rlIdCardRootView = null;
    target.fivName = null;
    target.fivSex = null;
    target.fivAge = null;
    target.fivIdCard2 = null;
    target.fivPhone = null;
    target.fivCertificateType = null;
    target.fivCertificateNumber = null;
    target.fivPosition = null;
    target.llInfoRootView = null;
    target.btnNext = null;

    // Listeners are removed so the views stop calling back into the activity.
    view102b.setOnClickListener(null);
    view102b = null;
    view1018.setOnClickListener(null);
    view1018 = null;
    view1026.setOnClickListener(null);
    view1026 = null;
    viewf8a.setOnClickListener(null);
    viewf8a = null;
  }
}
