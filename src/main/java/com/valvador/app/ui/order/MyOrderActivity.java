/*
 * Shows the signed-in user's orders as a paged list filtered by tab, and lets the user pay,
 * cancel, delete or track an order. A tab click sets status and resets paging, and getOrder then
 * fetches one page and either replaces or appends rows depending on loadMode. Refresh, load more
 * and every successful cancel, delete or payment go back to page 1 and reload. An item button
 * click stores that order's id, number and amount in fields, and the cancel, delete, logistics and
 * code dialogs read those fields later, so they act on the last order tapped. Payment opens a
 * popup that sets payWay, then orderPay hands off to WeChat or Alipay, and a WeChat result comes
 * back as an EventBus string event.
 */
package com.valvador.app.ui.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MyOrder;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.bean.UserInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.user.more.AuthenticationActivity;
import com.valvador.app.utils.AliPayHelper;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CountDownTwoView;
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
import com.library.android.utils.DialogManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.DialogView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_wait_payment)
    View viewWaitPayment;
    @BindView(R.id.view_payment)
    View viewPayment;
    @BindView(R.id.view_invalid)
    View viewInvalid;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    /**
     * Raw-typed adapter for MyOrder rows. getOrder replaces its data when loadMode is 0 and
     * appends to it when loadMode is 1.
     */
    private BaseQuickAdapter mOrderAdapter;
    /**
     * Each dialog is built once in initView and then reused through show and hide, so the child
     * views captured from it stay valid while the activity lives.
     */
    private DialogView mCancelOrderDialog, mIdBindDialog, mSubmitSuccessDialog, mCodeDialog;
    /**
     * Children of the cancel dialog, plus tvPrice from the code dialog, are captured when the
     * dialogs are built. initListener dereferences tvReason, tvConfirm and ivCancel, so it must
     * run after initView or these are still null.
     */
    private TextView tvReason, tvConfirm, tvPrice;
    private RecyclerView rvReason;
    private ClearEditText etRemarks;
    private ImageView ivCancel;
    private LinearLayout llReason;
    /**
     * Index of the selected tab, 0 to 3, which matches the order of the views and textViews
     * arrays.
     */
    private int viewPosition = 0;
    /**
     * orderId, orderNo and payMoney are overwritten on every item button click. reason is set only
     * by picking from the reason list, and remark is read from the input when confirm is tapped.
     */
    private String orderId = "", orderNo = "", reason = "", remark = "", status = "", payMoney = "";
    private UserInfo userInfo;
    private View[] views;
    private TextView[] textViews;
    private int bindIdcard = 0;
    /**
     * Pages start at 1. Load more increments pageNum before the request, and a failed load more
     * decrements it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * getOrder reads this when the response arrives, not when the request is sent, so callers set
     * it before calling doOperation.
     */
    private int loadMode = 0;//加载模式 0刷新1加载

    private PaymentMethodPopup popup;
    /**
     * "1" means WeChat and "2" means Alipay. The popup callbacks set it before orderPay, and
     * orderPay's success handler switches on the value it holds at response time.
     */
    private String payWay;
    /**
     * Created in initView with the application context and no app id. registerApp is called with
     * the app id of each payment request.
     */
    private IWXAPI api;
    /**
     * Stays "" until a WeChat payment order succeeds, and onCourseEvent passes whatever value it
     * holds at that moment.
     */
    private String oId = "";//微信回调传递id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        // The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread because it touches
     * views. Only "update_my_orser" matters: it reloads page 1 and asks the server to sync the
     * WeChat payment for oId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(String event) {
        if (event.equals("update_my_orser")) {
            loadMode = 0;
            pageNum = 1;
            doOperation(mContext);
            wxPaySync(oId);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(View view) {
        // User data is read from local storage once, so the balance later passed to the payment
        // popup reflects its value when the activity was created.
        userInfo = HawkUtils.getUserInfo();
        bindIdcard = userInfo.getBindIdcard();
        addMultiStatusView(R.id.multi_status_layout);
        // intent_type picks the starting tab (0 to 3), and the same index becomes the status
        // filter, except that the all tab (0) queries "". For example, 2 selects the third tab and
        // queries status "2".
        viewPosition = getIntent().getIntExtra("intent_type", 0);
        status = viewPosition == 0 ? "" : String.valueOf(viewPosition);
        // Both arrays are kept in tab order, and setTextStatus relies on views[i] and textViews[i]
        // belonging to the same tab.
        views = new View[]{viewAll, viewWaitPayment, viewPayment, viewInvalid};
        textViews = new TextView[]{tvAll, tvWaitPayment, tvPayment, tvInvalid};
        setTextStatus(viewPosition);
        initCancelOrderDialog();
        initIdBindDialog();
        initSubmitSuccessDialog();
        // Binds one order row. Its nested course list is rebuilt on each bind, and the state label
        // and buttons are chosen by the status string. A true flag to setGone shows the view and
        // false hides it with GONE.
        mOrderAdapter = new BaseQuickAdapter<MyOrder, BaseViewHolder>(R.layout.item_my_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MyOrder myOrder) {
                helper.setText(R.id.tv_order_number, myOrder.getOrderNo());
                initCourseList(helper.getView(R.id.rv_course), myOrder.getItemList());

                // An unpaid order shows pay and cancel buttons, the action bar and the price
                // breakdown, and hides logistics and delete.
                if (myOrder.getStatus().equals("Unpaid")) {//待付款
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.blue2));
                    helper.setText(R.id.tv_state, "待付款");

                    helper.setGone(R.id.tv_confirm, true);
                    helper.setGone(R.id.tv_cancel, true);

                    helper.setGone(R.id.tv_look_logistics, false);
                    helper.setGone(R.id.tv_delete, false);

                    helper.setGone(R.id.ll_operate, true);
                    helper.setGone(R.id.view_line, true);

                    helper.setGone(R.id.ll_price, true);
                    helper.setText(R.id.tv_order_money, "订单价格¥" + ToolUtil.formatDecimal(myOrder.getOrderMoney()));
                    // The discount line adds the discount and score amounts, so a discount of 5
                    // and a score of 3 show as 8.
                    helper.setText(R.id.tv_discount_price, "优惠¥" + ToolUtil.twoStringAdd(myOrder.getDiscountMoney(), myOrder.getScoreMoney()));

                } else if (myOrder.getStatus().equals("Paid")) {//已付款
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.c6));
                    helper.setText(R.id.tv_state, "已开通");

                    helper.setGone(R.id.tv_cancel, false);
                    helper.setGone(R.id.tv_confirm, false);
                    helper.setGone(R.id.tv_delete, false);

                    helper.setGone(R.id.ll_operate, myOrder.getLogisticsStatus() != 0 && myOrder.getLogisticsStatus() != 1);
                    helper.setGone(R.id.view_line, myOrder.getLogisticsStatus() != 0 && myOrder.getLogisticsStatus() != 1);

                    helper.setGone(R.id.ll_price, false);

                    helper.setGone(R.id.tv_look_logistics, myOrder.getLogisticsStatus() != 0 && myOrder.getLogisticsStatus() != 1);

                } else if (myOrder.getStatus().equals("CancelOfOrder")) {
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.cc));
                    helper.setText(R.id.tv_state, "已失效");

                    helper.setGone(R.id.tv_confirm, false);
                    helper.setGone(R.id.tv_cancel, false);

                    helper.setGone(R.id.tv_look_logistics, false);
                    helper.setGone(R.id.tv_delete, true);

                    helper.setGone(R.id.ll_operate, true);
                    helper.setGone(R.id.view_line, true);

                    helper.setGone(R.id.ll_price, false);
                }
                // All four buttons are registered on every row whether visible or not. Their
                // clicks go to the OnItemChildClickListener set in initListener.
                helper.addOnClickListener(R.id.tv_confirm);
                helper.addOnClickListener(R.id.tv_cancel);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_look_logistics);
            }
        };
        rvMyOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyOrder.setAdapter(mOrderAdapter);

        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), null);

        /*动态密码Dialog*/
        initCodeDialog();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only orders with status "Paid" open the detail screen; a tap on any other row does
        // nothing.
        rvMyOrder.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrder myOrder = (MyOrder) adapter.getItem(position);
                //只有开通的订单才可以查看详情
                if (myOrder.getStatus().equals("Paid")) {
                    mIntent.putExtra("order_id", myOrder.getId());
                    startActivity(mIntent, OrderDetailActivity.class);
                }
            }
        });

        rvMyOrder.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order's fields are stored before the switch, because the cancel, delete and
                // code dialogs act later and read orderId from these fields, not from the row.
                MyOrder myOrder = (MyOrder) adapter.getItem(position);
                orderId = myOrder.getId();
                orderNo = myOrder.getOrderNo();
                payMoney = myOrder.getOrderMoney();
                // The code dialog's price shows orderMoney, while the pay popup below receives
                // payMoney.
                tvPrice.setText(payMoney);
                switch (view.getId()) {
                    case R.id.tv_confirm://去支付
                        payPopup(myOrder.getId(), myOrder.getPayMoney());
                        break;
                    case R.id.tv_cancel:
                        // The dialog's confirm button, wired below, calls cancelOrder for the
                        // orderId just stored.
                        mCancelOrderDialog.show();
                        break;
                    case R.id.tv_delete://删除该订单
                        new AlertDialog.Builder(mContext)
                                .setMsg("确认删除订单？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // delOrder runs only after the user confirms, and it uses
                                        // the orderId stored when the delete button was tapped.
                                        delOrder();

                                    }
                                }).show();
                        break;
                    case R.id.tv_look_logistics://查看物流
                        // The logistics screen receives the stored orderId under the "order_id"
                        // key on the shared mIntent.
                        mIntent.putExtra("order_id", orderId);
                        startActivity(OrderLogisticsActivity.class);
                        break;
                }
            }
        });
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelectReasion();
            }
        });
        // Hides the reason list, reads the remark, and requires a reason picked from the list
        // before sending the cancel request; otherwise it only shows a toast.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llReason.setVisibility(View.GONE);
                remark = etRemarks.getText().toString();
                if (reason == null || reason.equals(""))
                    toast("取消原因不能为空");
                else {
                    cancelOrder();
                }
            }
        });
        // Closing hides the reason list and the dialog. reason and remark keep their values.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llReason.setVisibility(View.GONE);
                mCancelOrderDialog.hide();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        // The page number is advanced before the request, and getOrder's error handler rolls it
        // back so a retry asks for the same page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                pageNum += 1;
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        // Every reload path ends here, so each request uses the current status, pageNum and
        // loadMode fields.
        getOrder();
    }

    @OnClick({R.id.tv_all, R.id.tv_wait_payment, R.id.tv_payment, R.id.tv_invalid})
    public void onViewClicked(View view) {
        // Each tab runs the same sequence: select index, restyle the tabs, set the status filter,
        // reset to page 1 in replace mode, show the loading state, and fetch. Tabs 1 to 3 use
        // their own index as the status, and the all tab uses "".
        switch (view.getId()) {
            case R.id.tv_all:
                viewPosition = 0;
                setTextStatus(0);
                status = "";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_wait_payment:
                viewPosition = 1;
                setTextStatus(1);
                status = "1";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_payment:
                viewPosition = 2;
                setTextStatus(2);
                status = "2";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_invalid:
                viewPosition = 3;
                setTextStatus(3);
                status = "3";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a fresh adapter for one order's courses on each bind of the outer row.
     */
    private void initCourseList(RecyclerView rvCourseList, List<MyOrder.ItemListBean> beans) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<MyOrder.ItemListBean, BaseViewHolder>(R.layout.item_my_order_course, beans) {
            @Override
            protected void convert(BaseViewHolder helper, MyOrder.ItemListBean myOrderCourse) {
                Glide.with(mContext).load(myOrderCourse.getCoursePictrue()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_course_title, myOrderCourse.getCourseName());
                helper.setText(R.id.tv_course_price, "¥" + myOrderCourse.getCoursePrice());
                // The expired marker appears only when isExpire is "1".
                helper.setGone(R.id.tv_is_expire, myOrderCourse.getIsExpire().equals("1"));
                // Hides the divider under the last course. With 3 courses, positions 0 and 1 keep
                // it, and at position 2 the size 3 equals 2 + 1, so it is hidden.
                if (beans.size() == helper.getAdapterPosition() + 1) {
                    helper.setGone(R.id.view_line, false);
                } else {
                    helper.setGone(R.id.view_line, true);
                }
            }
        };
        rvCourseList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseList.setAdapter(adapter);
    }

    private void getOrder() {
        // Requests one page of pageSize orders for the current status filter.
        APIUtils.getInstance().getOrder(mContext, pageNum, pageSize, status, new RxObserver<List<MyOrder>>(mContext) {
            @Override
            public void onSuccess(List<MyOrder> myOrders, String message) {
                // Replace mode sets the data and switches the status view to empty or finished.
                // Append mode only adds rows and leaves the status view as it is.
                if (loadMode == 0) {
                    if (myOrders.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mOrderAdapter.setNewData(myOrders);
                } else {
                    mOrderAdapter.addData(myOrders);
                }

                // A short page ends load more: 7 results against a pageSize of 10 mean no more
                // data. A full page of 10 re-enables load more, and the next request may come back
                // empty.
                if (myOrders.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only a failed load more rolls back the page increment; refresh failures leave
                // pageNum at 1.
                if (loadMode == 1) pageNum -= 1;
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Stops the pull-to-refresh or load-more indicator on top of the observer's own
                // progress handling.
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void cancelOrder() {
        showLoading();
        // Sends the stored orderId together with the chosen reason and the typed remark.
        APIUtils.getInstance().cancelOrder(mContext, orderId, reason, remark, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                mCancelOrderDialog.hide();
                // On success the dialog closes and the list reloads from page 1, so the cancelled
                // order shows under its new status.
                hideLoading();
                // The reload replaces the list starting from page 1.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
                toast("取消成功");
            }

            @Override
            public void onError(String code, String message) {
                hideLoading();
                showError(code, message);
            }
        });
    }

    private void delOrder() {
        showLoading();
        // Deletes the order whose id was stored on the last item button click, then reloads from
        // page 1.
        APIUtils.getInstance().delOrder(mContext, orderId, new RxObserver<String>(mContext) {
            @Override
            public void onSuccess(String emptyData, String message) {
                hideLoading();
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
                toast("删除成功");
            }

            @Override
            public void onError(String code, String message) {
                hideLoading();
                showError(code, message);
            }
        });
    }

    private void sendCode(TextView tvPhone, TextView tvSendCode) {
        // Requests a code for purpose "Pay" to the phone in the cached userInfo. The confirmation
        // text instead takes the phone from the login record and masks it.
        APIUtils.getInstance().sendCode(mContext, "Pay", userInfo.getPhone(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                String phoneNum = ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****");
                tvPhone.setText("已向您手机号" + phoneNum + "发送验证码");
                // Starts a 60-second countdown, 60 × 1000 ms, on the send button.
                new CountDownTwoView(mContext, tvSendCode, 60 * 1000L).start();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * Submits the code typed in the split input together with the order id passed in.
     */
    private void coinPay(String oId, String code, SplitEditTextView etCode, TextView tvErrorText) {
        APIUtils.getInstance().coinPay(mContext, code, oId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                toast("支付成功");
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
                // On success the list reloads from page 1 and the code dialog closes.
                mCodeDialog.hide();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
                // Clears the input so a new code can be typed, and shows the server message or a
                // fallback text below it.
                etCode.setText("");
                tvErrorText.setText(TextUtils.isEmpty(message) ? "未知错误" : message);
                tvErrorText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void orderPay(String oId) {
        // The server returns payment parameters for the chosen payWay, and the switch hands them
        // to WeChat or Alipay.
        APIUtils2.getInstance().orderPay(mContext, oId, payWay, new RxObserver<PayInfo>(mContext, true) {
            @Override
            public void onSuccess(PayInfo payInfo, String message) {
                switch (payWay) {
                    case "1"://微信
                        // Saves "my_order" as the intent type and remembers oId, so the later
                        // "update_my_orser" event can sync this order.
                        HawkUtils.saveIntentType("my_order");
                        MyOrderActivity.this.oId = oId;
                        initWeChatPay(payInfo.getWeixinPay());
                        break;
                    case "2"://支付宝
                        initAliPay(oId, payInfo.getAlipay());
                        break;
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq; extData is always "appdata".
     */
    private void initWeChatPay(PayInfo.WeChatPay weChatPay) {
        //调起微信支付
        PayReq request = new PayReq();
        request.appId = weChatPay.getAppid();
        request.nonceStr = weChatPay.getNoncestr();
        request.packageValue = weChatPay.getPackageX();
        request.partnerId = weChatPay.getPartnerid();
        request.prepayId = weChatPay.getPrepayid();
        request.sign = weChatPay.getSign();
        request.timeStamp = weChatPay.getTimestamp();
        request.extData = "appdata";
        // The app is registered with the request's app id just before the request is sent.
        api.registerApp(request.appId);
        api.sendReq(request);
    }

    /**
     * 初始化支付宝的支付方式
     */
    private void initAliPay(String oId, String param) {
        // Starts Alipay with the server's order string. Only a resultStatus of "9000" leads to
        // aliPaySync; any other result is ignored here.
        AliPayHelper aliPayHelper = new AliPayHelper(this, param);
        aliPayHelper.alipay();
        aliPayHelper.setResultStatus(new AliPayHelper.returnResultStatus() {
            @Override
            public void returnInfo(Map<String, String> paststatus) {
                if (paststatus.get("resultStatus").equals("9000")) {
                    aliPaySync(oId);
                }
            }
        });
    }

    public void aliPaySync(String oId) {
        // Reports the Alipay payment to the server and, on success, reloads the list from page 1.
        APIUtils2.getInstance().aliPaySync(mContext, oId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                toast("支付成功");
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    public void wxPaySync(String oId) {
        // Reports the WeChat payment for oId to the server. Both outcomes are ignored, because
        // onCourseEvent already reloads the list.
        APIUtils2.getInstance().wxPaySync(this, oId, new RxObserver<EmptyData>(this, true) {
            @Override
            public void onSuccess(EmptyData emptyData, String message) {
                //支付成功
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * 支付方式
     */
    private void payPopup(String oId, String price) {
        // Each call creates a new popup with the cached balance and this order's payMoney,
        // anchored at the bottom of the list. WeChat sets payWay "1" and Alipay "2" before calling
        // orderPay; the union option only shows a toast.
        popup = new PaymentMethodPopup(mContext, userInfo.getBalance(), price);
        popup.showAtLocation(rvMyOrder, Gravity.BOTTOM, 0, 0);
        popup.setCallBackClickListener(new PaymentMethodPopup.CallBackClickListener() {
            @Override
            public void onWeChatPayClickListener() {
                payWay = "1";
                orderPay(oId);
            }

            @Override
            public void onAliPayClickListener() {
                payWay = "2";
                orderPay(oId);
            }

            @Override
            public void onLearnCoinPayClickListener() {

            }

            @Override
            public void onUnionPayClickListener() {
                //暂未开放
                toast("未开通");
            }
        });

    }

    /**
     * 动态密码Dialog
     */
    private void initCodeDialog() {
        // Built once. tvPrice is kept in a field so item clicks can update it, and finishing the
        // code input calls coinPay with orderId, the last order tapped, not an order fixed when
        // the dialog was built.
        mCodeDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_payment_pwd);
        ImageView ivClose = mCodeDialog.findViewById(R.id.iv_cancel);
        tvPrice = mCodeDialog.findViewById(R.id.tv_price);
        SplitEditTextView etCode = mCodeDialog.findViewById(R.id.et_code);
        TextView tvErrorText = mCodeDialog.findViewById(R.id.tv_error_text);
        TextView tvPhone = mCodeDialog.findViewById(R.id.tv_phone_text);
        TextView tvSendCode = mCodeDialog.findViewById(R.id.tv_send_code);
        // The phone line comes from the login record, masked by the same helper used in sendCode.
        tvPhone.setText("手机号\t\t" + ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****"));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeDialog.hide();
            }
        });

        etCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String code) {
                coinPay(orderId, code, etCode, tvErrorText);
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
     * 设置选择列表文字状态
     */
    private void setTextStatus(int position) {
        // The tab at position gets a visible indicator and bold black 18sp text, and the others
        // get 16sp regular text. Unselected indicators use INVISIBLE, so they keep their space and
        // the tab row does not shift. A position outside 0 to 3 leaves every tab unselected.
        for (int i = 0; i < views.length; i++) {
            if (position == i) {
                views[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.black));
                textViews[i].setTextSize(18);
                textViews[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                views[i].setVisibility(View.INVISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.c3));
                textViews[i].setTextSize(16);
                textViews[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 身份认证弹窗
     */
    private void initIdBindDialog() {
        // Closing hides the dialog. The bind button opens the authentication screen without hiding
        // the dialog.
        mIdBindDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_id_bind);
        ImageView ivClose = mIdBindDialog.findViewById(R.id.iv_cancel);
        TextView tvBind = mIdBindDialog.findViewById(R.id.tv_bind);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIdBindDialog.hide();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AuthenticationActivity.class);
            }
        });
    }

    /**
     * 提交成功Dialog
     */
    private void initSubmitSuccessDialog() {
        mSubmitSuccessDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_submit_success);
        ImageView ivClose = mSubmitSuccessDialog.findViewById(R.id.iv_cancel);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubmitSuccessDialog.hide();
            }
        });
    }

    /**
     * 取消订单
     */
    private void initCancelOrderDialog() {
        mCancelOrderDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_cancel_order);
        // Not cancelable, so the back button cannot dismiss it; it closes only through ivCancel or
        // a successful cancel request.
        mCancelOrderDialog.setCancelable(false);
        tvReason = mCancelOrderDialog.findViewById(R.id.tv_reason);
        tvConfirm = mCancelOrderDialog.findViewById(R.id.tv_confirm);
        etRemarks = mCancelOrderDialog.findViewById(R.id.et_input_text);
        ivCancel = mCancelOrderDialog.findViewById(R.id.iv_cancel);
        rvReason = mCancelOrderDialog.findViewById(R.id.rv_reason);
        llReason = mCancelOrderDialog.findViewById(R.id.ll_reason);
    }

    /**
     * 选择取消原因
     */
    private void initSelectReasion() {
        // Runs on every tap of tvReason and rebuilds the three-item list. Picking an item writes
        // both the visible label and the reason field, then hides the list.
        List<String> mReasonList = new ArrayList<>();
        mReasonList.add("选错商品");
        mReasonList.add("不想买了");
        mReasonList.add("其他");
        BaseQuickAdapter reasonAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cancel_reason, mReasonList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_reason, item);
            }
        };
        rvReason.setLayoutManager(new LinearLayoutManager(mContext));
        rvReason.setAdapter(reasonAdapter);
        llReason.setVisibility(View.VISIBLE);
        rvReason.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvReason.setText(mReasonList.get(position));
                reason = mReasonList.get(position);
                llReason.setVisibility(View.GONE);
            }
        });
    }
}
