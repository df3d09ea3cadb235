/*
 * Receives WeChat payment results. It rebuilds the PayInfo sent with the order from the response's
 * extData JSON, sets its result from errCode, then opens the payment result screen and closes
 * itself.
 */
package com.valvador.ericsson.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.subject.activity.PayResultActivity;
import com.valvador.ericsson.utils.wxpay.WxPayUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        //---------------注册微信弹出页面回调-------------------
        wxapi = WxPayUtil.registerWX(this);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        //---------------处理微信支付回调-------------------
        PayInfo payInfo = new PayInfo();
        // Every response delivered here is cast to PayResp.
        PayResp payResp = (PayResp) resp;
        String extData = payResp.extData;
        // With empty extData the blank PayInfo keeps zero ids and types and a null order number;
        // otherwise the JSON keys must match PayInfo field names for Gson to fill them.
        if (!TextUtils.isEmpty(extData)) {
            payInfo = new Gson().fromJson(extData, PayInfo.class);
        }
        // errCode 0 (ERR_OK) gives PAY_SUCCESS (1); any other code, including a user cancel, gives
        // PAY_FAILED (0).
        payInfo.setPayResult(resp.errCode == 0 ? PayInfo.getPaySuccess() : PayInfo.getPayFailed());
        PayResultActivity.toThisActivity(this, payInfo);
        finish();//回调到支付结果页面
    }
}
