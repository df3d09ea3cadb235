/*
 * Defines the payment contract used by SubmitOrderActivity: two presenter requests by order id and
 * pay type, answered with a raw parameter string for Alipay or a WXPayInfoResult for WeChat.
 */
package com.valvador.ericsson.mvp.subject.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.WXPayInfoResult;

public class SubmitOrderContract {
    public interface Presenter {
        void getOrderPay(long id, String payType);

        void getOrderWxPay(long id, String payType);
    }

    public interface View extends IView {
        void getOrderPaySuccess(String detailInfo, String payType);

        void getOrderWXPaySuccess(WXPayInfoResult detailInfo, String payType);
    }
}
