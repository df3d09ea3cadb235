/*
 * Screen offering a choice between electronic and paper invoices. It gives its layout id to the
 * base activity, and clicks on the two choice cards arrive in onViewClicked through the matching
 * view binding.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;

public class InvoiceTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invoice_type;
    }

    @OnClick({R.id.cv_electronic_invoice, R.id.cv_paper_invoice})
    public void onViewClicked(View view) {
        // Neither invoice type has an action attached yet
        switch (view.getId()) {
            case R.id.cv_electronic_invoice:
                break;
            case R.id.cv_paper_invoice:
                break;
        }
    }


}
