/*
 * Binds SubjectFragment's view fields to views under the given root, sends clicks on the year
 * label to onViewClicked through a debouncing listener, and in unbind clears those fields and that
 * listener.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
    private SubjectFragment target;

    private View tvTimeSelectView;

    public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        // tv_time_select is found once, cast for the tvTimeSelect field and kept in
        // tvTimeSelectView so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'tvTimeSelect' and method 'onViewClicked'");
        target.tvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        tvTimeSelectView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // toggle the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.iv_next_icon, "field 'ivNextIcon'", ImageView.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        SubjectFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so the fragment must not touch them.
        target.recyclerView = null;
        target.srlRefreshLayout = null;
        target.tvTimeSelect = null;
        target.ivNextIcon = null;
        target.multiStatusView = null;

        tvTimeSelectView.setOnClickListener(null);
        tvTimeSelectView = null;
    }
}
