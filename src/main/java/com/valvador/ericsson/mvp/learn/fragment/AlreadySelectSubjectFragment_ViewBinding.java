/*
 * Wires an AlreadySelectSubjectFragment's view fields to the views in its inflated layout and
 * sends clicks from three views to the fragment's onViewClicked(View). The constructor looks up
 * each view by id, casts it to the field's type and assigns it onto the target. Three views also
 * get debounced click listeners and are kept in private fields so that unbind can detach them.
 * unbind clears the target reference first, then nulls every bound field, then removes the three
 * listeners, so a second call throws IllegalStateException.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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

public class AlreadySelectSubjectFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private AlreadySelectSubjectFragment target;

    /**
     * These views are held only so unbind can remove their listeners; the select-all row is never
     * assigned to a field on the fragment.
     */
    private View btnExamView;
    private View btnRemoveView;
    private View llSelectAllView;

    public AlreadySelectSubjectFragment_ViewBinding(final AlreadySelectSubjectFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw instead of leaving a field null when the id is missing from
        // the layout or the view is of another type, so a layout change fails at bind time.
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
        // The view is found first and cast second because the same view serves as both a field and
        // a listener source; the description string names both uses so that an error message can
        // show them.
        view = Utils.findRequiredView(source, R.id.btn_exam, "field 'btnExam' and method 'onViewClicked'");
        target.btnExam = Utils.castView(view, R.id.btn_exam, "field 'btnExam'", SimpleButton.class);
        btnExamView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap on the exam
        // button does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked(View), so the fragment must tell
                // the sources apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onViewClicked'");
        target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", SimpleButton.class);
        btnRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomRemove = Utils.findRequiredViewAsType(source, R.id.ll_bottom_remove, "field 'llBottomRemove'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        target.rbSelectAll = Utils.findRequiredViewAsType(source, R.id.rb_select_all, "field 'rbSelectAll'", RadioButton.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
        // This row is bound only for its click, with no field, so the fragment cannot reach it
        // through a field.
        view = Utils.findRequiredView(source, R.id.ll_select_all_view, "method 'onViewClicked'");
        llSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and the field is cleared before any work, so a
        // repeated call fails at the null check instead of nulling fields twice.
        AlreadySelectSubjectFragment target = this.target;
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
        target.llBottomInfo = null;
        target.btnRemove = null;
        target.llBottomRemove = null;
        target.llBottom = null;
        target.rbSelectAll = null;
        target.multiStatusView = null;

        // Detaching the listeners stops these views from calling back into the fragment once the
        // bindings are gone.
        btnExamView.setOnClickListener(null);
        btnExamView = null;
        btnRemoveView.setOnClickListener(null);
        btnRemoveView = null;
        llSelectAllView.setOnClickListener(null);
        llSelectAllView = null;
    }
}
