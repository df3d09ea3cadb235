package com.valvador.ericsson.utils.wxpay;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvador.ericsson.wxapi.PayInfo;
import com.valvador.ericsson.wxapi.WXPayBean;

/**
 * WeChat pay: the order signed by the server goes to the WeChat app, and the result comes back
 * to WXPayEntryActivity with the PayInfo as extData.
 */
public class WxPayUtil {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI registerWX(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        return api;
    }

    public static void pay(Context context, WXPayBean bean, PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        req.extData = new Gson().toJson(payInfo);
        registerWX(context).sendReq(req);
    }
}
