/*
 * Connects an IntegralActivity to its layout. The constructor looks up each required view by id
 * and stores typed references in the activity's fields. It also attaches debounced click
 * listeners, and each one forwards to the activity's single onViewClicked handler. The six
 * clickable views are also kept here so unbind can detach their listeners later. The constructor
 * runs after the layout is in place. unbind may be called only once, and a second call throws.
 */
package com.valvador.app.ui.user.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on the null value to detect a repeated
     * call.
     */
    private IntegralActivity target;
    /**
     * Raw references to the clickable views, held so unbind can remove their listeners; the two
     * month arrows have no matching activity field, so these are their only handle here.
     */
    private View llIntegralView;
    private View llDetailedView;
    private View llEarnIntegralView;
    private View llIntegralRuleView;
    private View ivLastMonthView;
    private View ivNexMonthView;


    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs or every required lookup fails.
     */
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it.
     */
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source or the view has another type, so a layout change fails here instead
        // of leaving a null field.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvAddIntegral = Utils.findRequiredViewAsType(source, R.id.tv_add_integral, "field 'tvAddIntegral'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast, one lookup serving both uses.
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        llIntegralView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks; every clickable view here
        // forwards to the same onViewClicked, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tvSignInDay'", TextView.class);
        target.tvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_detailed, "field 'llDetailed' and method 'onViewClicked'");
        target.llDetailed = Utils.castView(view, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
        llDetailedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_earn_integral, "field 'llEarnIntegral' and method 'onViewClicked'");
        target.llEarnIntegral = Utils.castView(view, R.id.ll_earn_integral, "field 'llEarnIntegral'", LinearLayout.class);
        llEarnIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral_rule, "field 'llIntegralRule' and method 'onViewClicked'");
        target.llIntegralRule = Utils.castView(view, R.id.ll_integral_rule, "field 'llIntegralRule'", LinearLayout.class);
        llIntegralRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIntegralHint = Utils.findRequiredViewAsType(source, R.id.tv_integral_hint, "field 'tvIntegralHint'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
        // The month arrows bind only a click handler and no field, so the activity sees them only
        // through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_last_month, "method 'onViewClicked'");
        ivLastMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_nex_month, "method 'onViewClicked'");
        ivNexMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and nulling the field before clearing anything means a second unbind
        // finds null and throws instead of touching views again.
        IntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntegral = null;
        target.tvAddIntegral = null;
        target.llIntegral = null;
        target.tvSignInDay = null;
        target.tvCurrentIntegral = null;
        target.llDetailed = null;
        target.llEarnIntegral = null;
        target.llIntegralRule = null;
        target.tvIntegralHint = null;
        target.tvMonth = null;
        target.rvIntegral = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views no longer reference it.
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        llDetailedView.setOnClickListener(null);
        llDetailedView = null;
        llEarnIntegralView.setOnClickListener(null);
        llEarnIntegralView = null;
        llIntegralRuleView.setOnClickListener(null);
        llIntegralRuleView = null;
        ivLastMonthView.setOnClickListener(null);
        ivLastMonthView = null;
        ivNexMonthView.setOnClickListener(null);
        ivNexMonthView = null;
    }
}
