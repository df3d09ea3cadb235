/*
 * Lets the user buy a recharge package and pay for it with WeChat or Alipay. The package list is
 * fetched when the screen starts and shown in a two-column grid. Tapping an item marks it as the
 * only chosen one and stores its `id`. The recharge button needs that `id`, then opens a popup to
 * pick a payment method. The pick sets `payWay` to "1" (WeChat) or "2" (Alipay) and calls
 * `recharge`. The server's `PayInfo` response is then handed to the WeChat SDK request or to
 * `AliPayHelper`.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.bean.RechargeList;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.order.PayResultActivity;
import com.valvador.app.utils.AliPayHelper;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.RechargeMethodPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    /**
     * This is the list the selection loop flags; after a non-empty load it is reassigned to the
     * same list the adapter draws, so that flag changes show up on screen.
     */
    private List<RechargeList> mList;
    private BaseQuickAdapter mAdapter;
    private RechargeMethodPopup popup;

    /**
     * An empty or null `id` means no package is chosen, and `onViewClicked` refuses to continue in
     * that case.
     */
    private String id = "";
    /**
     * Set just before `recharge` is called and read again in its success callback, so the branch
     * taken follows the method picked last.
     */
    private String payWay = "";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(View view) {
        // Created here so `api` exists before any pay click can use `isWXAppInstalled` or
        // `sendReq`.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        mList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<RechargeList, BaseViewHolder>(R.layout.item_recharge, mList) {

            @Override
            protected void convert(BaseViewHolder helper, RechargeList item) {
                // The `isChoose` flag alone picks between the highlighted style (white text on a
                // blue gradient) and the plain style, so redrawing after the flags change is
                // enough to move the highlight.
                helper.setTextColor(R.id.tv_number, item.isChoose() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.blue));
                helper.setTextColor(R.id.tv_text, item.isChoose() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.blue));
                helper.setTextColor(R.id.tv_price, item.isChoose() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
                helper.setBackgroundRes(R.id.ll_recharge, item.isChoose() ? R.drawable.shape_gradient_blue_8dp : R.drawable.shape_white_8dp);

                helper.setText(R.id.tv_number, item.getCurrency());
                helper.setText(R.id.tv_price, "售价\t\t" + item.getPrice());
            }
        };
        // Two columns, so the packages fill the grid row by row in pairs.
        rvRecharge.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvRecharge.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context context) {
        // The list is loaded once per `doOperation` call; the grid stays empty until the request
        // succeeds.
        getRechargeList();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvRecharge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: exactly the tapped position is flagged and every other item is
                // cleared, e.g. tapping position 1 in a list of 3 gives false, true, false.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setChoose(true);
                    } else {
                        mList.get(i).setChoose(false);
                    }
                }

                RechargeList item = (RechargeList) adapter.getItem(position);
                // The chosen package's `id` stays set after later taps elsewhere and is only
                // replaced by another tap.
                id = item.getId();

                // The whole data set is refreshed because the previously chosen row, not just the
                // tapped one, has to lose its highlight.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_recharge)
    public void onViewClicked() {
        // The `null` test comes first so `equals` is never called on null.
        if (id == null || id.equals("")) {
            toast("请选择充值数量");
        } else {
            payPopup();
        }
    }

    private void payPopup() {
        // A fresh popup is built on every valid click, and its callbacks are attached after it is
        // shown.
        popup = new RechargeMethodPopup(mContext);
        popup.showAtLocation(rvRecharge, Gravity.BOTTOM, 0, 0);

        popup.setCallBackClickListener(new RechargeMethodPopup.CallBackClickListener() {
            @Override
            public void onWeChatPayClickListener() {
                // Without WeChat installed only a dialog appears; `payWay` is left unchanged and
                // no request is sent.
                if (!api.isWXAppInstalled()) {
                    new AlertDialog.Builder(mContext).setMsg("您尚未安装微信客户端，请先安装微信客户端").setPositiveButton("确定", null).show();
                } else {
                    payWay = "1";
                    recharge();
                }
            }

            @Override
            public void onAliPayClickListener() {
                payWay = "2";
                recharge();
            }
        });
    }

    private void getRechargeList() {
        APIUtils.getInstance().getRechargeList(mContext, new RxObserver<List<RechargeList>>(mContext) {
            @Override
            public void onSuccess(List<RechargeList> rechargeLists, String message) {
                // An empty list only shows a toast; the adapter and `mList` keep whatever they
                // held before.
                if (rechargeLists.size() <= 0) {
                    toast("暂无充值列表");
                } else {
                    mAdapter.setNewData(rechargeLists);
                    mList = rechargeLists;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showError(errorCode, errorMessage);
            }
        });
    }

    private void recharge() {
        // Sends the selected `id` and `payWay` as they stand at the time of the call.
        APIUtils.getInstance().recharge(mContext, id, payWay, new RxObserver<PayInfo>(mContext, true) {
            @Override
            public void onSuccess(PayInfo payInfo, String message) {
                // Any `payWay` other than "1" or "2" matches no case, so a successful response
                // then does nothing.
                switch (payWay) {
                    case "1"://微信支付
                        // The "recharge" flow type is stored before handing off to WeChat, so it
                        // is already saved when the payment leaves this screen.
                        HawkUtils.saveIntentType("recharge");
                        initWeChatPay(payInfo.getWeixinPay());
                        break;
                    case "2"://支付宝支付
                        initAliPay(payInfo.getAlipay());
                        break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param weChatPay
     */
    private void initWeChatPay(PayInfo.WeChatPay weChatPay) {
        // Each field of the WeChat pay request is copied straight from the server's `weixinPay`
        // block; `extData` is the only value filled in locally.
        PayReq request = new PayReq();
        request.appId = weChatPay.getAppid();
        request.nonceStr = weChatPay.getNoncestr();
        request.packageValue = weChatPay.getPackageX();
        request.partnerId = weChatPay.getPartnerid();
        request.prepayId = weChatPay.getPrepayid();
        request.sign = weChatPay.getSign();
        request.timeStamp = weChatPay.getTimestamp();
        request.extData = "appdata";
        // The app is registered with the `appId` from the response before the request is sent.
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void initAliPay(String orderInfo) {
        AliPayHelper aliPayHelper = new AliPayHelper(this, orderInfo);
        aliPayHelper.alipay();
        aliPayHelper.setResultStatus(new AliPayHelper.returnResultStatus() {
            @Override
            public void returnInfo(Map<String, String> result) {
                // Only resultStatus "9000" opens the result screen and closes this one; any other
                // status leaves the user on this screen.
                if (result.get("resultStatus").equals("9000")) {
                    startActivity(PayResultActivity.class);
                    finish();
                }
            }
        });
    }
}
