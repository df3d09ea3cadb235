/*
 * Shows the outcome of an invoice request for one order and lets the user withdraw the invoice or
 * go back. toThisActivity packs the order id, status, result and info into extras. initView reads
 * them and asks VoicePresenter for the order's invoice, whose id arrives in getInvoiceSuccess and
 * is what the withdraw confirmation later sends to invoiceDelete. Both a successful withdrawal and
 * the back button close other invoice screens through their static references before finishing
 * this one.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.entity.InvoiceResult;
import com.valvador.ericsson.mvp.order.contract.VoiceContract;
import com.valvador.ericsson.mvp.order.presenter.VoicePresenter;
import com.valvador.ericsson.widget.SimpleButton;

public class AddInvoiceResultActivity extends SimpleMvpActivity<VoicePresenter> implements VoiceContract.View {

    @BindView(R.id.btn_delete)
    SimpleButton btnDelete;
    @BindView(R.id.btn_back)
    SimpleButton btnBack;

    /**
     * Filled from the extras in initView; a missing extra leaves orderId and status at 0.
     */
    public  int orderId;
    public  int status;
    public String result = "";
    public String info = "";
    private int inVoiceId = 0;
    /**
     * Values for the status extra.
     */
    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = -1;

    /**
     * The keys written here must match the keys initView reads back, for example "order_id" for
     * orderId.
     */
    public static void toThisActivity(Activity activity, int orderId, int status, String result, String info) {
        Intent intent = new Intent(activity, AddInvoiceResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        bundle.putInt("status", status);
        bundle.putString("result", result);
        bundle.putString("info", info);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_invoice_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("order_id", 0);
            status = bundle.getInt("status", 0);
            // Bundle.getString returns null when the key is missing, which replaces the
            // empty-string defaults of result and info.
            result = bundle.getString("result");
            info = bundle.getString("info");
            // getInt falls back to 0 when "id" is absent; getInvoiceSuccess then sets it.
            inVoiceId = bundle.getInt("id");
        }

        // Runs even when there are no extras, and then asks for order 0.
        mPresenter.getInvoice(orderId);
    }

    @OnClick({R.id.btn_delete, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Withdrawing asks for confirmation first; only the right-hand button calls
                // invoiceDelete.
                PromptDialog withdrawDialog = new PromptDialog(mAty);
                withdrawDialog.setTitle("确定撤回开票吗?");
                withdrawDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View v) {
                        withdrawDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        // If getInvoiceSuccess has not arrived yet, inVoiceId still holds the
                        // value read in initView, which is 0 when the "id" extra is absent.
                        mPresenter.invoiceDelete(inVoiceId);
                        withdrawDialog.dismiss();
                    }
                });
                withdrawDialog.show();
                break;

            case R.id.btn_back:
                // Also finishes the info form through its static reference, while it is open.
                if (AddInvoiceInfoActivity.addInvoiceInfoActivity != null) AddInvoiceInfoActivity.addInvoiceInfoActivity.finish();
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public VoicePresenter createPresenter() {
        return new VoicePresenter();
    }

    @Override
    public void invoiceDeleteSuccess(String msg) {
       toast(msg);
       // After a withdrawal, the order list, the info form and this screen are all closed, those
       // of the first two that are open.
       if (AddInvoiceInfoActivity.addInvoiceInfoActivity != null) AddInvoiceInfoActivity.addInvoiceInfoActivity.finish();
        if (ApplyInvoiceActivity.applyInvoiceActivity != null) ApplyInvoiceActivity.applyInvoiceActivity.finish();
       finish();
    }

    @Override
    public void getInvoiceSuccess(InvoiceResult invoiceResult) {
        // The order's invoice, which 删除 withdraws; toThisActivity puts no "id" extra.
        inVoiceId = invoiceResult.getId();
    }

    @Override
    public void failure(String msg) {
        // Presenter failures are only shown as a toast, and the screen stays open.
        toast(msg);
    }
}
