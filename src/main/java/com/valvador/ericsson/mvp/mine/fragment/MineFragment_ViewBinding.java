/*
 * Connects MineFragment to its inflated layout. The constructor looks up the three annotated
 * fields by id and type, and attaches a debouncing click listener to each of nine views, every one
 * forwarding to onViewClicked. All lookups are required, so a missing view fails construction with
 * an error naming the field or method in question. The nine clicked views are kept in fields only
 * so that unbind can detach their listeners. unbind clears the fragment's fields and every
 * listener, and it may run only once.
 */
package com.valvador.ericsson.mvp.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind nulls it.
   */
  private MineFragment target;

  /**
   * Each held so unbind can remove its listener. The ids match those listed in the fragment's
   * OnClick annotation.
   */
  private View cvExamView;
  private View cvCertificateView;
  private View cvOrderView;
  private View cvFapiaoView;
  private View cvProblemView;
  private View cvCustomerServiceView;
  private View cvHelpView;
  private View ivBtnSettingView;
  private View rlUserInfoView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clicked-view lookup before the reference is copied into its own field.
    View view;
    // Throws if the id is absent or the view is not the given type. The quoted text names the
    // field in that error.
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_exam, "method 'onViewClicked'");
    cvExamView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on a card starts only
    // one activity. doClick then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_certificate, "method 'onViewClicked'");
    cvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order, "method 'onViewClicked'");
    cvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_fapiao, "method 'onViewClicked'");
    cvFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_problem, "method 'onViewClicked'");
    cvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_customer_service, "method 'onViewClicked'");
    cvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_help, "method 'onViewClicked'");
    cvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_setting, "method 'onViewClicked'");
    ivBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_view, "method 'onViewClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method still reaches the
    // fragment.
    MineFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment holding views from a layout that is being discarded.
    target.srlRefreshLayout = null;
    target.civAvatar = null;
    target.tvUsername = null;

    // Each listener is detached before its reference is dropped, so no view keeps a path back to
    // the fragment through an anonymous listener.
    cvExamView.setOnClickListener(null);
    cvExamView = null;
    cvCertificateView.setOnClickListener(null);
    cvCertificateView = null;
    cvOrderView.setOnClickListener(null);
    cvOrderView = null;
    cvFapiaoView.setOnClickListener(null);
    cvFapiaoView = null;
    cvProblemView.setOnClickListener(null);
    cvProblemView = null;
    cvCustomerServiceView.setOnClickListener(null);
    cvCustomerServiceView = null;
    cvHelpView.setOnClickListener(null);
    cvHelpView = null;
    ivBtnSettingView.setOnClickListener(null);
    ivBtnSettingView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
