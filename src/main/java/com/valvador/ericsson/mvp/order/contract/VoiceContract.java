/*
 * Pairs invoice requests keyed by numeric id with their callbacks: a deletion reports back the
 * server's message, and a fetch reports back a single invoice.
 */
package com.valvador.ericsson.mvp.order.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.InvoiceResult;

public class VoiceContract {
    public interface View extends IView {
        void invoiceDeleteSuccess(String message);

        void getInvoiceSuccess(InvoiceResult invoiceResult);
    }

    public interface Presenter {
        void invoiceDelete(int id);

        void getInvoice(int id);
    }
}
