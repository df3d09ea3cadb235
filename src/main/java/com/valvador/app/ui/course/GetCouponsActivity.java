/*
 * Shows the coupons returned by APIUtils2.getCouponInfo and lets the user claim them with a tap on
 * iv_get_coupon, which calls getCoupon. The list is requested through doOperation, and a
 * successful claim only shows the server's message as a toast. Every row is drawn in the same red
 * active style with its state label hidden.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Coupon;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.List;

public class GetCouponsActivity extends BaseActivity {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * Passed to the adapter at creation; the rows actually shown come from setNewData in
     * getCouponInfo.
     */
    private List<Coupon> list;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        addMultiStatusView(R.id.multi_status_layout);
        adapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, list) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                // Every row uses the same look: state label hidden, red type text, a red range
                // badge and the on background.
                helper.setVisible(R.id.tv_coupon_state, false);
                helper.setTextColor(R.id.tv_coupon_type, getResources().getColor(R.color.cff2d46));
                helper.setBackgroundRes(R.id.tv_range, R.drawable.shape_red_10dp);
                helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.ic_coupon_bg_on);
                helper.setText(R.id.tv_coupon_type, item.getName());
                helper.setText(R.id.tv_term, "有效期" + item.getFmtDate());
                helper.setText(R.id.tv_amount, item.getPrice());
                // The range badge is shown only when scope is non-empty; setGone's second argument
                // is the visible flag.
                if (item.getScope() == null || item.getScope().equals("")) {
                    helper.setGone(R.id.tv_range, false);
                } else {
                    helper.setGone(R.id.tv_range, true);
                }
                // Only type "1" shows the spend threshold, so a consumeCondition of 100 gives
                // 满100元可用; any other type hides that text.
                if (item.getType().equals("1")) {
                    helper.setGone(R.id.tv_use_condition, true);
                    helper.setText(R.id.tv_use_condition, "满" + item.getConsumeCondition() + "元可用");
                } else {
                    helper.setGone(R.id.tv_use_condition, false);
                }
            }
        };
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        getCouponInfo();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_get_coupons;
    }

    @OnClick(R.id.iv_get_coupon)
    public void onViewClicked() {
        getCoupon();
    }

    /**
     * 查询优惠卷信息
     */
    public void getCouponInfo() {
        APIUtils2.getInstance().getCouponInfo(mContext, new RxObserver<List<Coupon>>(mContext) {
            @Override
            public void onSuccess(List<Coupon> data, String msg) {
                // An empty response shows the empty state and any other shows finished, and in
                // both cases the adapter's data is replaced.
                if (data.size() <= 0) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                adapter.setNewData(data);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    /**
     * 领取优惠卷
     */
    public void getCoupon() {
        APIUtils2.getInstance().getCoupon(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // Success only toasts the server's message; the coupon list is not requested again
                // here.
                toast(msg);
            }

            @Override
            public void onError(String code, String msg) {
                // showError is called here without the status view, unlike in getCouponInfo.
                showError(code, msg);
            }
        });
    }
}
