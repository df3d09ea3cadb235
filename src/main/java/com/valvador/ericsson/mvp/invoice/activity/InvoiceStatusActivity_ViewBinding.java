/*
 * Connects an InvoiceStatusActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. It also attaches
 * debounced click listeners to the delete, download and renew buttons, and all three forward to
 * the activity's onViewClicked. Those three views are kept in private fields so unbind can detach
 * their listeners later. Lookups start from the given root view, so the layout must already be
 * inflated, and unbind may run only once.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class InvoiceStatusActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private InvoiceStatusActivity target;

    /**
     * Kept only so unbind can remove the listeners: viewf7e is the delete button, viewf80 the
     * download button and viewf91 the renew button.
     */
    private View viewf7e;
    private View viewf80;
    private View viewf91;

    public InvoiceStatusActivity_ViewBinding(InvoiceStatusActivity target) {
        // Searches from the window's decor view, so this form works only once the activity's
        // content view has been set; before that the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceStatusActivity_ViewBinding(final InvoiceStatusActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
        target.ivStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_status_image, "field 'ivStatusImage'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // For clickable views the plain view is fetched first and then cast, so the same reference
        // can be stored in the activity field and also given the listener.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", SimpleButton.class);
        viewf7e = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // fast double tap reaches onViewClicked once; the activity tells the three buttons apart
        // by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", SimpleButton.class);
        viewf80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNotInvoiceImage = Utils.findRequiredViewAsType(source, R.id.iv_not_invoice_image, "field 'ivNotInvoiceImage'", ImageView.class);
        target.ivInvoicingImage = Utils.findRequiredViewAsType(source, R.id.iv_invoicing_image, "field 'ivInvoicingImage'", ImageView.class);
        target.ivInvoicedImage = Utils.findRequiredViewAsType(source, R.id.iv_invoiced_image, "field 'ivInvoicedImage'", ImageView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        target.tvNotInvoice = Utils.findRequiredViewAsType(source, R.id.tv_not_invoice, "field 'tvNotInvoice'", TextView.class);
        target.tvInvoicing = Utils.findRequiredViewAsType(source, R.id.tv_invoicing, "field 'tvInvoicing'", TextView.class);
        target.tvInvoiced = Utils.findRequiredViewAsType(source, R.id.tv_invoiced, "field 'tvInvoiced'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tvNotInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_not_invoice_time, "field 'tvNotInvoiceTime'", TextView.class);
        target.tvInvoicingTime = Utils.findRequiredViewAsType(source, R.id.tv_invoicing_time, "field 'tvInvoicingTime'", TextView.class);
        target.tvInvoicedTime = Utils.findRequiredViewAsType(source, R.id.tv_invoiced_time, "field 'tvInvoicedTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onViewClicked'");
        target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", SimpleButton.class);
        viewf91 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceStatusActivity target = this.target;
        // After the first call target is null, so a second unbind fails here before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTitleBar = null;
        target.ivStatusImage = null;
        target.tvStatus = null;
        target.tvInfo = null;
        target.btnDelete = null;
        target.btnDownload = null;
        target.ivNotInvoiceImage = null;
        target.ivInvoicingImage = null;
        target.ivInvoicedImage = null;
        target.llImage = null;
        target.tvNotInvoice = null;
        target.tvInvoicing = null;
        target.tvInvoiced = null;
        target.llStatus = null;
        target.tvNotInvoiceTime = null;
        target.tvInvoicingTime = null;
        target.tvInvoicedTime = null;
        target.llTime = null;
        target.llSchedule = null;
        target.btnRenew = null;

        // Each listener captured target, so removing them cuts every view's path back to the
        // activity.
        viewf7e.setOnClickListener(null);
        viewf7e = null;
        viewf80.setOnClickListener(null);
        viewf80 = null;
        viewf91.setOnClickListener(null);
        viewf91 = null;
    }
}
