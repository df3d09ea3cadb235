/*
 * Binds LearnFragment's view fields to its layout and routes clicks. tv_buy goes to
 * onViewClicked(), while the three tab views go to onViewClicked(View). The constructor resolves
 * each view by id, assigns the typed fields onto the target and attaches debounced listeners. It
 * keeps the four clickable views so that unbind can detach them. unbind clears the target, nulls
 * the seven fields and removes the listeners; a second call throws IllegalStateException.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearnFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private LearnFragment target;

    private View tvBuyView;
    private View tvAllView;
    private View tvNotPassView;
    private View tvPassView;

    public LearnFragment_ViewBinding(LearnFragment target, View source) {
        this.target = target;

        View view;
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        // tv_buy is both a field and a click source, so it is found once and then cast, and the
        // description names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument overload is called, so the buy handler never receives the
                // clicked view.
                target.onViewClicked();
            }
        });
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
        // The three tabs get listeners but no fields here; the fragment reads their tags through
        // the view passed to onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listeners are debounced, so a quick double tap on a tab switches it only
                // once.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_pass, "method 'onViewClicked'");
        tvNotPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a second call stops at the null
        // check.
        LearnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEmpty = null;
        target.recyclerView = null;
        target.srlRefreshLayout = null;
        target.rlContent = null;
        target.tvPrompt = null;
        target.tvBuy = null;
        target.multiStatusView = null;

        // Removing the listeners stops these views from calling the fragment after the bindings
        // are cleared.
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvNotPassView.setOnClickListener(null);
        tvNotPassView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
    }
}
