/*
 * Binds HomeFragment's view fields to views found in the inflated layout, and sends clicks on
 * eight layout items to the fragment's single onViewClicked handler. The constructor does every
 * lookup at once, so the fragment's fields are filled as soon as this object exists. The eight
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * the listeners. unbind reverses the constructor by clearing the fragment's fields, removing each
 * listener and dropping the references, and it can succeed only once per binding.
 */
package com.valvador.ericsson.mvp.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.VerticalScrollLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HomeFragment target;

  /**
   * The eight clickable views are held here rather than on the fragment, only so that unbind can
   * later reach them to clear their listeners.
   */
  private View llExamView;

  private View llFinanceView;

  private View llNewsView;

  private View llNoticeView;

  private View rlPositionView;

  private View rlProblemView;

  private View rlCustomerServiceView;

  private View tvLookMorePackageView;

  /**
   * source is the root view that every resource-id lookup searches, so all ids below must exist
   * somewhere under it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error. A layout missing any of
    // these ids therefore fails at binding time rather than leaving a null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subject_recycler_view, "field 'rvSubjectRecyclerView'", RecyclerView.class);
    target.tvNewsTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_news_title_one, "field 'tvNewsTitleOne'", TextView.class);
    target.tvNewsTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_news_title_date, "field 'tvNewsTitleDate'", TextView.class);
    target.tvNewsTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_news_title_two, "field 'tvNewsTitleTwo'", TextView.class);
    target.tvNewsTitleTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_news_title_two_date, "field 'tvNewsTitleTwoDate'", TextView.class);
    target.ivPackageOne = Utils.findRequiredViewAsType(source, R.id.iv_package_one, "field 'ivPackageOne'", ImageView.class);
    target.ivPackageTwo = Utils.findRequiredViewAsType(source, R.id.iv_package_two, "field 'ivPackageTwo'", ImageView.class);
    target.tvPackageOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_one_title, "field 'tvPackageOneTitle'", TextView.class);
    target.tvPackageOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_one_price, "field 'tvPackageOnePrice'", TextView.class);
    target.tvPackageTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_two_title, "field 'tvPackageTwoTitle'", TextView.class);
    target.tvPackageTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_two_price, "field 'tvPackageTwoPrice'", TextView.class);
    // The field blBannerLayout is bound to id banner1, so renaming that id in the layout means
    // changing this line even though the names do not match.
    target.blBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'blBannerLayout'", BannerLayout.class);
    target.newsScrollLayout = Utils.findRequiredViewAsType(source, R.id.news_scroll_layout, "field 'newsScrollLayout'", VerticalScrollLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // A single scratch variable is reused for each clickable view; the per-view fields keep the
    // references that unbind needs.
    View view;
    // The description names the method rather than a field, so a missing ll_exam id reports which
    // click handler could not be bound.
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onViewClicked'");
    llExamView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. All eight views share one target method and pass the clicked view, so the fragment
    // tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final parameter, not this.target, so clearing the field does
        // not stop the call; unbind removes the listener instead.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance, "method 'onViewClicked'");
    llFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    rlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "method 'onViewClicked'");
    rlProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onViewClicked'");
    rlCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_package, "method 'onViewClicked'");
    tvLookMorePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeat call throws
    // IllegalStateException instead of touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that reads these fields sees null, so it must not use
    // them once the binding is cleared.
    target.smartRefreshLayout = null;
    target.rvSubjectRecyclerView = null;
    target.tvNewsTitleOne = null;
    target.tvNewsTitleDate = null;
    target.tvNewsTitleTwo = null;
    target.tvNewsTitleTwoDate = null;
    target.ivPackageOne = null;
    target.ivPackageTwo = null;
    target.tvPackageOneTitle = null;
    target.tvPackageOnePrice = null;
    target.tvPackageTwoTitle = null;
    target.tvPackageTwoPrice = null;
    target.blBannerLayout = null;
    target.newsScrollLayout = null;
    target.llRootView = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment and would otherwise stay reachable from the view.
    llExamView.setOnClickListener(null);
    llExamView = null;
    llFinanceView.setOnClickListener(null);
    llFinanceView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    rlProblemView.setOnClickListener(null);
    rlProblemView = null;
    rlCustomerServiceView.setOnClickListener(null);
    rlCustomerServiceView = null;
    tvLookMorePackageView.setOnClickListener(null);
    tvLookMorePackageView = null;
  }
}
