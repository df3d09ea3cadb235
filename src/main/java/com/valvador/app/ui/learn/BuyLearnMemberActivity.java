/*
 * Sells a per-subject learning membership: it loads the packages for the stored subject, lets the
 * user pick one, creates an order and then pays it with learning coins (after an SMS code), WeChat
 * Pay or Alipay. The subject comes from HawkUtils storage and is changed through
 * SwitchCourseActivity under request code 1006, which stores the new choice, clears the selected
 * package and reloads the list. Selection state lives in packageList and packageId. The order
 * returned by createLearnOrder is kept in the order field and read later by the payment popup, the
 * code dialog and learnOrderPay. A successful coin or Alipay payment opens
 * RegisterBindSuccessActivity with intent_type learn_order and closes this screen.
 */
package com.valvador.app.ui.learn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.LearnOrder;
import com.valvador.app.bean.MemberPackage;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.login.RegisterBindSuccessActivity;
import com.valvador.app.utils.AliPayHelper;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CountDownTwoView;
import com.valvador.app.widget.PaymentMethodPopup;
import com.valvador.app.widget.RoundAngleImageView;
import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.DialogManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.DialogView;
import com.library.android.widget.FixedTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BuyLearnMemberActivity extends BaseActivity {

    @BindView(R.id.iv_learn_member_image)
    RoundAngleImageView ivLearnMemberImage;
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.rv_member_package)
    RecyclerView rvMemberPackage;
    @BindView(R.id.tv_valid_period)
    TextView tvValidPeriod;
    @BindView(R.id.rv_member_benefits)
    RecyclerView rvMemberBenefits;
    @BindView(R.id.tv_total_price)
    FixedTextView tvTotalPrice;

    /**
     * Holds the last category returned by the chooser; the empty instance created in initView is
     * only a placeholder until then.
     */
    private AllCourseCategory category;

    /**
     * Backing list of the package adapter; getMemberPackage swaps in the server's list, and the
     * click listener marks exactly one entry as checked.
     */
    private List<MemberPackage> packageList;

    private BaseQuickAdapter packageAdapter;

    private List<MenuItem> benefitsList;

    private BaseQuickAdapter benefitsAdapter;

    /**
     * Subject whose packages are requested; it is read from storage in initView and replaced when
     * the chooser returns a subject that has an id.
     */
    private String categoryId = "";

    private IWXAPI api;

    /**
     * Id of the selected package; empty means none is selected, which blocks buying, and it is
     * reset to empty whenever the subject changes.
     */
    private String packageId = "";

    /**
     * Order returned by createLearnOrder; its id is what both learnOrderPay and the coin-payment
     * dialog send, so both rely on an order having been created first. The initial empty order
     * only keeps the field non-null.
     */
    private LearnOrder order;
    /**
     * Built once in initView and reused for every coin payment; the cancel icon hides it and a
     * successful payment dismisses it.
     */
    private DialogView mCodeDialog;
    /**
     * Price label inside the coin-payment dialog, refreshed from each newly created order.
     */
    private TextView tvPrice;

    /**
     * Holds 1 for WeChat Pay or 2 for Alipay; it is set just before learnOrderPay and read again
     * in that call's success callback to choose the payment path.
     */
    private String payWay = "";

    private PaymentMethodPopup popup;

    /**
     * Scratch builder that is rebuilt for every package row bound.
     */
    private SpannableStringBuilder builder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_learn_member;
    }

    @Override
    public void initView(View view) {
        categoryId = HawkUtils.getLearnCategoryId();
        tvSubject.setText(HawkUtils.getLearnCategoryName());
        category = new AllCourseCategory();
        // Until a package is chosen, the validity line shows today's date as formatted by
        // ToolUtil.millionToYMD.
        tvValidPeriod.setText("有效期：截至" + ToolUtil.millionToYMD(new Date().getTime()));

        packageList = new ArrayList<>();
        packageAdapter = new BaseQuickAdapter<MemberPackage, BaseViewHolder>(R.layout.item_member_package, packageList) {

            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MemberPackage item) {
                // Checked rows get the blue outline and the checked icon, and other rows get the
                // white versions; the click listener sets the flags and then rebinds all rows.
                helper.setBackgroundRes(R.id.ll_checked, item.isChecked() ? R.drawable.shape_blue_line_f1_8dp : R.drawable.shape_line_white_8dp);
                helper.setText(R.id.tv_title, item.getExpires() + "个月");
                String s = "￥" + ToolUtil.formatDecimal(item.getPrice()) + "/科";
                builder = new SpannableStringBuilder(s);
                // Enlarges only the number: the span runs from index 1 to length minus 2, so for
                // ￥19.90/科 it skips the currency sign at index 0 and the two-character suffix,
                // covering just 19.90.
                builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), 1, builder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_price, builder);
                // The daily price treats a month as 30 days: a 3-month package priced 27 becomes 3
                // × 30 = 90 days, giving 27 / 90 per day, with both steps done on strings by
                // ToolUtil.
                String twoStringMultiply = ToolUtil.twoStringMultiply(item.getExpires(), "30");
                helper.setText(R.id.tv_unit_price, ToolUtil.twoStringDivide(item.getPrice(), twoStringMultiply) + "元/天");
                helper.setImageResource(R.id.iv_checked, item.isChecked() ? R.mipmap.ic_checked : R.mipmap.ic_checked_white);
            }
        };
        LinearLayoutManager packageManager = new LinearLayoutManager(mContext);
        // Packages scroll sideways in a single row.
        packageManager.setOrientation(RecyclerView.HORIZONTAL);
        rvMemberPackage.setLayoutManager(packageManager);
        rvMemberPackage.setAdapter(packageAdapter);

        benefitsList = new ArrayList<>();
        // Benefit rows are fixed in code rather than loaded; each holds an icon resource, a title
        // and a subtitle.
        benefitsList.add(new MenuItem(R.mipmap.ic_zjst, "章节试题 更多练习", "限单一科目"));
        benefitsList.add(new MenuItem(R.mipmap.ic_kqyt, "考试押题2套", "提前开放试题权限"));
        benefitsList.add(new MenuItem(R.mipmap.ic_sjxz, "试卷下载", "免积分下载"));

        benefitsAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_member_benefits, benefitsList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MenuItem item) {
                // Loads the icon through Glide and shows the blue colour if loading fails.
                Glide.with(mContext)
                        .load(item.getImgS())
                        .apply(new RequestOptions().error(R.color.blue))
                        .into((ImageView) helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_desc, item.getContent());
            }
        };
        rvMemberBenefits.setLayoutManager(new LinearLayoutManager(mContext));
        rvMemberBenefits.setAdapter(benefitsAdapter);

        order = new LearnOrder();

        // Created without an app id; initWeChatPay registers the id from each payment response
        // before it sends the request.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);

        // The dialog must exist before any order is paid, because choosing coin payment shows it.
        initCodeDialog();
    }

    @Override
    public void doOperation(Context mContext) {
        // Loads the packages for the category id read in initView.
        getMemberPackage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored subject, the chooser opens on every resume, so the screen keeps asking
        // until a subject is saved.
        if (HawkUtils.getLearnCategoryId().equals("")) {
            startActivityForResult(SwitchCourseActivity.class, 1006);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        rvMemberPackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the single-selection rule: only the tapped position stays checked.
                for (int i = 0; i < packageList.size(); i++) {
                    if (i == position) {
                        packageList.get(i).setChecked(true);
                    } else {
                        packageList.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                final MemberPackage item = (MemberPackage) adapter.getItem(position);
                tvValidPeriod.setVisibility(View.VISIBLE);
                // The chosen package supplies its own expiry date and price, replacing the
                // placeholder date.
                tvValidPeriod.setText("有效期：截至" + item.getExpiresDate());
                tvTotalPrice.setText("￥" + ToolUtil.formatDecimal(item.getPrice()));
                packageId = item.getId();
            }
        });
    }

    @OnClick({R.id.tv_switch_subject, R.id.tv_buy_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_subject:
                startActivityForResult(SwitchCourseActivity.class, 1006);
                break;
            case R.id.tv_buy_now:
                // Buying needs a selected package; otherwise a prompt to choose one is shown and
                // no order is created.
                if (packageId == null || packageId.equals("")) {
                    toast("请选择套餐");
                    return;
                }
                createLearnOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1006, from either entry point, is handled; any other
        // result leaves the page as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            // A category without an id is rejected with a prompt to pick a specific subject,
            // leaving storage and the list unchanged.
            if (category.getId() == null || category.getId().equals("")) {
                toast("请选择具体科目");
                return;
            }
            HawkUtils.saveLearnCategory(category.getId(), category.getName());
            categoryId = category.getId();
            // The old selection belongs to the previous subject, so the package id, total and
            // validity date are reset before reloading.
            packageId = "";
            tvTotalPrice.setText("");
            tvValidPeriod.setText("有效期：截至" + ToolUtil.millionToYMD(new Date().getTime()));
            tvSubject.setText(category.getName());
            getMemberPackage();
        }
    }

    /**
     * learnCoin is the user's balance taken from the order, shown beside the price in the popup.
     */
    private void payPopup(String learnCoin, String price) {
        popup = new PaymentMethodPopup(mContext, learnCoin, price);
        popup.showAtLocation(tvSubject, Gravity.BOTTOM, 0, 0);
        popup.setCallBackClickListener(new PaymentMethodPopup.CallBackClickListener() {
            @Override
            public void onLearnCoinPayClickListener() {
                // Coin payment makes no server call at this point; it opens the SMS code dialog,
                // and the completed input there triggers coinPay.
                mCodeDialog.show();
            }

            @Override
            public void onWeChatPayClickListener() {
                payWay = "1";
                learnOrderPay();
            }

            @Override
            public void onAliPayClickListener() {
                payWay = "2";
                learnOrderPay();
            }

            @Override
            public void onUnionPayClickListener() {
                // UnionPay only shows a not-available message.
                toast("未开通");
            }
        });
    }

    private void initCodeDialog() {
        mCodeDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_payment_pwd);
        ImageView ivCancel = mCodeDialog.findViewById(R.id.iv_cancel);
        tvPrice = mCodeDialog.findViewById(R.id.tv_price);
        SplitEditTextView etCode = mCodeDialog.findViewById(R.id.et_code);
        TextView tvErrorText = mCodeDialog.findViewById(R.id.tv_error_text);
        TextView tvPhone = mCodeDialog.findViewById(R.id.tv_phone_text);
        TextView tvSendCode = mCodeDialog.findViewById(R.id.tv_send_code);
        // The login phone is masked with four asterisks through ToolUtils.replaceString before it
        // is displayed.
        tvPhone.setText("手机号\t\t" + ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****"));
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeDialog.hide();
            }
        });
        etCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String text) {
                // Fires once every code cell is filled and reads the order id at that moment, so
                // it always pays the most recently created order.
                coinPay(order.getOrderId(), text, etCode, tvErrorText);
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(tvPhone, tvSendCode);
            }
        });
    }

    private void getMemberPackage() {
        APIUtils2.getInstance().getMemberPackage(mContext, categoryId, new RxObserver<List<MemberPackage>>(mContext, true) {
            @Override
            public void onSuccess(List<MemberPackage> memberPackages, String message) {
                // Replaces the list reference so the click listener works on the new rows.
                packageList = memberPackages;
                packageAdapter.setNewData(packageList);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message, mFooterView);
            }
        });
    }

    private void createLearnOrder() {
        APIUtils2.getInstance().createLearnOrder(mContext, packageId, new RxObserver<LearnOrder>(mContext, true) {
            @Override
            public void onSuccess(LearnOrder o, String message) {
                order = o;
                // Opens the payment choices with the order's balance and price, and copies the
                // price into the code dialog for the coin path.
                payPopup(order.getUserBalance(), order.getPrice());
                tvPrice.setText(order.getPrice());
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void learnOrderPay() {
        APIUtils2.getInstance().learnOrderPay(mContext, order.getOrderId(), payWay, new RxObserver<PayInfo>(mContext, true) {
            @Override
            public void onSuccess(PayInfo info, String message) {
                // The same payWay that chose the request decides how the PayInfo is used; any
                // other value is ignored.
                switch (payWay) {
                    case "1":
                        // WeChat's result does not come back through this class, so only the
                        // intent type is recorded before handing off.
                        HawkUtils.saveIntentType("learn_order");
                        initWeChatPay(info.getWeixinPay());
                        break;
                    case "2":
                        initAliPay(info.getAlipay());
                        break;
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void initWeChatPay(PayInfo.WeChatPay weChatPay) {
        // Copies the server's signed fields one to one into the SDK request; the app id is
        // registered just before sending.
        PayReq req = new PayReq();
        req.appId = weChatPay.getAppid();
        req.nonceStr = weChatPay.getNoncestr();
        req.packageValue = weChatPay.getPackageX();
        req.partnerId = weChatPay.getPartnerid();
        req.prepayId = weChatPay.getPrepayid();
        req.sign = weChatPay.getSign();
        req.timeStamp = weChatPay.getTimestamp();
        req.extData = "appdata";
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    private void initAliPay(String aliPayInfo) {
        AliPayHelper aliPayHelper = new AliPayHelper(BuyLearnMemberActivity.this, aliPayInfo);
        aliPayHelper.alipay();
        aliPayHelper.setResultStatus(new AliPayHelper.returnResultStatus() {
            @Override
            public void returnInfo(Map<String, String> resultStatus) {
                // 9000 is the status treated as success; any other status leaves the user on this
                // screen.
                if (resultStatus.get("resultStatus").equals("9000")) {
                    mIntent.putExtra("intent_type", "learn_order");
                    startActivity(mIntent, RegisterBindSuccessActivity.class);
                    finish();
                }
            }
        });
    }

    private void sendCode(TextView tvPhone, TextView tvSendCode) {
        // Requests an SMS code of type Pay, sent to the logged-in user's phone.
        APIUtils.getInstance().sendCode(mContext, "Pay", HawkUtils.getLogin().getPhone(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                String mobile = ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****");
                tvPhone.setText("已向您手机号" + mobile + "发送验证码");
                // After the code is sent, starts a 60 × 1000 = 60000 ms countdown on the send
                // button.
                CountDownTwoView countDownTwoView = new CountDownTwoView(BuyLearnMemberActivity.this.mContext, tvSendCode, (long) (60 * 1000));
                countDownTwoView.start();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void coinPay(String orderId, String code, SplitEditTextView etCode, TextView tvErrorText) {
        APIUtils2.getInstance().coinPay(mContext, code, orderId, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                // On success the dialog is dismissed and the success screen opens with intent_type
                // learn_order, the same as after Alipay.
                mCodeDialog.dismiss();
                mIntent.putExtra("intent_type", "learn_order");
                startActivity(mIntent, RegisterBindSuccessActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
                // Failure clears the code cells for another try and shows the server message, or a
                // generic unknown-error text when the message is empty.
                etCode.setText("");
                tvErrorText.setText(TextUtils.isEmpty(message) ? "未知错误" : message);
                tvErrorText.setVisibility(View.VISIBLE);
            }
        });
    }
}
