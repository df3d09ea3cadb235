/*
 * Collects where an invoice is sent and submits the application. The type chosen earlier decides
 * the request: any "invoice_type" other than "enterprise", or none at all, counts as personal.
 * Enterprise sends the header extras carried in the intent with the email and order ids; personal
 * also needs a phone typed here. Either success toasts and opens InvoiceStatusActivity, and a
 * failure shows the server's error and leaves the form as it is.
 */
package com.valvador.app.ui.user.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.library.android.http.RxObserver;

/**
 * Last step of applying for an invoice: where it is sent. With the header details passed on by
 * InvoiceInfoActivity ("invoice_type" enterprise or personal) the application goes to the server,
 * then InvoiceStatusActivity shows it under review.
 */
public class EmailInfoActivity extends BaseActivity {
    private EditText etEmail;
    private EditText etPhone;
    private boolean isEnterprise;

    @Override
    public int bindLayout() {
        return R.layout.activity_email_info;
    }

    @Override
    public void initView(View view) {
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phone);
        isEnterprise = "enterprise".equals(getIntent().getStringExtra("invoice_type"));
        // An enterprise invoice carries the registered phone given on the previous screen.
        etPhone.setVisibility(isEnterprise ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void doOperation(Context context) {
    }

    private void submit() {
        String email = etEmail.getText().toString().trim();
        // The only email check is that the text holds an "@": "a@b" passes, while "ab" stops with
        // a toast.
        if (!email.contains("@")) {
            toast("请输入正确的邮箱");
            return;
        }
        // The comma-separated order ids from the order list, passed unchanged to either request.
        String orderId = getIntent().getStringExtra("order_id");
        if (isEnterprise) {
            // Every enterprise field except the email is read from intent extras; none of them is
            // checked here.
            APIUtils.getInstance().kaipiaoEnterprise(mContext, getIntent().getStringExtra("unitName"),
                    getIntent().getStringExtra("number"), getIntent().getStringExtra("address"),
                    getIntent().getStringExtra("phone"), getIntent().getStringExtra("bankName"),
                    getIntent().getStringExtra("bankAccount"), email, orderId, getIntent().getStringExtra("type"),
                    new RxObserver<String>(mContext, true) {
                        @Override
                        public void onSuccess(String data, String msg) {
                            submitted();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            showError(code, msg);
                        }
                    });
        } else {
            String phone = etPhone.getText().toString().trim();
            // The phone is required only on the personal path, because the field is hidden for
            // enterprise invoices.
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号");
                return;
            }
            // Arguments in the order of the service's parameters: buyer name, email, order ids,
            // phone.
            APIUtils.getInstance().kaipiaoPersonal(mContext, getIntent().getStringExtra("realName"), email, orderId, phone,
                    new RxObserver<EmptyData>(mContext, true) {
                        @Override
                        public void onSuccess(EmptyData data, String msg) {
                            submitted();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            showError(code, msg);
                        }
                    });
        }
    }

    /**
     * Both request paths end here; this screen is not finished at this point.
     */
    private void submitted() {
        toast("申请已提交");
        startActivity(InvoiceStatusActivity.class);
    }
}
