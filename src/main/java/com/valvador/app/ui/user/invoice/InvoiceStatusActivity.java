/*
 * Shows the review state of one invoice from JSON passed in the "invoice_data" extra, which Gson
 * parses into a MyInvoice. initView picks a panel by the numeric status and fills in the reason
 * and date. The buttons either reapply through InvoiceInfoActivity, open the download URL, or show
 * a toast. Both back paths close the other invoice screens through AppManager before finishing.
 */
package com.valvador.app.ui.user.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MyInvoice;
import com.google.gson.Gson;
import com.library.android.utils.AppManager;
import com.library.android.widget.Toolbar;

public class InvoiceStatusActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_reapply)
    TextView tvReapply;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.ll_in_review)
    LinearLayout llInReview;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_stop_date)
    TextView tvStopDate;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ll_resend)
    LinearLayout llResend;

    /**
     * Parsed status. 0 shows llInReview, 1 shows llResend and 2 shows llReject. Any other value
     * changes no panel's visibility.
     */
    private int state = 0;

    private MyInvoice myInvoice;

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_status;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void initView(View inflate) {
        String s = getIntent().getStringExtra("invoice_data");
        // A missing or empty extra shows the review panel and skips parsing, leaving myInvoice
        // null.
        if (s == null || s.equals("")) {
            llInReview.setVisibility(View.VISIBLE);
        } else {
            myInvoice = new Gson().fromJson(s, MyInvoice.class);
            // Integer.parseInt throws NumberFormatException if the status is not a whole number,
            // and a null status throws too.
            state = Integer.parseInt(myInvoice.getStatus());
            switch (state) {
                case 0:
                    llInReview.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llResend.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llReject.setVisibility(View.VISIBLE);
                    tvReason.setText("原因：" + myInvoice.getMsg());
                    break;
            }
            String invoicedate = myInvoice.getInvoicedate();
            // Needs at least 19 characters. For such a value, characters 0 to 9 form the first
            // line, character 10 is dropped and 11 to 18 form the second. A shorter non-empty
            // value throws StringIndexOutOfBoundsException.
            if (invoicedate != null && !invoicedate.equals("")) {
                // Show the date and the time of the timestamp on separate lines
                tvStopDate.setText(invoicedate.substring(0, 10) + "\n" + invoicedate.substring(11, 19));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's back closes InvoiceInfoActivity and EmailInfoActivity. Unlike
        // onBackPressed, it leaves ApplyForInvoiceActivity open.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity(InvoiceInfoActivity.class);
                AppManager.getInstance().finishActivity(EmailInfoActivity.class);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_reapply, R.id.tv_refund, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reapply:
                // InvoiceInfoActivity reads this key in initView and forwards it as its own order
                // id.
                mIntent.putExtra("order_id", myInvoice.getOrderids());
                startActivity(mIntent,InvoiceInfoActivity.class);
                break;
            case R.id.tv_download:
                // An empty URL shows a toast. Otherwise an ACTION_VIEW intent hands the URL to
                // whichever app handles it.
                if (myInvoice.getUrl().equals("")){
                    toast("暂无下载链接");
                }else {
                    Uri uri = Uri.parse(myInvoice.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.tv_refund:
                toast("暂无接口");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the three earlier invoice screens and this one without calling super, so the
        // default back handling does not run.
        AppManager.getInstance().finishActivity(InvoiceInfoActivity.class);
        AppManager.getInstance().finishActivity(EmailInfoActivity.class);
        AppManager.getInstance().finishActivity(ApplyForInvoiceActivity.class);
        finish();
    }
}
