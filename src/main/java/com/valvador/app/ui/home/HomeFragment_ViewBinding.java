/*
 * Binds the views of a HomeFragment's layout to its fields and connects six clickable views,
 * tv_search, iv_coupon, tv_sign_up_news, tv_exam_news, tv_query_score_news and tv_more_free_trial,
 * to the fragment's single onViewClicked handler. The constructor finds each id under source and
 * casts it where the field needs a specific type. It fails with IllegalStateException if any id is
 * missing or has the wrong type. Each clickable view is also held in a private field so unbind can
 * remove its listener after the fragment's fields have been nulled. unbind may run only once,
 * because the cleared target makes a second call throw.
 */
package com.valvador.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; its null value is the only record that unbinding has
     * happened.
     */
    private HomeFragment target;

    /**
     * One field per clickable view. unbind uses these, not the fragment's fields, to detach
     * listeners, because those fields are nulled first and tv_more_free_trial has no fragment
     * field at all.
     */
    private View view7f090772;
    private View view7f09021d;
    private View view7f09078c;
    private View view7f090648;
    private View view7f09073c;
    private View view7f0906c8;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", RelativeLayout.class);
        target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        View view;
        // Looked up once as a plain View so the same instance can be cast into tvSearch and given
        // a click listener; the description names both the field and the method for any lookup
        // error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f090772 = view;
        // All six listeners call the same onViewClicked with the clicked view, so the handler must
        // branch on that view. The debouncing wrapper turns rapid repeated taps into a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step; a missing view, or one of another
        // class, raises IllegalStateException naming the field.
        target.cbHomeBanner = Utils.findRequiredViewAsType(source, R.id.cb_home_banner, "field 'cbHomeBanner'", ConvenientBanner.class);
        target.cvBannerLayout = Utils.findRequiredViewAsType(source, R.id.cv_banner_layout, "field 'cvBannerLayout'", CardView.class);
        target.vpHomeMenu = Utils.findRequiredViewAsType(source, R.id.vp_home_menu, "field 'vpHomeMenu'", ViewPager.class);
        target.rvMenuIndicator = Utils.findRequiredViewAsType(source, R.id.rv_menu_indicator, "field 'rvMenuIndicator'", RecyclerView.class);
        target.rlNavLayout = Utils.findRequiredViewAsType(source, R.id.rl_nav_layout, "field 'rlNavLayout'", RelativeLayout.class);
        target.llFreeTrial = Utils.findRequiredViewAsType(source, R.id.ll_free_trial, "field 'llFreeTrial'", LinearLayout.class);
        target.rvFreeTrial = Utils.findRequiredViewAsType(source, R.id.rv_free_trial, "field 'rvFreeTrial'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
        target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFreePublicClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_free_public_class_title, "field 'tvFreePublicClassTitle'", TextView.class);
        target.rvFreePublicClass = Utils.findRequiredViewAsType(source, R.id.rv_free_public_class, "field 'rvFreePublicClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_up_news, "field 'tvSignUpNews' and method 'onViewClicked'");
        target.tvSignUpNews = Utils.castView(view, R.id.tv_sign_up_news, "field 'tvSignUpNews'", TextView.class);
        view7f09078c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exam_news, "field 'tvExamNews' and method 'onViewClicked'");
        target.tvExamNews = Utils.castView(view, R.id.tv_exam_news, "field 'tvExamNews'", TextView.class);
        view7f090648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query_score_news, "field 'tvQueryScoreNews' and method 'onViewClicked'");
        target.tvQueryScoreNews = Utils.castView(view, R.id.tv_query_score_news, "field 'tvQueryScoreNews'", TextView.class);
        view7f09073c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'rvHomeNews'", RecyclerView.class);
        target.rvCoursePackage = Utils.findRequiredViewAsType(source, R.id.rv_course_package, "field 'rvCoursePackage'", RecyclerView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // This view is bound only for its click, so it is found but never cast or stored on the
        // fragment; the private field is its only reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_more_free_trial, "method 'onViewClicked'");
        view7f0906c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Rejects a repeated unbind; clearing target on the next line makes any later call fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's hold on the views it was given.
        target.llTitleLayout = null;
        target.viewTitle = null;
        target.tvSearch = null;
        target.cbHomeBanner = null;
        target.cvBannerLayout = null;
        target.vpHomeMenu = null;
        target.rvMenuIndicator = null;
        target.rlNavLayout = null;
        target.llFreeTrial = null;
        target.rvFreeTrial = null;
        target.ivCoupon = null;
        target.tvFreePublicClassTitle = null;
        target.rvFreePublicClass = null;
        target.tvSignUpNews = null;
        target.tvExamNews = null;
        target.tvQueryScoreNews = null;
        target.rvHomeNews = null;
        target.rvCoursePackage = null;
        target.nestedScroll = null;
        target.refreshLayout = null;

        // Detaching the listeners releases the anonymous listeners that capture target, so the
        // views stop referencing the fragment. Each field is then nulled so this binding keeps no
        // views either.
        view7f090772.setOnClickListener(null);
        view7f090772 = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f09078c.setOnClickListener(null);
        view7f09078c = null;
        view7f090648.setOnClickListener(null);
        view7f090648 = null;
        view7f09073c.setOnClickListener(null);
        view7f09073c = null;
        view7f0906c8.setOnClickListener(null);
        view7f0906c8 = null;
    }
}
