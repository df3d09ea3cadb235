/*
 * Runs the cart checkout screen. It loads the cart from the server, lists its courses (deletable)
 * and bundled gifts (each can be toggled), shows a delivery address when any gift is chosen, and
 * prices the order from a points switch and an optional coupon. Pressing pay creates the order
 * once, then opens a payment popup that leads to WeChat, Alipay, or coin payment confirmed by an
 * SMS code. The flow is: doOperation → getShoppingCart → showViewPrice; tv_pay → createCartOrder →
 * payPopup → orderPay or coinPay → startPayResultActivity. After an order exists, isCreateOrder
 * blocks every edit, and the pay button reopens the popup for that same order.
 */
package com.valvador.app.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Address;
import com.valvador.app.bean.Cart;
import com.valvador.app.bean.Coupon;
import com.valvador.app.bean.CreateOrder;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.MainActivity;
import com.valvador.app.ui.user.AddressManageActivity;
import com.valvador.app.utils.AliPayHelper;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CountDownTwoView;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.PaymentMethodPopup;
import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.utils.DialogManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.DialogView;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rv_textbook)
    RecyclerView rvTextbook;
    @BindView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @BindView(R.id.tv_integral_info)
    TextView tvIntegralInfo;
    @BindView(R.id.switch_open)
    Switch switchOpen;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;
    @BindView(R.id.view_address_line)
    View viewAddressLine;
    @BindView(R.id.tv_coupon_info)
    FixedTextView tvCouponInfo;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_deduction_amount)
    FixedTextView tvDeductionAmount;
    @BindView(R.id.tv_total_price)
    FixedTextView tvTotalPrice;
    @BindView(R.id.tv_order_number)
    FixedTextView tvOrderNumber;

    /**
     * The latest server cart is kept here and passed whole to the coupon picker, so the coupon
     * list can be based on the current cart contents.
     */
    private Cart cart;
    private Address address;
    private Coupon coupon;

    /**
     * The course adapter starts on the empty list below, but getShoppingCart later replaces its
     * data with the server list, so the list field is not used after that.
     */
    private BaseQuickAdapter adapter;
    private BaseQuickAdapter giftAdapter;
    private List<Cart.CourseListBean> list;
    private List<Cart.GiftBean> giftList;
    /**
     * An empty string means no address or coupon is chosen; the pay handler checks addressId
     * against null and "" before creating an order that needs shipping.
     */
    private String addressId = "";
    private String couponId = "";
    private HomeEvent homeEvent;
    private IWXAPI api;
    //订单数据
    private CreateOrder createOrder;

    /**
     * Becomes true once the server has created the order and false again if creation fails; while
     * true, deletes, gift toggles, the points switch, and address or coupon changes are all
     * refused with a toast.
     */
    private boolean isCreateOrder = false;

    /**
     * Money values stay as decimal strings from the server and are combined only through the
     * ToolUtil string helpers; the "0" defaults make any pricing done before the first load come
     * out as zero.
     */
    private String maxDisMoney = "0";
    private String totalMoney = "0";
    private String integralDisMoney = "0";
    /**
     * Holds the row the user asked to delete, because delCart's success callback runs later and
     * reads the row from the adapter at this index.
     */
    private int itemPosition = 0;

    private SpannableStringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View contentView) {
        addMultiStatusView(R.id.multi_status_layout);
        // No app id is given here; initWeChatPay registers the id that comes with each payment
        // request before sending it.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);

        cart = new Cart();
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<Cart.CourseListBean, BaseViewHolder>(R.layout.item_cart_course, list) {
            @Override
            protected void convert(BaseViewHolder helper, Cart.CourseListBean item) {
                Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_course_title, item.getName());
                helper.setText(R.id.tv_course_price, "¥" + ToolUtil.formatDecimal(item.getDiscountPrice()));
                helper.addOnClickListener(R.id.tv_course_delete);
            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(adapter);

        giftList = new ArrayList<>();
        giftAdapter = new BaseQuickAdapter<Cart.GiftBean, BaseViewHolder>(R.layout.item_course_book, giftList) {
            @Override
            protected void convert(BaseViewHolder helper, Cart.GiftBean item) {
                String gift = "";
                // Each gift group becomes one bullet line per gift name, e.g. two gifts "A" and
                // "B" build "•A\n•B\n"; the next line cuts the last newline so the text ends on
                // "•B".
                for (Cart.GiftListBean bean : item.getGiftList()) {
                    gift = gift + "•" + bean.getName() + "\n";
                }
                helper.setText(R.id.tv_gift, gift.isEmpty() ? gift : gift.substring(0, gift.length() - 1));
                // The row switch only shows the gift's isChoice flag; the row click listener in
                // initListener flips that flag and redraws the list.
                helper.setGone(R.id.switch_open, true);
                ((Switch) helper.getView(R.id.switch_open)).setChecked(item.isChoice());
            }
        };
        rvTextbook.setLayoutManager(new LinearLayoutManager(mContext));
        rvTextbook.setAdapter(giftAdapter);

        address = new Address();
        createOrder = new CreateOrder();
        homeEvent = new HomeEvent();

        initCodeDialog();
    }

    @Override
    public void doOperation(Context context) {
        getShoppingCart();
    }

    /**
     * Receives every String posted on EventBus; only "update_address" is acted on, by reloading
     * the cart so the address block is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(String message) {
        if (message.equals("update_address")) {
            getShoppingCart();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both the toolbar back arrow and onBackPressed use AppManager with MainActivity as the
        // target instead of a plain finish.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
            }
        });
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerServiceDialog.Builder(mContext).setCancelable(true).setClickListener().show();
            }
        });

        rvCourse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting is blocked once an order exists, because that order was already built
                // from the current courses on the server.
                if (isCreateOrder) {
                    toast("订单已生成，不可删除");
                    return;
                }
                // The position is saved before the confirm dialog opens, so delCart's callback can
                // find the same row later.
                itemPosition = position;
                Cart.CourseListBean courseListBean = (Cart.CourseListBean) adapter.getItem(position);
                new AlertDialog.Builder(mContext).setMsg("确认删除课程？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delCart(courseListBean.getId());
                            }
                        }).show();
            }
        });
        rvTextbook.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isCreateOrder) {
                    toast("订单已生成，不可修改");
                    return;
                }
                Cart.GiftBean giftBean = (Cart.GiftBean) adapter.getItem(position);
                giftBean.setChoice(!giftBean.isChoice());
                adapter.notifyDataSetChanged();

                // The address block is shown while at least one gift is chosen; if every gift is
                // switched off, nothing needs shipping and the block is hidden.
                if (selectGiftStatus()) {
                    rlAddressLayout.setVisibility(View.VISIBLE);
                    viewAddressLine.setVisibility(View.VISIBLE);
                } else {
                    rlAddressLayout.setVisibility(View.GONE);
                    viewAddressLine.setVisibility(View.GONE);
                }

            }
        });
        switchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isCreateOrder) {
                    // Restoring the last accepted value keeps the switch in line with the points
                    // deduction already priced into the created order.
                    switchOpen.setChecked(integralSelect);
                    toast("订单已生成，不可修改");
                    return;
                }
                // The flag drives showViewPrice and is also read back here to undo switch changes
                // once the order exists.
                integralSelect = isChecked;
                showViewPrice();
            }
        });
        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View refreshButton) {
                // In the empty state the button posts "home_event_course" and closes the screen;
                // in any other state it just retries the cart load.
                if (isEmpty) {
                    homeEvent.setEventIntent("home_event_course");
                    EventBus.getDefault().post(homeEvent);
                    finish();
                } else {
                    getShoppingCart();
                }
            }
        });
    }

    /**
     * Returns true as soon as one gift is chosen, and false for an empty gift list.
     */
    private boolean selectGiftStatus() {
        for (Cart.GiftBean bean : giftList) {
            if (bean.isChoice()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detects a negative decimal string such as "-20" or "-3.50"; "0" and positive values do not
     * match, so showViewPrice clamps only negative results to "0".
     */
    private boolean negativeNumber(String value) {
        String matchNumber = "-[0-9]+(.[0-9]+)?";
        Pattern p = Pattern.compile(matchNumber);
        java.util.regex.Matcher m = p.matcher(value);
        return m.matches();
    }

    @OnClick({R.id.tv_add_address, R.id.tv_change_address, R.id.tv_coupon_money, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
            case R.id.tv_change_address:
                if (isCreateOrder) {
                    toast("订单已生成，不可修改");
                    return;
                }
                // The address screen's result returns through onActivityResult with request code
                // 1004, and the coupon screen's result with 1005.
                mIntent.putExtra("intent_type", "switch_address");
                startActivityForResult(mIntent, AddressManageActivity.class, 1004);
                break;
            case R.id.tv_coupon_money:
                if (isCreateOrder) {
                    toast("订单已生成，不可修改");
                    return;
                }
                mIntent.putExtra("cart_info", cart);
                startActivityForResult(mIntent, CartCouponActivity.class, 1005);
                break;
            case R.id.tv_pay:
                // An address is required only when at least one gift will ship; an order of
                // courses alone can go ahead without one.
                if (selectGiftStatus()) {
                    if (addressId == null || addressId.equals("")) {
                        toast("请选择收货地址");
                        return;
                    }
                }
                // Collects the course ids of gifts the user turned off, and sends them as the noid
                // argument of createCartOrder.
                String courseId = "";
                //获取未购买的赠品ID数组
                for (Cart.GiftBean bean : giftList) {
                    if (!bean.isChoice()) {
                        courseId = courseId + bean.getCourseId() + ",";
                    }
                }
                // Removes the trailing comma, e.g. unchosen gifts with course ids 12 and 15 give
                // "12,15," and then "12,15"; when every gift is chosen the string stays "".
                if (courseId.length() > 1) {
                    courseId = courseId.substring(0, courseId.length() - 1);
                }

                // The server takes "1" to apply points and "0" to skip them, read straight from
                // the switch state.
                String score = "0";
                if (switchOpen.isChecked()) {
                    score = "1";
                } else {
                    score = "0";
                }
                if (!isCreateOrder) {
                    createCartOrder(couponId, score, courseId);
                } else {
                    // An order already exists (for example, the popup was closed earlier), so
                    // payment is retried on the same order id instead of creating a second one.
                    payPopup(createOrder.getUserBalance(), createOrder.getOrderMoney());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    // The chosen address replaces the cart default, and its id is what
                    // createCartOrder sends.
                    address = (Address) data.getSerializableExtra("address_info");
                    addressId = address.getId();

                    rlAddAddress.setVisibility(View.GONE);
                    // The phone number is masked from index 3 to 7 with "****", matching the
                    // masking used in getShoppingCart and the code dialog.
                    tvDeliveryInfo.setText(address.getLinkName() + "\t\t\t" + ToolUtils.replaceString(address.getLinkPhone(), 3, 7, "****"));
                    tvDeliveryAddress.setText(address.getAddress() + address.getAddressDetail());
                    break;
                case 1005:
                    coupon = (Coupon) data.getSerializableExtra("coupon_info");
                    // couponSelect and coupon are always set together here and cleared together in
                    // delCart, so showViewPrice can read coupon.getPrice() whenever the flag is
                    // true.
                    couponSelect = true;
                    couponId = coupon.getId();

                    // Type "1" shows the spend threshold and the amount off; any other type shows
                    // the coupon's scope text.
                    if(coupon.getType().equals("1")){ //满减
                        tvCouponInfo.setText("满"+coupon.getConsumeCondition()+"减"+coupon.getPrice()+"元");
                    }else{
                        tvCouponInfo.setText(coupon.getScope());
                    }
                    tvCouponMoney.setText("-¥" + ToolUtil.formatDecimal(coupon.getPrice()));
                    showViewPrice();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The two flags tell showViewPrice which deductions to include: points from integralDisMoney,
     * and the coupon from coupon's price.
     */
    private boolean integralSelect = false;
    private boolean couponSelect = false;

    /**
     * Recomputes the shown deduction and payable amount from totalMoney and the two flags.
     */
    private void showViewPrice() {
        String discountMoney = "0";
        if (integralSelect) {
            discountMoney = integralDisMoney;
        } else {
            discountMoney = "0";
        }
        String couponPay = "0";
        if (couponSelect) {
            couponPay = coupon.getPrice();
        } else {
            couponPay = "0";
        }
        // Deduction is the points amount plus the coupon price when both are on. For example,
        // total "100", points "5" and coupon "20" give a deduction of 25 and a payable amount of
        // 75.
        if (integralSelect) {
            if (couponSelect) {
                discountMoney = ToolUtil.twoStringAdd(discountMoney, couponPay);
            }
        } else {
            if (couponSelect) {
                discountMoney = ToolUtil.twoStringAdd("0", couponPay);
            } else {
                discountMoney = "0";
            }
        }

        // A coupon worth more than the total gives a negative result (total "100", coupon "120" →
        // "-20"), which is shown as "0".
        String payMoney = ToolUtil.twoStringSubtract(totalMoney, discountMoney);
        if (negativeNumber(payMoney)) {
            payMoney = "0";
        }

        tvDeductionAmount.setText("¥" + ToolUtil.formatDecimal(discountMoney));
        tvTotalPrice.setText("¥" + ToolUtil.formatDecimal(payMoney));
    }

    private PaymentMethodPopup popup;
    private TextView tvPrice;
    private DialogView mCodeDialog;

    /**
     * The totalMoney parameter is the server's order amount and hides the cart-total field of the
     * same name, so the popup and the coin dialog show what the order really charges.
     */
    private void payPopup(String userMoney, String totalMoney) {
        // A new popup is built on every call, so each pay attempt gets fresh balance and amount
        // values.
        popup = new PaymentMethodPopup(mContext, userMoney, totalMoney);
        popup.showAtLocation(tvTotalPrice, Gravity.BOTTOM, 0, 0);
        popup.setCallBackClickListener(new PaymentMethodPopup.CallBackClickListener() {
            @Override
            public void onLearnCoinPayClickListener() {
                mCodeDialog.show();
                // The coin dialog is built once in initCodeDialog, so only its price text needs
                // updating here.
                tvPrice.setText(totalMoney);
            }

            @Override
            public void onWeChatPayClickListener() {
                // payWay is stored on the activity because orderPay's callback reads it to pick
                // the WeChat or Alipay payload.
                payWay = "1";
                orderPay();
            }

            @Override
            public void onAliPayClickListener() {
                payWay = "2";
                orderPay();
            }

            @Override
            public void onUnionPayClickListener() {
                toast("未开通");
            }
        });
    }

    /**
     * Builds the coin-payment dialog once, from initView, so mCodeDialog and tvPrice exist before
     * any payment popup can open.
     */
    private void initCodeDialog() {
        mCodeDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_payment_pwd);
        ImageView ivCancel = (ImageView) mCodeDialog.findViewById(R.id.iv_cancel);
        tvPrice = (TextView) mCodeDialog.findViewById(R.id.tv_price);
        SplitEditTextView etCode = (SplitEditTextView) mCodeDialog.findViewById(R.id.et_code);
        TextView tvErrorText = (TextView) mCodeDialog.findViewById(R.id.tv_error_text);
        TextView tvPhone = (TextView) mCodeDialog.findViewById(R.id.tv_phone_text);
        TextView tvSendCode = (TextView) mCodeDialog.findViewById(R.id.tv_send_code);

        tvPhone.setText("手机号\t\t" + ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****"));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation; confirming reloads the cart behind the dialog and
                // then hides it, leaving the created order to be paid elsewhere.
                new AlertDialog.Builder(mContext).setMsg("关闭后只能去订单里完成支付了！").setCancelable(false).setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                multiStatusLayout.showLoading();
                                getShoppingCart();
                                mCodeDialog.hide();
                            }
                        }).show();
            }
        });

        // Sends the entered code straight to coinPay; there is no separate confirm button.
        etCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String code) {
                coinPay(code, etCode, tvErrorText);
            }
        });

        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(tvPhone, tvSendCode);
            }
        });
    }

    /**
     * True while the empty-cart view is shown, so the status view's button either goes home or
     * retries the load.
     */
    private boolean isEmpty = false;

    //获取购物车
    private void getShoppingCart() {
        APIUtils2.getInstance().getShoppingCart(mContext, new RxObserver<Cart>(mContext) {
            @Override
            public void onSuccess(Cart cart, String msg) {
                CartOrderActivity.this.cart = cart;

                tvOrderTime.setText(cart.getDate());

                // A cart with no courses switches to the empty view; the rest of the method still
                // runs and fills in the other views.
                if (cart.getCourseList().size() <= 0) {
                    isEmpty = true;
                    multiStatusLayout.showEmpty(R.mipmap.ic_cart_empty, "还没有订单！\n快去购买商品吧");
                    multiStatusLayout.setRefreshText("去选课");
                    multiStatusLayout.setRefreshTextColor(R.color.white);
                    multiStatusLayout.setRefreshBackground(R.drawable.shape_blue_20dp);
                } else {
                    multiStatusLayout.showFinished();
                }

                adapter.setNewData(cart.getCourseList());

                // The field is pointed at the server's list so selectGiftStatus and the pay
                // handler read the same objects the gift adapter shows. Every gift starts chosen,
                // so a reload resets any gifts the user had switched off.
                giftList = cart.getGift();
                for (int i = 0; i < giftList.size(); i++) {
                    giftList.get(i).setChoice(true);
                }
                giftAdapter.setNewData(giftList);


                if (giftList.size() <= 0) {
                    rlAddressLayout.setVisibility(View.GONE);
                    viewAddressLine.setVisibility(View.GONE);
                } else {
                    rlAddressLayout.setVisibility(View.VISIBLE);
                    viewAddressLine.setVisibility(View.VISIBLE);

                    // When the server returns saved addresses, the first one becomes the default
                    // delivery address.
                    if (cart.getAddress().size() <= 0) {
                        rlAddAddress.setVisibility(View.VISIBLE);
                    } else {
                        rlAddAddress.setVisibility(View.GONE);
                        address = cart.getAddress().get(0);
                        addressId = address.getId();
                        tvDeliveryInfo.setText(address.getLinkName() + "\t\t\t" + ToolUtils.replaceString(address.getLinkPhone(), 3, 7, "****"));
                        tvDeliveryAddress.setText(address.getAddress() + address.getAddressDetail());
                    }
                }

                // The points value is kept so the switch can add it back into showViewPrice
                // without another request.
                integralDisMoney = cart.getScoreDis();

                builder = new SpannableStringBuilder("有积分" + cart.getScore() + "可抵用 ¥ " + ToolUtil.formatDecimal(integralDisMoney));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue));
                // The blue span starts at index 3, just after the three-character prefix, and
                // covers the score digits; a score of "250" is colored from 3 to 6.
                builder.setSpan(redSpan, 3, 3 + cart.getScore().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntegralInfo.setText(builder);

                maxDisMoney = cart.getMaxDis();
                totalMoney = cart.getTotal();

                tvCreditMoney.setText("本订单最多抵用  ¥ " + ToolUtil.formatDecimal(maxDisMoney));

                // The labels are first reset to no deduction and the full total, then
                // showViewPrice applies whatever switch and coupon state is still set.
                tvDeductionAmount.setText("¥" + ToolUtil.formatDecimal(0));
                tvTotalPrice.setText("¥" + ToolUtil.formatDecimal(totalMoney));

                showViewPrice();

            }

            @Override
            public void onError(String code, String msg) {
                // isEmpty is cleared so the status view's button retries the load. Code "100"
                // opens login, "1001" shows the no-network view, and codes "1002" to "1005" show
                // the server message.
                isEmpty = false;
                switch (code) {
                    case "100":
                        showLogin();
                        break;
                    case "1001":
                        multiStatusLayout.showNotNetwork(msg);
                        break;
                    case "1002":
                    case "1003":
                    case "1004":
                    case "1005":
                        multiStatusLayout.showError(msg);
                        break;
                    default:
                        multiStatusLayout.showError();
                        break;
                }
            }
        });
    }

    //删除课程
    public void delCart(String id) {
        APIUtils2.getInstance().delCart(mContext, id, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String msg) {
                // The row is read before removal so its discounted price comes off the shown total
                // at once; getShoppingCart below then reloads the cart for the remaining courses.
                Cart.CourseListBean bean = (Cart.CourseListBean) adapter.getData().get(itemPosition);

                totalMoney = ToolUtil.twoStringSubtract(totalMoney, bean.getDiscountPrice());
                tvTotalPrice.setText("¥" + ToolUtil.formatDecimal(totalMoney));
                adapter.remove(itemPosition);

                // The chosen coupon may no longer fit the smaller cart, so it is dropped.
                couponSelect = false;
                coupon = null;
                couponId = "";
                tvCouponInfo.setText("");
                tvCouponMoney.setText("-¥" + ToolUtil.formatDecimal(0));

                showViewPrice();

                // Removing the last course shows the empty view at once, before the reload below
                // confirms it.
                if (adapter.getData().size() <= 0) {
                    isEmpty = true;
                    multiStatusLayout.showEmpty(R.mipmap.ic_cart_empty, "还没有订单！\n快去购买商品吧");
                    multiStatusLayout.setRefreshText("去选课");
                    multiStatusLayout.setRefreshTextColor(R.color.white);
                    multiStatusLayout.setRefreshBackground(R.drawable.shape_blue_20dp);
                }

                // Reloads the cart so the cart object, gifts and totals match the remaining courses.
                getShoppingCart();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    //生成订单
    public void createCartOrder(String couponId, String score, String noid) {
        // The order is built from the chosen coupon, the points flag, the current addressId, and
        // the comma list of gift course ids to leave out.
        APIUtils2.getInstance().createCartOrder(mContext, couponId, score, addressId, noid, new RxObserver<CreateOrder>(mContext, true) {
            @Override
            public void onSuccess(CreateOrder createOrder, String msg) {
                isCreateOrder = true;
                CartOrderActivity.this.createOrder = createOrder;

                // Zero is detected by string match on "0", "0.0" or "0.00"; such an order needs no
                // payment and goes straight to the result screen.
                if (createOrder.getOrderMoney().equals("0") || createOrder.getOrderMoney().equals("0.0")  || createOrder.getOrderMoney().equals("0.00")) {
                    startPayResultActivity();
                }else{
                    payPopup(createOrder.getUserBalance(), createOrder.getOrderMoney());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed creation keeps the screen editable so the user can change the order and
                // try again.
                isCreateOrder = false;
                showError(code, msg);
            }
        });
    }

    //支付
    private String payWay = "";

    private void orderPay() {
        // Charges the already-created order using the method held in payWay. The server returns
        // the payload for that method.
        APIUtils2.getInstance().orderPay(mContext, createOrder.getOrderId(), payWay,
                new RxObserver<PayInfo>(mContext, true) {
                    @Override
                    public void onSuccess(PayInfo payInfo, String msg) {
                        // WeChat only launches its request here, with no result awaited in this
                        // class; Alipay opens the result screen itself when its status is "9000".
                        switch (payWay) {
                            case "1": //微信支付
                                HawkUtils.saveIntentType("cart_order");
                                initWeChatPay(payInfo.getWeixinPay());
                                break;
                            case "2": //支付宝支付码
                                initAliPay(payInfo.getAlipay());
                                break;
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });
    }

    //微信支付
    private void initWeChatPay(PayInfo.WeChatPay weixinPay) {
        // Copies the server-signed fields one to one into the SDK request; the app id is
        // registered just before sending because the API was created without one.
        PayReq request = new PayReq();
        request.appId = weixinPay.getAppid();
        request.nonceStr = weixinPay.getNoncestr();
        request.packageValue = weixinPay.getPackageX();
        request.partnerId = weixinPay.getPartnerid();
        request.prepayId = weixinPay.getPrepayid();
        request.sign = weixinPay.getSign();
        request.timeStamp = weixinPay.getTimestamp();
        request.extData = "appdata";
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    //支付宝支付码支付
    private void initAliPay(String info) {
        // Other Alipay status values leave the user on this screen with the order still created.
        AliPayHelper aliPayHelper = new AliPayHelper(this, info);
        aliPayHelper.alipay();
        aliPayHelper.setResultStatus(new AliPayHelper.returnResultStatus() {
            @Override
            public void returnInfo(Map<String, String> map) {
                String status = map.get("resultStatus");
                if (status.equals("9000")) {
                    startPayResultActivity();
                }
            }
        });
    }

    //获取验证码
    private void sendCode(TextView tvPhone, TextView tvSendCode) {
        // Requests a "Pay" purpose SMS code for the logged-in user's phone; on success the label
        // confirms the masked number.
        APIUtils.getInstance().sendCode(mContext, "Pay", HawkUtils.getLogin().getPhone(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String msg) {
                String phone = ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****");
                tvPhone.setText("已向您手机号" + phone + "发送验证码");

                // The send button is locked by a 60000 ms (60 second) countdown after each
                // successful send.
                CountDownTwoView countDownTwoView = new CountDownTwoView(mContext, tvSendCode, 60000L);
                countDownTwoView.start();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    //学币支付
    private void coinPay(String code, SplitEditTextView etCode, TextView tvErrorText) {
        // Pays the created order with coins, authorized by the SMS code; success closes the dialog
        // and opens the result screen.
        APIUtils.getInstance().coinPay(mContext, code, createOrder.getOrderId(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String msg) {
                mCodeDialog.dismiss();
                startPayResultActivity();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
                // On failure the code cells are cleared for another try, and the server message is
                // shown, or "未知错误" if it is empty.
                etCode.setText("");
                tvErrorText.setText(TextUtils.isEmpty(msg) ? "未知错误" : msg);
                tvErrorText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Finishing this screen stops back navigation from returning to an order that has already been
     * paid.
     */
    private void startPayResultActivity() {
        startActivity(PayResultActivity.class);
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cart_order;
    }
}
