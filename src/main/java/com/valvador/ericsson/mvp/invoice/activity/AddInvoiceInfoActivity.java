/*
 * First step of the invoice form. The user chooses an enterprise or personal title and an invoice
 * kind, then fills the title fields; Next packs them into a new InvoiceInfo and passes it to
 * AddEmailInfoActivity together with intentType. The int invoiceType (0 ordinary, 1 special VAT, 2
 * personal) drives both which items switchView shows and which ones verify requires. Typing an
 * enterprise name of two or more characters calls queryCredit, whose result fills the registration
 * number and feeds the selection popup built by initPopupWindowView. A static reference to the
 * running instance lets AddEmailInfoActivity close this page after an edit, and onDestroy clears
 * it.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.EnterpriseAdApter;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.dialog.BottomSheetListDialog;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.entity.InvoiceCreditResult;
import com.valvador.ericsson.entity.InvoiceInfo;
import com.valvador.ericsson.http.data.RetrofitUtils;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.widget.BasePopupWindow;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写发票信息
 */
public class AddInvoiceInfoActivity extends BaseActivity {

    @BindView(R.id.fiv_enterprise_name)
    FormItemView fivEnterpriseName;
    @BindView(R.id.fiv_enterprise_number)
    FormItemView fivEnterpriseNumber;
    @BindView(R.id.fiv_enterprise_bank)
    FormItemView fivEnterpriseBank;
    @BindView(R.id.fiv_enterprise_bank_number)
    FormItemView fivEnterpriseBankNumber;
    @BindView(R.id.fiv_enterprise_address)
    FormItemView fivEnterpriseAddress;
    @BindView(R.id.fiv_enterprise_phone)
    FormItemView fivEnterprisePhone;
    @BindView(R.id.fiv_personal_name)
    FormItemView fivPersonalName;
    @BindView(R.id.btn_next)
    SimpleButton btnNext;
    @BindView(R.id.fiv_enterprise_invoice_type)
    FormItemView fivEnterpriseInvoiceType;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    /**
     * Set only from the "area" extra of a request-code-1001 result and shown in the
     * fiv_receipt_city item.
     */
    private AddressSelectorResult area;

    // 0 普通 1增值 2个人
    private int invoiceType = 0;
    // 开发票的类型
    private String type = "企业";
    // 开发票的种类
    private String kind = "普通发票";

    /**
     * Filled from the "id" extra (string or int) and carried into the InvoiceInfo built on Next.
     */
    private String orderId = "";

