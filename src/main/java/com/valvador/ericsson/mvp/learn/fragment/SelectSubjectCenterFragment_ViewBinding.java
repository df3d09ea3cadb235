/*
 * Fills the fragment's annotated view fields from the given root view and routes exam-button
 * clicks to onViewClicked, then undoes all of it in unbind. Every lookup is required, so a layout
 * missing one of these ids fails while binding instead of leaving a null field.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.widget.PopupBottomMenuView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSubjectCenterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; setting it to null marks the binding as cleared.
     */
    private SelectSubjectCenterFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewBtnExam;

    public SelectSubjectCenterFragment_ViewBinding(final SelectSubjectCenterFragment target, View source) {
        this.target = target;

        target.pbmvYear = Utils.findRequiredViewAsType(source, R.id.pbmv_year, "field 'pbmvYear'", PopupBottomMenuView.class);
        target.pbmvIndustry = Utils.findRequiredViewAsType(source, R.id.pbmv_industry, "field 'pbmvIndustry'", PopupBottomMenuView.class);
        target.pbmvType = Utils.findRequiredViewAsType(source, R.id.pbmv_type, "field 'pbmvType'", PopupBottomMenuView.class);
        target.pbmvLevel = Utils.findRequiredViewAsType(source, R.id.pbmv_level, "field 'pbmvLevel'", PopupBottomMenuView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.spvPro = Utils.findRequiredViewAsType(source, R.id.spv_pro, "field 'spvPro'", SimpleProgressView.class);
        target.tvProTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_time, "field 'tvProTime'", TextView.class);
        target.spvPublic = Utils.findRequiredViewAsType(source, R.id.spv_public, "field 'spvPublic'", SimpleProgressView.class);
        target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
        // Fetched as a plain View first because both the typed field and the click listener need
        // it.
        View view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btnExam' and method 'onViewClicked'");
        target.btnExam = Utils.castView(view, R.id.btn_exam, "field 'btnExam'", SimpleButton.class);
        viewBtnExam = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        SelectSubjectCenterFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbmvYear = null;
        target.pbmvIndustry = null;
        target.pbmvType = null;
        target.pbmvLevel = null;
        target.recyclerView = null;
        target.srlRefreshLayout = null;
        target.spvPro = null;
        target.tvProTime = null;
        target.spvPublic = null;
        target.tvPublicTime = null;
        target.btnExam = null;
        target.multiStatusView = null;

        // Detaching the listener stops the button from calling into a fragment whose view fields
        // are now null.
        viewBtnExam.setOnClickListener(null);
        viewBtnExam = null;
    }
}
