/*
 * Shows the coupons of a cart passed in by the launching intent as a list of red-styled coupon
 * cards, and hands back the one the user taps. initView reads the cart, toggles an empty-state
 * layout and builds the adapter over the cart's coupon list. initListener then hooks taps on the
 * same RecyclerView so that the chosen Coupon is returned through finishResult.
 */
package com.valvador.app.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Cart;
import com.valvador.app.bean.Coupon;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CartCouponActivity extends BaseActivity {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_status_layout)
    LinearLayout llStatusLayout;

    private List<Coupon> list;
    private Cart cart;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cart_coupon;
    }

    @Override
    public void initView(View view) {
        // Expects a Cart under the "cart_info" extra; its coupon list becomes the adapter's
        // backing list, so it must be non-null.
        cart = (Cart) getIntent().getSerializableExtra("cart_info");
        list = new ArrayList<>();
        list = cart.getCouponList();
        // The empty-state layout is visible only for an empty list; with any coupon it is removed
        // from layout with GONE.
        if (list.size() <= 0) {
            llStatusLayout.setVisibility(View.VISIBLE);
        }else {
            llStatusLayout.setVisibility(View.GONE);
        }
        adapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, list) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                // BaseViewHolder.setGone(id, false) hides the view and setGone(id, true) shows it.
                // Every row gets the same active styling whatever the coupon's state.
                helper.setGone(R.id.tv_coupon_state, false);
                helper.setTextColor(R.id.tv_coupon_type, getResources().getColor(R.color.cff2d46));
                helper.setBackgroundRes(R.id.tv_range, R.drawable.shape_red_10dp);
                helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.ic_coupon_bg_on);

                helper.setText(R.id.tv_coupon_type, item.getName());
                helper.setText(R.id.tv_term, "有效期：" + ToolUtils.StringPattern(item.getStartTime()) + "至" + ToolUtils.StringPattern(item.getEndTime()));
                helper.setText(R.id.tv_amount, item.getPrice());
                // The range tag shows only when the scope is both non-null and non-empty.
                if ( null == item.getScope() || "".equals(item.getScope())) {
                    helper.setGone(R.id.tv_range, false);
                } else {
                    helper.setGone(R.id.tv_range, true);
                }
                // Only type "1" shows a spending threshold; for example, a consume condition of
                // 100 gives "满100元可用". Every other type hides that label.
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

    }

    @Override
    public void initListener() {
        super.initListener();
        rvCoupon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked coupon is put under "coupon_info" in mIntent, which BaseActivity
                // supplies, and that intent is passed to finishResult.
                Coupon coupon = (Coupon) adapter.getItem(position);
                mIntent.putExtra("coupon_info", coupon);
                finishResult(mIntent);
            }
        });
    }
}