    /**
     * Points at the latest instance after initView; AddEmailInfoActivity finishes it after a
     * successful edit.
     */
    public static AddInvoiceInfoActivity addInvoiceInfoActivity;
    /**
     * Null until the bank item is tapped; queryCredit shows and fills the popup only once it
     * exists.
     */
    private BasePopupWindow enterpriseSelectPopupWindow;
    RelativeLayout rlNoContent;
    EnterpriseAdApter enterpriseAdApter;
    /**
     * Last name sent to queryCredit, so an unchanged name is not queried again.
     */
    private String enterpriseName = "";
    // 专票的信息
    private InvoiceCreditResult invoiceCreditResult;
    /**
     * Defaults to "add" and is forwarded unchanged to AddEmailInfoActivity, where any other value
     * means an edit.
     */
    private String intentType = "add";
    /**
     * Holds the incoming "invoiceInfo" extra until Next replaces it with a freshly built one.
     */
    private InvoiceInfo invoiceInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_invoice_info;
    }

    /**
     * Type 0 shows bank and bank account and hides address and phone, type 1 does the reverse, and
     * type 2 also hides name and number. The personal name is reset to the logged-in user's name
     * on every call, including right after initViewData has restored one.
     */
    private void switchView() {
        fivEnterpriseBank.setVisibility(invoiceType == 0 ? View.VISIBLE : View.GONE);
        fivEnterpriseBankNumber.setVisibility(invoiceType == 0 ? View.VISIBLE : View.GONE);
        fivEnterpriseAddress.setVisibility(invoiceType == 1 ? View.VISIBLE : View.GONE);
        fivEnterprisePhone.setVisibility(invoiceType == 1 ? View.VISIBLE : View.GONE);
        fivEnterpriseName.setVisibility(invoiceType == 2 ? View.GONE : View.VISIBLE);
        fivEnterpriseNumber.setVisibility(invoiceType == 2 ? View.GONE : View.VISIBLE);

        fivPersonalName.setRightText(App.getInstance().getUser_2().getName());
    }

    /**
     * Each call builds a new adapter and popup, replacing the previous ones. The item click
     * ignores which row was chosen and copies number, bank, address and phone from
     * invoiceCreditResult, leaving the bank account as it is; nothing happens before a query has
     * succeeded.
     */
    private void initPopupWindowView() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_enterprise_slect, null);
        rlNoContent = vById(popupView, R.id.rl_no_content);
        RecyclerView recyclerView = vById(popupView, R.id.recyclerView);
        enterpriseAdApter = new EnterpriseAdApter(this, new ArrayList<>(), R.layout.item_enterprise_slect);
        enterpriseAdApter.setOnItemClickListener((itemView, item, position) -> {
            if (invoiceCreditResult != null) {
                fivEnterpriseNumber.setRightText(invoiceCreditResult.getRegisterNo());
                fivEnterpriseBank.setRightText(invoiceCreditResult.getBankName());
                fivEnterpriseAddress.setRightText(invoiceCreditResult.getAddress());
                fivEnterprisePhone.setRightText(invoiceCreditResult.getTel());
                enterpriseSelectPopupWindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
        recyclerView.setAdapter(enterpriseAdApter);

        // Full screen width in pixels and content height; a touch outside dismisses it.
        enterpriseSelectPopupWindow = new BasePopupWindow.Builder(this)
                .setView(popupView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "id" may arrive as an int, as toThisActivity puts it, or as a string: an int 42
            // becomes "42", and a string is taken as is.
            orderId = bundle.get("id") instanceof Integer ? String.valueOf(bundle.getInt("id")) : bundle.getString("id");
            invoiceInfo = (InvoiceInfo) bundle.getSerializable("invoiceInfo");
            // Without the key the page stays in add mode.
            intentType = bundle.getString("intentType", "add");
        }
        // initViewData must run first so that switchView applies the restored invoiceType.
        initViewData(invoiceInfo);
        switchView();
        addInvoiceInfoActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points at this instance, so a newer page's reference
        // survives an older one's destroy.
        if (addInvoiceInfoActivity == this) {
            addInvoiceInfoActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Restores fields only for an existing invoice, that is one with a non-empty id; otherwise the
     * defaults (enterprise, ordinary invoice, type 0) remain.
     */
    private void initViewData(InvoiceInfo invoiceInfo) {
        if (invoiceInfo != null
                && invoiceInfo.getId() != null
                && !invoiceInfo.getId().equals("")) {
            fivEnterpriseInvoiceType.setRightText(invoiceInfo.getKind());
            fivEnterpriseName.setRightText(invoiceInfo.getName());
            fivEnterpriseNumber.setRightText(invoiceInfo.getRegisterNo());
            fivEnterpriseBank.setRightText(invoiceInfo.getBankName());
            fivEnterpriseBankNumber.setRightText(invoiceInfo.getBankAccount());
            fivEnterpriseAddress.setRightText(invoiceInfo.getAddress());
            fivEnterprisePhone.setRightText(invoiceInfo.getTel());
            fivPersonalName.setRightText(invoiceInfo.getName());
            type = invoiceInfo.getType();
            kind = invoiceInfo.getKind();
            // "企业" maps to 1 for "增值税专用发票" and to 0 otherwise; any other type maps to 2. kind
            // is restored from invoiceInfo.
            if (type.equals("企业")) {
                invoiceType = fivEnterpriseInvoiceType.getRightText().equals("增值税专用发票") ? 1 : 0;
            } else {
                invoiceType = 2;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 企业名称变化时查询企业信息
        fivEnterpriseName.setOnRightTextChangeListener(value -> {
            String enterpriseNamet = fivEnterpriseName.getRightText();
            // Personal titles never trigger a query. For an enterprise, a name of two or more
            // characters that differs from enterpriseName is queried. For example, typing "A"
            // clears the four derived fields, "AB" sends one query and "ABC" another. The bank
            // account is never cleared here.
            if (invoiceType == 2) {
            } else if (!TextUtils.isEmpty(enterpriseNamet)
                    && enterpriseNamet.length() > 1) {
                if (!enterpriseName.equals(enterpriseNamet)) {
                    enterpriseName = enterpriseNamet;
                    queryCredit(enterpriseNamet);
                }
            } else {
                enterpriseName = "";
                fivEnterpriseNumber.setRightText("");
                fivEnterpriseBank.setRightText("");
                fivEnterpriseAddress.setRightText("");
                fivEnterprisePhone.setRightText("");
            }
        });
    }

    @OnClick({R.id.tv_enterprise
            , R.id.tv_personal
            , R.id.fiv_enterprise_invoice_type
            , R.id.fiv_enterprise_bank
            , R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Recomputes invoiceType from the kind currently shown, so switching back to
            // enterprise keeps a chosen special invoice.
            case R.id.tv_enterprise:
                llPersonal.setVisibility(View.GONE);
                llEnterprise.setVisibility(View.VISIBLE);
                tvEnterprise.setTextColor(Color.parseColor("#222222"));
                tvEnterprise.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvEnterprise.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                // 修改taps布局
                tvPersonal.setTextColor(Color.parseColor("#999999"));
                tvPersonal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPersonal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));

                invoiceType = fivEnterpriseInvoiceType.getRightText().equals("增值税专用发票") ? 1
                        : 0;
                type = "企业";
                switchView();
                break;
            case R.id.tv_personal:
                // 0 普通 1增值 2个人
                invoiceType = 2;
                // Unlike the enterprise tab, this branch does not call switchView; it hides the
                // enterprise container instead.
                type = "个人";
                llEnterprise.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);
                // 修改taps布局
                tvPersonal.setTextColor(Color.parseColor("#222222"));
                tvPersonal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPersonal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_16));
                // 修改taps布局
                tvEnterprise.setTextColor(Color.parseColor("#999999"));
                tvEnterprise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvEnterprise.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
                break;
            case R.id.fiv_enterprise_invoice_type:
                // The only item added here is "普通发票", and picking it yields invoiceType 0; kind is
                // read back from the item's displayed text.
                BottomSheetListDialog invoiceDialog = new BottomSheetListDialog(this);
                invoiceDialog.setItem("普通发票");
                invoiceDialog.setItemClickListener((v, itemData, position) -> {
                    invoiceType = ((String) itemData).equals("增值税专用发票") ? 1 : 0;
                    fivEnterpriseInvoiceType.setRightText(itemData.toString());
                    kind = fivEnterpriseInvoiceType.getRightText();
                    switchView();
                    invoiceDialog.dismiss();
                });
                invoiceDialog.show();
                break;
            case R.id.fiv_enterprise_bank:
                // Only builds the popup; it is first shown by a later successful queryCredit.
                initPopupWindowView();
                break;
            case R.id.btn_next:
                if (!verify()) {
                    return;
                }
                // Every enterprise field is read even when hidden, so a hidden item passes on
                // whatever text it last held.
                String name = type.equals("企业") ? fivEnterpriseName.getRightText() : fivPersonalName.getRightText();
                // The id, email, mobile and remark carry over from the "invoiceInfo" extra, or are
                // empty without it, and the four receiving-address fields are sent as empty strings.
                boolean hasInfo = invoiceInfo != null;
                invoiceInfo = new InvoiceInfo(hasInfo ? invoiceInfo.getId() : "", orderId, type, kind, name, fivEnterpriseNumber.getRightText(), fivEnterpriseBank.getRightText(), fivEnterpriseBankNumber.getRightText(), fivEnterpriseAddress.getRightText(), fivEnterprisePhone.getRightText(), "", "", "", "", hasInfo ? invoiceInfo.getReceiveEmail() : "", hasInfo ? invoiceInfo.getReceiveMobile() : "", hasInfo ? invoiceInfo.getRemark() : "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("invoiceInfo", invoiceInfo);
                bundle.putString("intentType", intentType);
                startActivity(AddEmailInfoActivity.class, bundle);
                break;
        }
    }

    /**
     * Starts the page with an int "id" and no invoiceInfo, so it opens in add mode with empty
     * fields.
     */
    public static void toThisActivity(Activity mActivity, int id) {
        Intent intent = new Intent(mActivity, AddInvoiceInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * Types 0 and 1 require enterprise name and number, type 2 requires the personal name, and any
     * other value passes.
     */
    private boolean verify() {
        switch (invoiceType) {
            case 0:
                if (!showPrompt(new FormItemView[]{fivEnterpriseName, fivEnterpriseNumber})) {
                    return false;
                }
                break;
            case 1:
                if (!showPrompt(new FormItemView[]{fivEnterpriseName, fivEnterpriseNumber})) {
                    return false;
                }
                break;
            case 2:
                if (!showPrompt(new FormItemView[]{fivPersonalName})) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Returns false at the first item whose rightTextEmptyPrompt reports empty.
     */
    private boolean showPrompt(FormItemView[] formItemViews) {
        for (FormItemView formItemView : formItemViews) {
            if (formItemView.rightTextEmptyPrompt()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 expects a non-null data intent carrying a serializable "area"; other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    area = (AddressSelectorResult) data.getExtras().getSerializable("area");
                    FormItemView fivReceiptCity = vById(R.id.fiv_receipt_city);
                    fivReceiptCity.setRightText(area.getFullAddress());
                    break;
            }
        }
    }

    /**
     * On success the result is stored for the popup's item click, and its registration number is
     * written straight into the form. The popup then lists just the returned name. Failures only
     * show the server message.
     */
    public void queryCredit(String name) {
        RetrofitUtils.getInstance().queryCredit(this, UserSP.get().getToken(), name, new BaseObserver<InvoiceCreditResult>(this) {
            @Override
            public void onSuccess(InvoiceCreditResult result) {
                invoiceCreditResult = result;
                fivEnterpriseNumber.setRightText(result.getRegisterNo());
                if (enterpriseSelectPopupWindow != null) {
                    // showAsDropDown anchors the popup below the enterprise name item; a popup
                    // that is already showing just gets the new data.
                    if (!enterpriseSelectPopupWindow.isShowing()) {
                        enterpriseSelectPopupWindow.showAsDropDown(fivEnterpriseName);
                    }
                    List<String> temp = new ArrayList<>();
                    temp.add(invoiceCreditResult.getName());
                    enterpriseAdApter.setData(temp);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                toast(msg);
            }
        });
    }
}
