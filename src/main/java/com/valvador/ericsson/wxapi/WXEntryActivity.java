/*
 * Receives callbacks from the WeChat SDK after a login authorization or a message send. onCreate
 * and onNewIntent hand the incoming intent to IWXAPI.handleIntent, which calls back into onResp. A
 * successful auth broadcasts the code locally to the login screen and also posts it as an EventBus
 * WXEntry event. A failed auth broadcasts isSuccess false, and both auth and send results close
 * the activity.
 */
package com.valvador.ericsson.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.valvador.ericsson.utils.wxpay.WxPayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxapi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        wxapi = WxPayUtil.registerWX(this);
        // handleIntent parses the SDK's intent and dispatches to onReq or onResp on this handler.
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest intent when this instance is reused.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if(resp.errCode==BaseResp.ErrCode.ERR_OK){
            int type=resp.getType();
            // Type 1 is the SDK's SendAuth response and type 2 its send-message response.
            switch (type) {
                case 1://授权登录
                    // The cast is valid only because type 1 responses are SendAuth.Resp.
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;//授权
                    String code=sendAuthResp.code;
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    Intent authIntent = new Intent(EricssonLoginActivity.INTENT_FILTER);
                    authIntent.putExtra("action", "weixin_login");
                    authIntent.putExtra("errCode",sendAuthResp.errCode);
                    authIntent.putExtra("code",code);
                    authIntent.putExtra("isSuccess",true);
                    // Receivers registered for the login screen's INTENT_FILTER get action
                    // "weixin_login", errCode, the code and isSuccess true.
                    localBroadcastManager.sendBroadcast(authIntent);
                    // The app's LoginActivity takes the code as a WXEntry event.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.valvador.app.bean.WXEntry("wx_login", code));
                    finish();
                    break;
                case 2://发送消息到微信
                    finish();
                    break;
                // Other response types do not call finish, so the activity stays open.
                default:
                    break;
            }
        } else {
            int type=resp.getType();
            switch (type){
                case 1:
                    //---------处理微信拉取授权登入的结果--------------------
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    // The failure broadcast carries no code or errCode, only the action and
                    // isSuccess false.
                    Intent authIntent = new Intent(EricssonLoginActivity.INTENT_FILTER);
                    authIntent.putExtra("action", "weixin_login");
                    authIntent.putExtra("isSuccess",false);
                    localBroadcastManager.sendBroadcast(authIntent);
                    finish();
                    break;
                case 2://发送消息到微信
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
