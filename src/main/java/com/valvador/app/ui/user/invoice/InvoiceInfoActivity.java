/*
 * Collects invoice details for an order on one of two tabs, enterprise or personal, and passes
 * them to EmailInfoActivity as intent extras. tvPosition holds the selected tab. setTextStatus
 * styles the tab labels and swaps the enterprise and personal sections, and nextActivity uses the
 * same value to choose which fields to check. Two action sheets fill the invoice-type and bank
 * labels, and nextActivity later reads those labels' text back as the chosen values. The order id
 * arrives in the "order_id" extra and is forwarded unchanged.
 */
package com.valvador.app.ui.user.invoice;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.library.android.widget.ActionSheetDialog;
import com.library.android.widget.ClearEditText;

public class InvoiceInfoActivity extends BaseActivity {

    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.et_unit_name)
    ClearEditText etUnitName;
    @BindView(R.id.et_number)
    ClearEditText etNumber;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_account)
    ClearEditText etBankAccount;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.ll_enterprise_info)
    LinearLayout llEnterpriseInfo;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Tab labels indexed by tab position, with enterprise at 0 and personal at 1. setTextStatus
     * walks this array, so it must be filled before that method first runs.
     */
    private TextView[] textViews;
    private String orderId = "";

    /**
     * Selected tab: 0 for enterprise, 1 for personal. It is changed only together with a
     * setTextStatus call, so the visible section and the validation branch in nextActivity stay on
     * the same tab.
     */
    private int tvPosition = 0;
    /**
     * Choices for the invoice-type sheet. nextActivity compares the label text exactly against the
     * first entry, so editing that string changes which branch an order takes.
     */
    private String[] typeList = {
            "普票",
            "增值税专业发票"
    };

    /**
     * Choices for the bank sheet. The picked text is written to tvBankName and later sent on as
     * the bankName extra.
     */
    private String[] bankName = {
            "中国农业银行",
            "工商银行",
            "招商银行"
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_info;
    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void initView(View inflate) {
        // Built here rather than at the field declaration because the bound views are still null
        // until binding has run.
        textViews = new TextView[]{
                tvEnterprise,
                tvPersonal
        };
        setTextStatus(tvPosition);
        // getStringExtra returns null when the extra is absent, which replaces the empty default
        // and is forwarded as is.
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_enterprise, R.id.tv_personal, R.id.tv_next, R.id.tv_invoice_type, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name:
                new ActionSheetDialog.Builder(mContext)
                        .setTitle("请选择")
                        .addSheetItem(bankName)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String text) {
                                // Only the text is kept and the position is ignored, so
                                // nextActivity must recover the choice from the label.
                                tvBankName.setText(text);
                            }
                        })
                        .show();
                break;
            case R.id.tv_enterprise:
                tvPosition = 0;
                setTextStatus(0);
                break;
            case R.id.tv_personal:
                tvPosition = 1;
                setTextStatus(1);
                break;
            case R.id.tv_invoice_type:
                new ActionSheetDialog.Builder(mContext)
                        .setTitle("请选择")
                        .addSheetItem(typeList)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String text) {
                                tvInvoiceType.setText(text);
                            }
                        })
                        .show();
                break;
            case R.id.tv_next:
                nextActivity();
                break;
        }
    }

    /**
     * Reads every input up front, then checks only the selected tab's fields in order. It shows a
     * toast and returns at the first failure, so nothing is started until all checks pass.
     */
    private void nextActivity() {
        String unitName = etUnitName.getText().toString();
        String number = etNumber.getText().toString();
        String bankAccount = etBankAccount.getText().toString();
        String address = etAddress.getText().toString();
        String phone = etPhone.getText().toString();
        String realName = etRealName.getText().toString();

        String invoiceType = tvInvoiceType.getText().toString();
        // This local bankName shadows the field array of the same name and holds the label text,
        // not the list of choices.
        String bankName = tvBankName.getText().toString();
        switch (tvPosition) {
            case 0:
                if (TextUtils.isEmpty(unitName)) {
                    toast("单位名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    toast("纳税人识别号不能为空");
                    return;
                }

                // Example: if the label equals the first typeList entry, type becomes "2" and the
                // bank is not checked. Any other text, including the second entry or whatever the
                // label shows before a pick, takes the else branch, which requires a chosen bank
                // and an account and sets type "1".
                if (invoiceType.equals("普票")) {
                    mIntent.putExtra("type", "2");
                } else {
                    if (TextUtils.isEmpty(unitName)) {
                        toast("单位名称不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(number)) {
                        toast("纳税人识别号不能为空");
                        return;
                    }
                    // A bank counts as unchosen while the label still reads the same prompt string
                    // that titles the action sheets.
                    if (bankName.equals("请选择")) {
                        toast("请选择开户银行");
                        return;
                    }
                    if (TextUtils.isEmpty(bankAccount)) {
                        toast("银行账户不能为空");
                        return;
                    }
                    mIntent.putExtra("type", "1");
                }

                if (TextUtils.isEmpty(address)) {
                    toast("注册地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("注册电话不能为空");
                    return;
                }
                // bankName and bankAccount are sent in both enterprise cases, including the
                // ordinary type, where they were not checked.
                mIntent.putExtra("unitName", unitName);
                mIntent.putExtra("number", number);
                mIntent.putExtra("bankName", bankName);
                mIntent.putExtra("bankAccount", bankAccount);
                mIntent.putExtra("address", address);
                mIntent.putExtra("phone", phone);
                mIntent.putExtra("invoice_type", "enterprise");
                mIntent.putExtra("order_id", orderId);
                startActivity(EmailInfoActivity.class);

                break;
            case 1:
                // Personal invoices need only the recipient name, and no enterprise extras are put
                // for this tab.
                if (TextUtils.isEmpty(realName)) {
                    toast("收票人姓名不能为空");
                    return;
                }
                mIntent.putExtra("realName", realName);
                mIntent.putExtra("invoice_type", "personal");
                mIntent.putExtra("order_id", orderId);
                startActivity(EmailInfoActivity.class);
                break;
        }
    }

    /**
     * Highlights the tab at position with color c2, size 20 and bold, and resets the others to c9,
     * size 18 and normal. It then shows the enterprise, enterprise-info and address sections for
     * 0. Any other value, 1 included, shows only the personal section.
     */
    private void setTextStatus(int position) {
        for (int i = 0; i < textViews.length; i++) {
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                textViews[i].setTextSize(20);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                textViews[i].setTextSize(18);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        switch (position) {
            case 0:
                llEnterprise.setVisibility(View.VISIBLE);
                llPersonal.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                llEnterpriseInfo.setVisibility(View.VISIBLE);
                break;
            case 1:
            default:
                llEnterprise.setVisibility(View.GONE);
                llEnterpriseInfo.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                break;
        }
    }
}
