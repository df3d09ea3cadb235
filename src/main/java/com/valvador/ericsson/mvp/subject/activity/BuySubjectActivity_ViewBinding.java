/*
 * Connects BuySubjectActivity to its layout. It assigns rlRootView and sends clicks on the detail
 * tab, recommend tab, advisory row and buy button to onViewClicked, keeping each clicked view in a
 * field so unbind can detach it. unbind clears the activity field and every listener, and it may
 * run only once.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class BuySubjectActivity_ViewBinding implements Unbinder {
    private BuySubjectActivity target;

    private View viewDetail;
    private View viewRecommend;
    private View viewAdvisory;
    private View viewBuy;

    public BuySubjectActivity_ViewBinding(BuySubjectActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public BuySubjectActivity_ViewBinding(final BuySubjectActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description when the id is absent or has the wrong type, instead
        // of leaving a null.
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        viewDetail = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // released. A quick double tap on buy therefore does not call saveOrder twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
        viewRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advisory, "method 'onViewClicked'");
        viewAdvisory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BuySubjectActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRootView = null;

        viewDetail.setOnClickListener(null);
        viewDetail = null;
        viewRecommend.setOnClickListener(null);
        viewRecommend = null;
        viewAdvisory.setOnClickListener(null);
        viewAdvisory = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
