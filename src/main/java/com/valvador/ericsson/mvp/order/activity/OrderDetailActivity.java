/*
 * Shows a single order, identified by an int id passed in the launching intent. On start it
 * requests the order detail through OrderDetailPresenter and fills the screen when the result
 * arrives. The pay state decides which actions are wired. A paid order gets an invoice button
 * whose target depends on the invoice status. An unpaid order gets a cancel button with a
 * confirmation dialog and a pay button. Each request shows a loading indicator, and every result
 * callback dismisses it, including failure.
 */
package com.valvador.ericsson.mvp.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceInfoActivity;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceResultActivity;
import com.valvador.ericsson.mvp.order.contract.OrderContract;
import com.valvador.ericsson.mvp.order.presenter.OrderDetailPresenter;
import com.valvador.ericsson.mvp.subject.activity.SubmitOrderActivity;
import com.valvador.ericsson.widget.SimpleButton;

public class OrderDetailActivity extends SimpleMvpActivity<OrderDetailPresenter> implements OrderContract.View {
    /**
     * Extra key shared by toThisActivity and initView. Both must use this same key.
     */
    private static String FLAG = "FLAG_ID";
    int orderId;

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // If the extras exist but lack this key, getInt returns 0, so orderId becomes 0
            // without any warning.
            orderId = bundle.getInt(FLAG);
        } else {
            toast("没有查询到订单！");
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // orderId comes from initView; the loading indicator shown here is closed by
        // orderDetailSuccess or failure.
        mPresenter.orderDetail(orderId);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void delOrderSuccess() {
        dismissLoading();
        toast("删除成功！");
        finish();
    }

    @Override
    public void orderListSuccess(OrderListResult orderListResult) {

    }

    @Override
    public void cancelOrderSuccess() {
        dismissLoading();
        toast("取消成功！");
        // RESULT_OK goes back to the caller that started this screen with request code 101.
        // OrderCenterActivity passes that result to each of its pages.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void orderDetailSuccess(OrderResult order) {
        dismissLoading();

        GlideUtil.loadCircle(mAty, order.getImgUrl(), (ImageView) vById(R.id.iv_subject_image), 5);
        ((TextView) vById(R.id.tv_name)).setText(String.format("学时 %S学时", order.getStudytime()));
        ((TextView) vById(R.id.tv_price)).setText("￥ " + order.getMoney());
        ((TextView) vById(R.id.tv_price1)).setText("￥ " + order.getMoney());
        ((TextView) vById(R.id.tv_order_no)).setText(order.getOrderno());
        ((TextView) vById(R.id.tv_pay_order_no)).setText(order.getTradeno());
        ((TextView) vById(R.id.tv_create_order_time)).setText(order.getCreatetime());
        ((TextView) vById(R.id.tv_pay_order_time)).setText(order.getUpdatetime());

        // The pay state is compared to "已支付", the same string the order center uses for its paid
        // page. Any other value is treated as pending payment. A null state throws
        // NullPointerException here.
        if (order.getPaystate().equals("已支付")) {
            ((ImageView) vById(R.id.iv_status)).setImageResource(R.mipmap.ic_success_white);
            ((TextView) vById(R.id.tv_status)).setText("已付款");

            SimpleButton btnInvoice = (SimpleButton) vById(R.id.btn_invoice);
            btnInvoice.setVisibility(View.GONE);
            btnInvoice.setOnClickListener(view -> {
                // Invoice status routing works as follows. Empty or "-1" opens the add-invoice
                // form. "1" opens the result screen with status 1, and "0" opens it with status 0,
                // each with its own message. Any other value does nothing.
                if (TextUtils.isEmpty(order.getInvoiceStatus())) {
                    AddInvoiceInfoActivity.toThisActivity(mAty, order.getId());
                } else {
                    switch (order.getInvoiceStatus()) {
                        case "-1":
                            AddInvoiceInfoActivity.toThisActivity(mAty, order.getId());
                            break;
                        case "1":
                            AddInvoiceResultActivity.toThisActivity(mAty, order.getId(), 1, "已通过!", "");
                            break;
                        case "0":
                            AddInvoiceResultActivity.toThisActivity(mAty, order.getId(), 0, "审核中!", "");
                            break;
                    }
                }
            });

        } else {
            ((ImageView) vById(R.id.iv_status)).setImageResource(R.mipmap.ic_stay_pay);
            ((TextView) vById(R.id.tv_status)).setText("待付款");

            SimpleButton btnCancel = (SimpleButton) vById(R.id.btn_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(view -> {
                // The dialog is created on each click and closed by both buttons. Only the right
                // button goes on to cancel the order.
                PromptDialog dialog = new PromptDialog(mAty);
                dialog.setTitle("是否确定取消该订单?");
                dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View view) {
                        dialog.dismiss();
                        showLoading();
                        // The presenter takes the id as a string, built by appending "" to the
                        // int. The loading indicator shown just before is dismissed by
                        // cancelOrderSuccess or failure.
                        mPresenter.cancelOrder(orderId + "");
                    }
                });
                dialog.show();
            });

            SimpleButton btnPay = (SimpleButton) vById(R.id.btn_pay);
            btnPay.setVisibility(View.VISIBLE);
            // The whole OrderResult is passed to SubmitOrderActivity, so payment starts from the
            // loaded order rather than from the id alone.
            btnPay.setOnClickListener(view -> SubmitOrderActivity.toThisActivity(mAty, order));
        }
    }

    /**
     * 启动这个Activity
     */
    public static void toThisActivity(Activity mAty, int id) {
        // Starts the screen for a result with request code 101, so the calling activity's
        // onActivityResult is told when an order is cancelled.
        Intent intent = new Intent(mAty, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, id);
        intent.putExtras(bundle);
        mAty.startActivityForResult(intent, 101);
    }
}
