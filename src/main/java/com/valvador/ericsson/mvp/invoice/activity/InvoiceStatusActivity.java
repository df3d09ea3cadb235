/*
 * Shows one invoice's progress and actions from the InvoiceEntity passed in the intent extra
 * "invoiceEntity". getStatus picks the screen, and for status 1 getInvoiceStatus picks among
 * invoiced, pending and invoicing. Each state shows at most one of the download, withdraw and
 * renew buttons. Download opens the entity's cUrl in a viewing app. Withdraw, after confirmation,
 * and renew both open AddInvoiceInfoActivity in edit mode with an InvoiceInfo copied from the
 * entity. deleteInvoice sends a delete request to the server and closes the screen on success.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.entity.InvoiceInfo;
import com.valvador.ericsson.http.data.RetrofitUtils;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class InvoiceStatusActivity extends BaseActivity {

    @BindView(R.id.simple_title_bar)
    SimpleTitleBar simpleTitleBar;

    /**
     * Three step icons that, with their labels, form the progress row inside llSchedule.
     */
    @BindView(R.id.iv_not_invoice_image)
    ImageView ivNotInvoiceImage;
    @BindView(R.id.iv_invoicing_image)
    ImageView ivInvoicingImage;
    @BindView(R.id.iv_invoiced_image)
    ImageView ivInvoicedImage;

    @BindView(R.id.iv_status_image)
    ImageView ivStatusImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.tv_not_invoice)
    TextView tvNotInvoice;
    @BindView(R.id.tv_invoicing)
    TextView tvInvoicing;
    @BindView(R.id.tv_invoiced)
    TextView tvInvoiced;
    @BindView(R.id.tv_not_invoice_time)
    TextView tvNotInvoiceTime;
    @BindView(R.id.tv_invoicing_time)
    TextView tvInvoicingTime;
    @BindView(R.id.tv_invoiced_time)
    TextView tvInvoicedTime;

    @BindView(R.id.btn_delete)
    SimpleButton btnDelete;
    @BindView(R.id.btn_download)
    SimpleButton btnDownload;
    @BindView(R.id.btn_renew)
    SimpleButton btnRenew;
    /**
     * Rebuilt from invoiceEntity on each edit click and sent to AddInvoiceInfoActivity.
     */
    private InvoiceInfo invoiceInfo;
    /**
     * Must be non-null once initView runs, because the switch and every click handler read it.
     */
    private InvoiceEntity invoiceEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_invoice_status;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // With no extras or no "invoiceEntity" key, the field stays null and the switch below
        // throws NullPointerException, so callers must always pass it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invoiceEntity = (InvoiceEntity) bundle.getSerializable("invoiceEntity");

        }
        // A click anywhere on the title bar closes the screen.
        simpleTitleBar.setOnClickListener(view -> finish());
        // Mapping: 1 defers to invoiceStatus, 0 is pending ("待开票"), and -1 is rejected ("不通过"),
        // which shows the reason and the renew button. Any other value matches no case and leaves
        // the layout defaults.
        switch (invoiceEntity.getStatus()) {
            case 1:
                // invoiceStatus 1 marks the last step and shows download. 2 shows the same pending
                // screen as outer status 0. 3 marks the middle step and shows no button.
                switch (invoiceEntity.getInvoiceStatus()) {
                    case 1:
                        ivStatusImage.setImageResource(R.mipmap.ic_status_1);
                        tvStatus.setText("已开票");
                        tvInfo.setText("");
                        llSchedule.setVisibility(View.VISIBLE);
                        btnDownload.setVisibility(View.VISIBLE);
                        ivNotInvoiceImage.setImageResource(R.mipmap.ic_select_radio_grey);
                        ivInvoicingImage.setImageResource(R.mipmap.ic_select_radio_grey);
                        ivInvoicedImage.setImageResource(R.mipmap.ic_select_radio_selected);
                        tvNotInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                        tvInvoicing.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                        tvInvoiced.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
                        break;
                    case 2:
                        ivStatusImage.setImageResource(R.mipmap.ic_status_3);
                        tvStatus.setText("待开票");
                        tvInfo.setText("");
                        llSchedule.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.VISIBLE);
                        tvNotInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_31AF58));
                        break;
                    case 3:
                        ivStatusImage.setImageResource(R.mipmap.ic_status_4);
                        tvStatus.setText("开票中");
                        tvInfo.setText("");
                        llSchedule.setVisibility(View.VISIBLE);
                        ivNotInvoiceImage.setImageResource(R.mipmap.ic_select_radio_grey);
                        ivInvoicingImage.setImageResource(R.mipmap.ic_select_radio_selected);
                        tvNotInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                        tvInvoicing.setTextColor(ContextCompat.getColor(this, R.color.color_31AF58));
                        break;
                }
                break;
            case 0:
                ivStatusImage.setImageResource(R.mipmap.ic_status_3);
                tvStatus.setText("待开票");
                tvInfo.setText("");
                llSchedule.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                tvNotInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_31AF58));
                break;
            case -1:
                ivStatusImage.setImageResource(R.mipmap.ic_status_2);
                tvStatus.setText("不通过");
                // String concatenation turns a null reason into the text "null" after the "原因："
                // prefix.
                tvInfo.setText("原因：" + invoiceEntity.getFailReason());
                llSchedule.setVisibility(View.GONE);
                btnRenew.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.btn_delete, R.id.btn_download, R.id.btn_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                // A null or empty URL only shows a toast ("无下载地址", no download address) and opens
                // nothing.
                if (invoiceEntity.getcUrl() == null || invoiceEntity.getcUrl().equals("")) {
                    toast("无下载地址");
                    return;
                }
                Uri uri = Uri.parse(invoiceEntity.getcUrl());
                // ACTION_VIEW lets the system pick an app for the URI, for example a browser for
                // an http URL. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.btn_delete:
                // The left button only dismisses. The right button opens the edit screen and then
                // dismisses.
                PromptDialog withdrawDialog = new PromptDialog(this);
                withdrawDialog.setTitle("确定撤回开票吗?");
                withdrawDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View v) {
                        withdrawDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View v) {
                        Bundle bundle = new Bundle();
                        // The numeric id becomes a string through concatenation, for example 42
                        // becomes "42". The other fields are copied in the order InvoiceInfo's
                        // constructor takes them.
                        invoiceInfo = new InvoiceInfo(invoiceEntity.getId() + "", invoiceEntity.getOrderId(), invoiceEntity.getType(), invoiceEntity.getKind(),
                                invoiceEntity.getName(), invoiceEntity.getRegisterNo(), invoiceEntity.getBankName(), invoiceEntity.getBankAccount(),
                                invoiceEntity.getAddress(), invoiceEntity.getTel(), invoiceEntity.getReceiveProvince(), invoiceEntity.getReceiveCity(), invoiceEntity.getReceiveArea(),
                                invoiceEntity.getReceiveAddress(), invoiceEntity.getReceiveEmail(), invoiceEntity.getReceiveMobile(), invoiceEntity.getRemark());

                        // The "id" key carries the order id, not the invoice id, which travels
                        // inside invoiceInfo.
                        bundle.putString("id", invoiceEntity.getOrderId());
                        bundle.putSerializable("invoiceInfo", invoiceInfo);
                        bundle.putString("intentType", "edit");
                        startActivity(AddInvoiceInfoActivity.class, bundle);
                        withdrawDialog.dismiss();
                    }
                });
                withdrawDialog.show();
                break;
            // Takes the same path as a confirmed withdraw, but with no prompt.
            case R.id.btn_renew:
                Bundle bundle = new Bundle();
                invoiceInfo = new InvoiceInfo(invoiceEntity.getId() + "", invoiceEntity.getOrderId(), invoiceEntity.getType(), invoiceEntity.getKind(),
                        invoiceEntity.getName(), invoiceEntity.getRegisterNo(), invoiceEntity.getBankName(), invoiceEntity.getBankAccount(),
                        invoiceEntity.getAddress(), invoiceEntity.getTel(), invoiceEntity.getReceiveProvince(), invoiceEntity.getReceiveCity(), invoiceEntity.getReceiveArea(),
                        invoiceEntity.getReceiveAddress(), invoiceEntity.getReceiveEmail(), invoiceEntity.getReceiveMobile(), invoiceEntity.getRemark());

                bundle.putString("id", invoiceEntity.getOrderId());
                bundle.putSerializable("invoiceInfo", invoiceInfo);
                bundle.putString("intentType", "edit");
                startActivity(AddInvoiceInfoActivity.class, bundle);
        }
    }

    /**
     * Sends the user's token and the id as a decimal string, for example 7 becomes "7". On success
     * it shows "撤回成功" (withdrawn) and closes the screen; on failure it shows the server's message
     * and stays open.
     */
    public void deleteInvoice(int id) {
        RetrofitUtils.getInstance().deleteInvoice(this,
                UserSP.get().getToken(),
                String.valueOf(id), new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String datas) {
                        toast("撤回成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String e) {
                        toast(e);
                    }
                });
    }
}
