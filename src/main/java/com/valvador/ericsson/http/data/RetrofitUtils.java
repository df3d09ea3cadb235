/*
 * Lets screens start an invoice request in one call. Each method invokes the matching APIService
 * endpoint, composes the Observable with the transformer RxHelper builds from the calling activity
 * or fragment, and subscribes the caller's BaseObserver. The methods return nothing, so results
 * arrive only through that observer. The constructor builds the Retrofit proxy from RetrofitHttp's
 * getRetrofit and stores it in a static field that every method uses.
 */
package com.valvador.ericsson.http.data;

import com.valvador.ericsson.common.mvp.view.act.RxAppActivity;
import com.valvador.ericsson.common.mvp.view.frg.RxAppFragment;
import com.valvador.ericsson.entity.ApplyInvoiceInfo;
import com.valvador.ericsson.entity.InvoiceCreditResult;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.entity.NotOrder;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.http.frame.RetrofitHttp;
import com.valvador.ericsson.http.frame.RxHelper;

import java.util.List;

public class RetrofitUtils extends RetrofitHttp {
    /**
     * Set by each constructor call, so building a second instance replaces the proxy that every
     * method uses.
     */
    private static APIService API_SERVICE;
    private static RetrofitUtils utils;

    public RetrofitUtils() {
        API_SERVICE = getRetrofit().create(APIService.class);
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static RetrofitUtils getInstance() {
        if (utils == null) {
            utils = new RetrofitUtils();
        }
        return utils;
    }

    /**
     * The only call here that takes a fragment as host; the transformer is built from that
     * fragment instead of an activity.
     */
    public void getInvoiceList(RxAppFragment rxAppFragment, String token, String userId, String status, BaseObserver<List<InvoiceEntity>> observer) {
        API_SERVICE.getInvoiceList(token, userId, status).compose(RxHelper.observableTransformer(rxAppFragment)).subscribe(observer);
    }

    /**
     * The userId argument is sent as the studentId form field; currentPage and pageSize pass
     * through unchanged.
     */
    public void getNotApplyOrder(RxAppActivity rxAppActivity, String token, String userId, int currentPage, int pageSize, BaseObserver<List<NotOrder>> observer) {
        API_SERVICE.getNotApplyOrder(token, userId, currentPage, pageSize).compose(RxHelper.observableTransformer(rxAppActivity)).subscribe(observer);
    }

    public void queryCredit(RxAppActivity rxAppActivity, String token, String keyword, BaseObserver<InvoiceCreditResult> observer) {
        API_SERVICE.queryCredit(token, keyword).compose(RxHelper.observableTransformer(rxAppActivity)).subscribe(observer);
    }

    public void applyInvoice(RxAppActivity rxAppActivity, String token, String userId, String orderId, String type, String name, String receiveEmail,
                             String receiveMobile, String receiveProvince, String receiveCity, String receiveArea, String receiveAddress, String kind,
                             String registerNo, String bankName, String bankAccount, String address, String tel, String remark, BaseObserver<List<ApplyInvoiceInfo>> observer) {
        // Arguments are forwarded by position and are all Strings. Their order must match
        // APIService.applyInvoice exactly, or values land in the wrong fields with no compile
        // error.
        API_SERVICE.applyInvoice(token, userId, orderId, type, name, receiveEmail, receiveMobile, receiveProvince, receiveCity, receiveArea, receiveAddress, kind, registerNo
                , bankName, bankAccount, address, tel, remark).compose(RxHelper.observableTransformer(rxAppActivity)).subscribe(observer);
    }

    /**
     * The two overloads let a delete run from either an activity or a fragment; they differ only
     * in which host builds the transformer.
     */
    public void deleteInvoice(RxAppActivity rxAppActivity, String token, String id, BaseObserver<String> observer) {
        API_SERVICE.deleteInvoice(token, id).compose(RxHelper.observableTransformer(rxAppActivity)).subscribe(observer);
    }

    public void deleteInvoice(RxAppFragment rxAppFragment, String token, String id, BaseObserver<String> observer) {
        API_SERVICE.deleteInvoice(token, id).compose(RxHelper.observableTransformer(rxAppFragment)).subscribe(observer);
    }

    /**
     * The parameter order differs from applyInvoice: kind and the tax fields come before the
     * receiver fields. Code moved between the two calls must reorder its arguments.
     */
    public void editInvoice(RxAppActivity rxAppActivity, String token, String id, String type, String kind, String name, String registerNo, String bankName, String bankAccount,
                            String address, String tel, String receiveEmail, String receiveMobile, String receiveProvince, String receiveCity, String receiveArea, String receiveAddress, String remark, BaseObserver<ApplyInvoiceInfo> observer) {
        API_SERVICE.editInvoice(token, id, type, kind, name, registerNo, bankName, bankAccount,
                address, tel, receiveEmail, receiveMobile, receiveProvince, receiveCity, receiveArea, receiveAddress, remark).compose(RxHelper.observableTransformer(rxAppActivity)).subscribe(observer);
    }
}
