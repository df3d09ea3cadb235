/*
 * Fetches and deletes invoices by numeric id for AddInvoiceResultActivity, using the same model,
 * RxUtil.translate and observer chain as the order presenters, with errors reduced to their
 * message.
 */
package com.valvador.ericsson.mvp.order.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.InvoiceResult;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceResultActivity;
import com.valvador.ericsson.mvp.order.contract.VoiceContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

import java.util.List;

public class VoicePresenter extends SimpleMvpPresenter<AddInvoiceResultActivity> implements VoiceContract.Presenter {
    @Override
    public void invoiceDelete(int id) {
        getModel().delInvoice(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(HttpResult result) {
                // The view gets only the server's message text from the delete response.
                getView().invoiceDeleteSuccess(result.getMessage());
            }
        });
    }

    @Override
    public void getInvoice(int id) {
        getModel().getInvoice(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<InvoiceResult>>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(List<InvoiceResult> result) {
                // The server returns a list, but only its first invoice is passed to the view and
                // any others are dropped.
                getView().getInvoiceSuccess(result.get(0));
            }
        });
    }
}
