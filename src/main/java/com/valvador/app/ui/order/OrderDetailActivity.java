/*
 * Shows one order's details: its logistics and delivery address, order number and times, the
 * purchased courses, gift lists, and the discount and total amounts. initView reads the order id
 * and the user's identity-binding flag, builds the identity-binding dialog, and sets up two list
 * adapters over empty lists. doOperation then calls getOrderDetail, whose success callback shows
 * or hides the logistics sections and fills every view. Tapping a course's renewal button calls
 * renew only when the user has bound an identity card; otherwise the binding dialog appears. The
 * logistics button opens OrderLogisticsActivity with the same order id.
 */
package com.valvador.app.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.OrderDetail;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.LogisticsImageStatus;
import com.valvador.app.ui.user.more.AuthenticationActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.DialogManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.DialogView;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_delivery_image)
    ImageView ivDeliveryImage;
    @BindView(R.id.tv_delivery_status)
    TextView tvDeliveryStatus;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.rl_logistics_layout)
    RelativeLayout rlLogisticsLayout;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.rl_address_layout)
    RelativeLayout rlAddressLayout;
    @BindView(R.id.tv_order_number)
    FixedTextView tvOrderNumber;
    @BindView(R.id.tv_create_order_time)
    FixedTextView tvCreateOrderTime;
    @BindView(R.id.tv_pay_order_time)
    FixedTextView tvPayOrderTime;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.rv_textbook)
    RecyclerView rvTextbook;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_look_logistics)
    TextView tvLookLogistics;
    @BindView(R.id.rl_look_logistics)
    RelativeLayout rlLookLogistics;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Replaced in initView by the "order_id" intent extra, which is null when the extra is absent;
     * it is sent unchanged to the detail request and passed on to the logistics screen.
     */
    private String orderId = "";
    /**
     * Read only in initView, so a binding done elsewhere takes effect here only when this activity
     * is created again; 0 means no identity card is bound and blocks renewal.
     */
    private int bindIdcard = 0;

    /**
     * Both adapters start on empty lists and are refilled with setNewData when the order detail
     * arrives.
     */
    private BaseQuickAdapter courseAdapter;
    private BaseQuickAdapter bookAdapter;
    private List<OrderDetail.ItemListBean> courseList;
    private List<OrderDetail.GiftBean> bookList;

    /**
     * Built once in initView and shown or hidden as needed, so initListener's click handler
     * depends on initView having run first.
     */
    private DialogView mIdBindDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        orderId = getIntent().getStringExtra("order_id");
        // Assumes HawkUtils holds a stored user; the flag decides between renewing and showing the
        // binding dialog.
        bindIdcard = HawkUtils.getUserInfo().getBindIdcard();
        // The dialog must exist before the course list can be tapped, so it is built before the
        // adapters.
        initIdBindDialog();
        courseList = new ArrayList<>();
        courseAdapter = new BaseQuickAdapter<OrderDetail.ItemListBean, BaseViewHolder>(R.layout.item_order_course, courseList) {

            @Override
            protected void convert(BaseViewHolder helper, OrderDetail.ItemListBean item) {
                // If the course picture fails to load, the ic_kczwt image is shown instead.
                Glide.with(mContext).load(item.getCoursePictrue()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_course_title, item.getCourseName());
                helper.setText(R.id.tv_course_price, "￥ " + ToolUtil.formatDecimal(item.getCoursePrice()));
                // The renewal button is visible only for items whose status is the string "3" and
                // gone for every other status; status must not be null here.
                helper.setGone(R.id.tv_renewal, item.getStatus().equals("3"));
                // Registering the click makes renewal taps reach the OnItemChildClickListener in
                // initListener; no other child view is registered.
                helper.addOnClickListener(R.id.tv_renewal);
            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(courseAdapter);

        bookList = new ArrayList<>();
        bookAdapter = new BaseQuickAdapter<OrderDetail.GiftBean, BaseViewHolder>(R.layout.item_course_book, bookList) {
            @Override
            protected void convert(BaseViewHolder holder, OrderDetail.GiftBean item) {
                // Puts each gift on its own bulleted line, then drops the trailing newline: gifts
                // A and B build "•A\n•B\n", shown as "•A\n•B"; an empty gift list stays "".
                String str = "";
                for (OrderDetail.GiftListBean bean : item.getGiftList()) {
                    str += "•" + bean.getGiftName() + "\n";
                }
                holder.setText(R.id.tv_gift, str.isEmpty() ? str : str.substring(0, str.length() - 1));
                // The row layout's switch is never used on this screen, so it is hidden on every
                // bind.
                holder.setVisible(R.id.switch_open, false);
            }
        };
        rvTextbook.setLayoutManager(new LinearLayoutManager(mContext));
        rvTextbook.setAdapter(bookAdapter);
    }

    @Override
    public void doOperation(Context context) {
        getOrderDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's right-hand action opens a cancelable customer-service dialog.
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerServiceDialog.Builder(mContext)
                        .setCancelable(true)
                        .setClickListener()
                        .show();
            }
        });
        // Because tv_renewal is the only registered child, any child click here is a renewal
        // request for the item at that position.
        rvCourse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetail.ItemListBean bean = (OrderDetail.ItemListBean) adapter.getItem(position);
                // Without a bound identity card the renewal request is not sent; the user is
                // offered the binding dialog instead.
                if (bindIdcard == 0) {
                    mIdBindDialog.show();
                    return;
                }
                renew(bean);
            }
        });
    }

    @OnClick(R.id.tv_look_logistics)
    public void onViewClicked() {
        // OrderLogisticsActivity reads this same "order_id" key to load the tracking history.
        mIntent.putExtra("order_id", orderId);
        startActivity(mIntent, OrderLogisticsActivity.class);
    }

    private void initIdBindDialog() {
        mIdBindDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_id_bind);
        ImageView mCancelView = mIdBindDialog.findViewById(R.id.iv_cancel);
        TextView mBindView = mIdBindDialog.findViewById(R.id.tv_bind);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide rather than dismiss keeps the dialog so it can be shown again on the next
                // renewal tap.
                mIdBindDialog.hide();
            }
        });
        mBindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts identity authentication; this dialog stays in place behind it.
                startActivity(AuthenticationActivity.class);
            }
        });
    }

    private void getOrderDetail() {
        APIUtils2.getInstance().getOrderDetail(mContext, orderId, new RxObserver<OrderDetail>(mContext) {
            @Override
            public void onSuccess(OrderDetail data, String msg) {
                // Clears the loading or error state before the views are filled.
                multiStatusLayout.showFinished();
                // Logistics status 0 hides the delivery banner, address, gift list and tracking
                // button together; any other value shows all four.
                if (data.getLogisticsStatus() == 0) {
                    rlLogisticsLayout.setVisibility(View.GONE);
                    rlAddressLayout.setVisibility(View.GONE);
                    rvTextbook.setVisibility(View.GONE);
                    rlLookLogistics.setVisibility(View.GONE);
                } else {
                    rlLogisticsLayout.setVisibility(View.VISIBLE);
                    rlAddressLayout.setVisibility(View.VISIBLE);
                    rvTextbook.setVisibility(View.VISIBLE);
                    rlLookLogistics.setVisibility(View.VISIBLE);

                    // The banner image comes from the LogisticsImageStatus entry for the status
                    // code.
                    ivDeliveryImage.setImageResource(LogisticsImageStatus.of(data.getLogisticsStatus()).status);
                    // 1 means not shipped yet, 2 in delivery and 3 delivered; 2 and 3 also show
                    // the carrier name and tracking number separated by tabs. Any other code
                    // leaves the previous text.
                    switch (data.getLogisticsStatus()) {
                        case 1:
                            tvDeliveryStatus.setText("未发货");
                            tvDeliveryInfo.setText("商家正在整理物品");
                            break;
                        case 2:
                            tvDeliveryStatus.setText("配送中");
                            tvDeliveryInfo.setText(data.getLogisticsCompanyName() + "\t\t\t" + data.getLogisticsSn());
                            break;
                        case 3:
                            tvDeliveryStatus.setText("已送达");
                            tvDeliveryInfo.setText(data.getLogisticsCompanyName() + "\t\t\t" + data.getLogisticsSn());
                            break;
                    }
                    // Only the first address is used, so when logistics status is not 0 the
                    // address list must hold at least one entry; the contact phone is passed
                    // through ToolUtils.replaceString with positions 3 and 7 and a "****" mask.
                    tvAddressInfo.setText(data.getAddress().get(0).getLinkName() + "\t\t\t" + ToolUtils.replaceString(data.getAddress().get(0).getLinkPhone(), 3, 7, "****"));
                    tvDeliveryAddress.setText(data.getAddress().get(0).getAddress() + data.getAddress().get(0).getAddressDetail());
                }
                tvOrderNumber.setText(data.getOrderNo());
                tvCreateOrderTime.setText(data.getCreateTime());
                tvPayOrderTime.setText(data.getPayTime());
                // setNewData swaps in the server's lists and redraws both RecyclerViews; the gift
                // adapter is filled even while its list is hidden.
                courseAdapter.setNewData(data.getItemList());
                bookAdapter.setNewData(data.getGiftList());
                tvCouponMoney.setText("-￥" + ToolUtil.formatDecimal(data.getDiscountMoney()));
                tvIntegralMoney.setText("-￥" + ToolUtil.formatDecimal(data.getScoreMoney()));
                // The total saved shown here is ToolUtil.twoStringAdd applied to the coupon
                // discount and the points discount, the two amounts displayed just above.
                tvDiscountedPrice.setText("已优惠\t￥" + ToolUtil.twoStringAdd(data.getDiscountMoney(), data.getScoreMoney()));
                // Reads as a count of items followed by "total", for example "共3件，合计".
                tvNumber.setText("共" + data.getGoodsAmount() + "件，合计");
                tvTotalPrice.setText("￥" + ToolUtil.formatDecimal(data.getGoodsMoney()));
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    private void renew(OrderDetail.ItemListBean bean) {
        // Renewal is requested for the item's course category, not for the order.
        APIUtils.getInstance().renew(mContext, bean.getCourseCategoryId(), new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // Marks only the local item as renewed and redraws the list; the order detail is
                // not fetched again.
                bean.setRenewStatus("1");
                courseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                // Unlike the detail request, a renewal failure keeps the current screen and passes
                // no status view to showError.
                showError(code, msg);
            }
        });
    }
}
