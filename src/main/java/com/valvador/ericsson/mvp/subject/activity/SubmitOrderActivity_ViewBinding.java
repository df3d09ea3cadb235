/*
 * Links the buy button in SubmitOrderActivity's window to its onViewClicked method through a
 * debouncing click listener, and removes that link in unbind.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    private SubmitOrderActivity target;

    private View tvBuyView;

    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        View view;

        // Throws if tv_buy is missing; the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");

        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SubmitOrderActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }
}
