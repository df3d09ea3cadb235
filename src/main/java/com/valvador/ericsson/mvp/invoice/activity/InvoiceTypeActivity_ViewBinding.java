/*
 * Wires the two invoice-type cards of InvoiceTypeActivity to its onViewClicked method and keeps
 * the card views so unbind can remove their listeners. No activity fields are assigned, because
 * the activity only needs the clicks.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class InvoiceTypeActivity_ViewBinding implements Unbinder {
    private InvoiceTypeActivity target;

    private View viewfc6;
    private View viewfcb;

    public InvoiceTypeActivity_ViewBinding(InvoiceTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceTypeActivity_ViewBinding(final InvoiceTypeActivity target, View source) {
        this.target = target;

        View view;
        // Only a click target is needed, so the view is neither cast nor stored on the activity;
        // the quoted text appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.cv_electronic_invoice, "method 'onViewClicked'");
        viewfc6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_paper_invoice, "method 'onViewClicked'");
        viewfcb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceTypeActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewfc6.setOnClickListener(null);
        viewfc6 = null;
        viewfcb.setOnClickListener(null);
        viewfcb = null;
    }
}
