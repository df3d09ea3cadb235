/*
 * Shows an order passed in through the launching Intent and lets the user pay for it.
 * toThisActivity stores the OrderResult under "subject_obj", and initView reads it back and fills
 * the summary views. The buy button opens a PayTypeSelectDialog, and its payType callback shows
 * loading and asks the presenter for Alipay or WeChat parameters by order id. Each presenter reply
 * ends the loading state, and the success replies build a PayInfo from orderResult and start the
 * matching pay utility.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.entity.WXPayInfoResult;
import com.valvador.ericsson.mvp.subject.contract.SubmitOrderContract;
import com.valvador.ericsson.mvp.subject.presenter.SubmitOrderPresenter;
import com.valvador.ericsson.utils.alipay.AliPayUtil;
import com.valvador.ericsson.utils.wxpay.WxPayUtil;
import com.valvador.ericsson.widget.PayTypeSelectDialog;
import com.valvador.ericsson.wxapi.PayInfo;
import com.valvador.ericsson.wxapi.WXPayBean;

public class SubmitOrderActivity extends SimpleMvpActivity<SubmitOrderPresenter> implements SubmitOrderContract.View, PayTypeSelectDialog.PayTypeSelectListener {

    /**
     * Read once from the extras in initView; the payment callbacks read its id and order number.
     */
    private OrderResult orderResult;
    /**
     * Created on the first buy tap and reused afterwards.
     */
    private PayTypeSelectDialog payTypeSelectDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no order to show, so an error toast is shown and the activity
        // finishes.
        if (bundle != null) {
            orderResult = bundle.getParcelable("subject_obj");
            initView();
        } else {
            toast("出错了！");
            finish();
        }
    }

    private void initView() {
        ((TextView) vById(R.id.tv_name)).setText(orderResult.getTitle());
        ((TextView) vById(R.id.tv_price)).setText("￥" + orderResult.getMoney());
        ((TextView) vById(R.id.tv_total)).setText("￥" + orderResult.getMoney());
        ((TextView) vById(R.id.tv_order_number)).setText("订单号  " + orderResult.getOrderno());
        GlideUtil.loadCircle(mAty, orderResult.getImgUrl(), (ImageView) vById(R.id.iv_subject_image), 5);

    }

    /**
     * Starts this screen for a result with request code 101, so the caller's onActivityResult can
     * match on that code.
     */
    public static void toThisActivity(Activity activity, OrderResult obj) {
        Intent subjectBuyIntent = new Intent(activity, SubmitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("subject_obj", obj);
        subjectBuyIntent.putExtras(bundle);
        activity.startActivityForResult(subjectBuyIntent, 101);
    }

    @Override
    public SubmitOrderPresenter createPresenter() {
        return new SubmitOrderPresenter();
    }

    /**
     * Shared by both payment requests, so it also ends the loading started in payType.
     */
    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked() {
        if (payTypeSelectDialog == null) {
            payTypeSelectDialog = new PayTypeSelectDialog(mAty);
            payTypeSelectDialog.setPayTypeSelectListener(this);
        }
        payTypeSelectDialog.show();
    }

    /**
     * Builds a PayInfo with order type 2 and the current time, then hands params to AliPayUtil.pay
     * only when payType is "Alipay".
     */
    @Override
    public void getOrderPaySuccess(String params, String payType) {
        dismissLoading();

        PayInfo payInfo = new PayInfo();
        payInfo.setOrderType(2);
        payInfo.setCurrentTime(System.currentTimeMillis());
        payInfo.setOrderNo(orderResult.getOrderno());
        payInfo.setOrderId(orderResult.getId());

        Log.i("Alipay", params);

        if (payType.equals("Weixin")) {

        } else if (payType.equals("Alipay")) {
            Log.i("Alipay", "拉取支付宝支付");
            // Success sets pay result 1 and failure sets 0 on the captured payInfo before opening
            // PayResultActivity; confirming opens nothing.
            AliPayUtil.pay(mAty, params, new AliPayUtil.PayListener() {
                @Override
                public void success() {
                    Log.i("Alipay", "成功");
                    payInfo.setPayResult(1);
                    PayResultActivity.toThisActivity(mAty, payInfo);
                }

                @Override
                public void confirming() {
                }

                @Override
                public void failed() {
                    Log.i("Alipay", "失败！");
                    payInfo.setPayResult(0);
                    PayResultActivity.toThisActivity(mAty, payInfo);
                }
            });
        }


    }

    /**
     * Works like the Alipay path but also sets pay type 2, registers with WeChat, and copies the
     * signed fields of detailInfo.getDetail() into a WXPayBean for WxPayUtil.pay.
     */
    @Override
    public void getOrderWXPaySuccess(WXPayInfoResult detailInfo, String payType) {
        dismissLoading();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderType(2);
        payInfo.setCurrentTime(System.currentTimeMillis());
        payInfo.setOrderNo(orderResult.getOrderno());
        payInfo.setOrderId(orderResult.getId());
        payInfo.setPayType(2);
        WxPayUtil.registerWX(this);

        WXPayBean wxPayBean = new WXPayBean();
        wxPayBean.setSign(detailInfo.getDetail().getSign());
        wxPayBean.setAppid(detailInfo.getDetail().getAppid());
        wxPayBean.setPartnerid(detailInfo.getDetail().getPartnerid());
        wxPayBean.setNoncestr(detailInfo.getDetail().getNoncestr());
        wxPayBean.setTimestamp(detailInfo.getDetail().getTimestamp());
        wxPayBean.setPackageX(detailInfo.getDetail().getPackageX());
        wxPayBean.setPrepayid(detailInfo.getDetail().getPrepayid());

        WxPayUtil.pay(mAty, wxPayBean, payInfo);
    }

    /**
     * 1 requests Alipay parameters and 2 requests WeChat parameters, each behind a loading
     * indicator that the presenter's reply dismisses; 3 only shows a toast, and other values do
     * nothing.
     */
    @Override
    public void payType(int payType) {
        switch (payType) {
            case 1:
                showLoading();
                mPresenter.getOrderPay(orderResult.getId(), "Alipay");
                break;
            case 2:
                showLoading();
                mPresenter.getOrderWxPay(orderResult.getId(), "Weixin");
                break;
            case 3:
                toast("功能开发中....");
                break;
        }
    }
}
