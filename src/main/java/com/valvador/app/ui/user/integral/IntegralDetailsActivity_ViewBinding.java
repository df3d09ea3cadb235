/*
 * Connects IntegralDetailsActivity to its layout by storing typed references in the activity's
 * fields. These cover the balance text, the three filter tabs and their underline indicators, the
 * list, the refresh layout and the status view. The three tab labels also get debounced click
 * listeners that forward to the activity's onViewClicked, and they are kept here so unbind can
 * detach them. unbind clears every field and listener, and it throws if called a second time.
 */
package com.valvador.app.ui.user.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
    private IntegralDetailsActivity target;
    /**
     * Only the clickable tab labels are retained, because unbind needs them to remove listeners;
     * the other views are held solely through the activity's fields.
     */
    private View tvAllView;
    private View tvIncomeView;
    private View tvExpendView;

    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
        // Searches from the decor view, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetailsActivity_ViewBinding(final IntegralDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'", TextView.class);
        // Found once as a View for both the field and the click target; a missing id or wrong type
        // throws IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // All three tab listeners call the same onViewClicked, which tells the tabs apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
        target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
        tvIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onViewClicked'");
        target.tvExpend = Utils.castView(view, R.id.tv_expend, "field 'tvExpend'", TextView.class);
        tvExpendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvIntegralDetails = Utils.findRequiredViewAsType(source, R.id.rv_integral_details, "field 'rvIntegralDetails'", RecyclerView.class);
        // The indicators are bound as plain View with no cast, since the activity only toggles
        // their visibility.
        target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
        target.viewIncome = Utils.findRequiredView(source, R.id.view_income, "field 'viewIncome'");
        target.viewExpend = Utils.findRequiredView(source, R.id.view_expend, "field 'viewExpend'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind fail with the exception rather than clear
        // fields twice.
        IntegralDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentIntegral = null;
        target.tvAll = null;
        target.tvIncome = null;
        target.tvExpend = null;
        target.rvIntegralDetails = null;
        target.viewAll = null;
        target.viewIncome = null;
        target.viewExpend = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;

        // Removing the listeners drops their captured reference to the activity from these views.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvIncomeView.setOnClickListener(null);
        tvIncomeView = null;
        tvExpendView.setOnClickListener(null);
        tvExpendView = null;
    }
}
