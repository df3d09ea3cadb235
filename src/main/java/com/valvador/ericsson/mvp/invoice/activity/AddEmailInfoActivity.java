/*
 * Second step of the invoice form. It takes the InvoiceInfo and intentType handed over in the
 * intent extras and prefills mobile, email and remark. On submit it checks that both form items
 * are filled and that the email is well formed. Only intentType "add" creates an invoice through
 * RetrofitUtils.applyInvoice, which then opens AddInvoiceResultActivity. Any other value updates
 * the invoice through editInvoice, which closes this page and the AddInvoiceInfoActivity held in
 * that class's static field. initView must have run before a submit, since both requests read
 * every non-contact field from invoiceInfo.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.widget.ClearEditText;
import com.valvador.ericsson.entity.ApplyInvoiceInfo;
import com.valvador.ericsson.entity.InvoiceInfo;
import com.valvador.ericsson.http.data.RetrofitUtils;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.widget.FormItemView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddEmailInfoActivity extends BaseActivity {

    @BindView(R.id.fiv_phone)
    FormItemView fivPhone;
    @BindView(R.id.fiv_email)
    FormItemView fivEmail;
    @BindView(R.id.et_remark)
    ClearEditText etRemark;

    /**
     * Compared against "add" in onViewClicked; it stays empty when the intent carries no extras.
     */
    private String intentType = "";

    /**
     * Built by AddInvoiceInfoActivity and passed as the "invoiceInfo" extra; it supplies the order
     * id, invoice id and all title, tax and address fields for both requests.
     */
    private InvoiceInfo invoiceInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_email_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invoiceInfo = (InvoiceInfo) bundle.getSerializable("invoiceInfo");
            intentType = bundle.getString("intentType");
        }
        initViewData(invoiceInfo);
        // Runs after initViewData; the logged-in user's phone is used only when invoiceInfo holds
        // no receiveMobile.
        if (invoiceInfo == null || TextUtils.isEmpty(invoiceInfo.getReceiveMobile())) {
            fivPhone.setRightText(App.getInstance().getUser_2().getPhone());
        }
    }

    /**
     * Leaves the three fields untouched when invoiceInfo is null, so they keep their layout
     * defaults until initView fills in the phone.
     */
    private void initViewData(InvoiceInfo invoiceInfo) {
        if (invoiceInfo != null) {
            fivPhone.setRightText(invoiceInfo.getReceiveMobile());
            fivEmail.setRightText(invoiceInfo.getReceiveEmail());
            etRemark.setText(invoiceInfo.getRemark());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Phone is checked before email, and the first empty item stops the submit.
        if (!showPrompt(new FormItemView[]{fivPhone, fivEmail})) {
            return;
        }
        if (!isEmail(fivEmail.getRightText())) {
            toast("请输入正确的邮箱格式");
            return;
        }
        if (intentType.equals("add")) {
            applyInvoice();
        } else {
            editInvoice();
        }
    }

    public boolean isEmail(String userinput) {
        //这个正则表达式基本可以匹配所有的邮箱号
        Pattern p1 = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m1 = p1.matcher(userinput);
        return m1.matches();
    }

    /**
     * Returns true only when no item reports an empty right text; an empty array returns true.
     */
    private boolean showPrompt(FormItemView[] formItemViews) {
        for (FormItemView formItemView : formItemViews) {
            if (formItemView.rightTextEmptyPrompt()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请开发票
     */
    public void applyInvoice() {
        // Sends the session token and user id from UserSP together with invoiceInfo's order id;
        // here the email argument comes before the mobile one.
        RetrofitUtils.getInstance().applyInvoice(this,
                UserSP.get().getToken(),
                UserSP.get().getUserId(),
                invoiceInfo.getOrderId(),
                invoiceInfo.getType(),
                invoiceInfo.getName(),
                fivEmail.getRightText(),
                fivPhone.getRightText(),
                invoiceInfo.getReceiveProvince(),
                invoiceInfo.getReceiveCity(),
                invoiceInfo.getReceiveArea(),
                invoiceInfo.getReceiveAddress(),
                invoiceInfo.getKind(),
                invoiceInfo.getRegisterNo(),
                invoiceInfo.getBankName(),
                invoiceInfo.getBankAccount(),
                invoiceInfo.getAddress(),
                invoiceInfo.getTel(),
                etRemark.getText().toString(),
                new BaseObserver<List<ApplyInvoiceInfo>>(this) {
                    @Override
                    public void onSuccess(List<ApplyInvoiceInfo> result) {
                        Bundle bundle = new Bundle();
                        // Only the first returned entry's id is forwarded, as the "id" extra of
                        // the result page.
                        bundle.putInt("id", result.get(0).getId());
                        startActivity(AddInvoiceResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Identifies the record by invoiceInfo's own id rather than the order id, and sends no user
     * id.
     */
    public void editInvoice() {
        // As in applyInvoice, the email, mobile and remark come from this page; every other field
        // comes from invoiceInfo.
        RetrofitUtils.getInstance().editInvoice(this,
                UserSP.get().getToken(),
                invoiceInfo.getId(),
                invoiceInfo.getType(),
                invoiceInfo.getKind(),
                invoiceInfo.getName(),
                invoiceInfo.getRegisterNo(),
                invoiceInfo.getBankName(),
                invoiceInfo.getBankAccount(),
                invoiceInfo.getAddress(),
                invoiceInfo.getTel(),
                fivEmail.getRightText(),
                fivPhone.getRightText(),
                invoiceInfo.getReceiveProvince(),
                invoiceInfo.getReceiveCity(),
                invoiceInfo.getReceiveArea(),
                invoiceInfo.getReceiveAddress(),
                etRemark.getText().toString(),
                new BaseObserver<ApplyInvoiceInfo>(this) {
                    @Override
                    public void onSuccess(ApplyInvoiceInfo result) {
                        // The static field is null once AddInvoiceInfoActivity has been destroyed,
                        // because its onDestroy clears it, hence the check before finishing it.
                        toast("更新发票信息成功");
                        // 关闭两个页面
                        if (AddInvoiceInfoActivity.addInvoiceInfoActivity != null) AddInvoiceInfoActivity.addInvoiceInfoActivity.finish();
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        toast(msg);
                    }
                });
    }
}
