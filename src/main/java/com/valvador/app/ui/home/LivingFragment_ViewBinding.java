/*
 * Connects a LivingFragment to the views of its layout and later detaches it. The constructor
 * looks up each required view under source by id, casts it to the field's widget type and stores
 * it in the fragment. Five text views also get a debounced click listener that forwards to
 * target.onViewClicked. Those five views are kept in this object so unbind can remove their
 * listeners. unbind clears every field the constructor filled and may run only once.
 */
package com.valvador.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private LivingFragment target;

    /**
     * Each of these five fields keeps a view that received a click listener, so unbind can remove
     * it; all are null after unbind.
     */
    private View view7f090617;
    private View view7f0906a8;
    private View view7f09070b;
    private View view7f090687;
    private View view7f0907b6;

    /**
     * source must contain every listed id with the expected type; otherwise Utils throws and the
     * message includes the description string.
     */
    public LivingFragment_ViewBinding(final LivingFragment target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because the same object is both cast into the field and
        // kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle' and method 'onViewClicked'");
        target.tvCourseTitle = Utils.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        view7f090617 = view;
        // DebouncingOnClickListener ignores a further click until the current one has been
        // handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked, so the fragment must tell the
                // clicked view apart by p0.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and need no field here.
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.rvTodayPublicClass = Utils.findRequiredViewAsType(source, R.id.rv_today_public_class, "field 'rvTodayPublicClass'", RecyclerView.class);
        target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvLoadingText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_live_type, "field 'tvLiveType' and method 'onViewClicked'");
        target.tvLiveType = Utils.castView(view, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
        view7f0906a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
        target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        view7f09070b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_type, "field 'tvLabelType' and method 'onViewClicked'");
        target.tvLabelType = Utils.castView(view, R.id.tv_label_type, "field 'tvLabelType'", TextView.class);
        view7f090687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f0907b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
        target.ablLivingHeader = Utils.findRequiredViewAsType(source, R.id.abl_living_header, "field 'ablLivingHeader'", AppBarLayout.class);
        target.rvLivingLesson = Utils.findRequiredViewAsType(source, R.id.rv_living_lesson, "field 'rvLivingLesson'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        LivingFragment target = this.target;
        // target is cleared just below, so a second unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to these views.
        target.tvCourseTitle = null;
        target.rlTitleLayout = null;
        target.rvTodayPublicClass = null;
        target.tvLoadingText = null;
        target.tvLiveType = null;
        target.tvPayType = null;
        target.tvLabelType = null;
        target.tvTime = null;
        target.llFilterLayout = null;
        target.ablLivingHeader = null;
        target.rvLivingLesson = null;
        target.refreshLayout = null;
        target.multiStatusView = null;

        // Removing each listener also drops the anonymous listener's reference to target, which
        // the view would otherwise keep holding.
        view7f090617.setOnClickListener(null);
        view7f090617 = null;
        view7f0906a8.setOnClickListener(null);
        view7f0906a8 = null;
        view7f09070b.setOnClickListener(null);
        view7f09070b = null;
        view7f090687.setOnClickListener(null);
        view7f090687 = null;
        view7f0907b6.setOnClickListener(null);
        view7f0907b6 = null;
    }
}
