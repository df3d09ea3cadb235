/*
 * Shows the user's coupons in a paged, pull-to-refresh list filtered by one of four tabs. Tapping
 * a tab or pulling down resets to page 1 and replaces the list, while pulling up requests the next
 * page and appends it. The click and refresh handlers set the shared fields status, pageNum and
 * loadMode before getCoupon sends them to the coupon API. Its callback then reads loadMode to
 * choose between replacing and appending. The look of each row depends on the coupon's user status
 * code.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Coupon;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.tv_all_coupon)
    TextView tvAllCoupon;
    @BindView(R.id.tv_usable)
    TextView   tvUsable;
    @BindView(R.id.tv_unusable)
    TextView tvUnusable;
    @BindView(R.id.tv_used)
    TextView   tvUsed;
    @BindView(R.id.rv_coupon)
    RecyclerView    rvCoupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private BaseQuickAdapter mAdapter;

    /**
     * Filter sent with each request: empty for all coupons, otherwise the user status code chosen
     * by the tab.
     */
    private String status = "";

    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * 0 replaces the list with the response (refresh or tab change), and 1 appends to it (load
     * more).
     */
    private int loadMode = 0;

    /**
     * Index of the highlighted tab in couponTitle, from 0 to 3; it starts on the "all" tab.
     */
    private int couponPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        // The order here must match the couponPosition indexes used in onViewClicked.
        couponTitle = new TextView[]{tvAllCoupon, tvUsable, tvUnusable, tvUsed};
        setTextStatus(couponPosition);

        addMultiStatusView(R.id.multi_status_layout);
        mAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                // user status: "1" usable, "2" used, "3" expired
                switch (item.getUserStatus()) {
                    case "1":
                        // setGone with false hides the state label, so a usable coupon shows no
                        // stamp and keeps the red styling.
                        helper.setGone(R.id.tv_coupon_state, false);
                        helper.setTextColor(R.id.tv_coupon_type, getResources().getColor(R.color.cff2d46));
                        helper.setBackgroundRes(R.id.tv_range, R.drawable.shape_red_10dp);
                        helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.ic_coupon_bg_on);
                        break;
                    case "2":
                        // Used and expired coupons differ only in the label text; both get grey
                        // text and the off background.
                        helper.setGone(R.id.tv_coupon_state, true);
                        helper.setText(R.id.tv_coupon_state, "已使用");
                        helper.setTextColor(R.id.tv_coupon_type, getResources().getColor(R.color.c3));
                        helper.setBackgroundRes(R.id.tv_coupon_state, R.drawable.shape_grey_right_bottom_14dp);
                        helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.ic_coupon_bg_off);
                        break;
                    case "3":
                        helper.setGone(R.id.tv_coupon_state, true);
                        helper.setText(R.id.tv_coupon_state, "已失效");
                        helper.setTextColor(R.id.tv_coupon_type, getResources().getColor(R.color.c3));
                        helper.setBackgroundRes(R.id.tv_coupon_state, R.drawable.shape_grey_right_bottom_14dp);
                        helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.ic_coupon_bg_off);
                        break;
                }
                helper.setText(R.id.tv_coupon_type, item.getName());
                helper.setText(R.id.tv_term, "有效期：" + ToolUtils.StringPattern(item.getStartTime()) + "至" + ToolUtils.StringPattern(item.getEndTime()));
                helper.setText(R.id.tv_amount, item.getPrice());
                // The range badge shows only when the scope is non-empty, so null and "" both hide
                // it.
                if (item.getScope() == null || item.getScope().equals("")) {
                    helper.setGone(R.id.tv_range, false);
                } else {
                    helper.setGone(R.id.tv_range, true);
                }
                // Only type "1" shows a minimum-spend line; for example, a consumeCondition of 100
                // gives 满100元可用.
                if (item.getType().equals("1")) {
                    helper.setGone(R.id.tv_use_condition, true);
                    helper.setText(R.id.tv_use_condition, "满" + item.getConsumeCondition() + "元可用");
                } else {
                    helper.setGone(R.id.tv_use_condition, false);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Each position gets its own view type, so a row holder is never reused for a
                // different position.
                return position;
            }
        };
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(mAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 with the current tab's status and replaces the
                // list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError undoes this if the request
                // fails.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    @OnClick({R.id.tv_all_coupon, R.id.tv_usable, R.id.tv_unusable, R.id.tv_used})
    public void onViewClicked(View view) {
        // Every tab click starts over at page 1 in replace mode, so results for the new filter are
        // not appended to the old ones.
        loadMode = 0;
        pageNum = 1;
        switch (view.getId()) {
            case R.id.tv_all_coupon:
                couponPosition = 0;
                setTextStatus(0);
                status = "";
                doOperation(mContext);
                break;
            case R.id.tv_unusable:
                couponPosition = 2;
                setTextStatus(2);
                // Status codes do not follow tab order: the unusable tab (index 2) asks for "3"
                // and the used tab (index 3) asks for "2", matching the codes handled in convert.
                status = "3";
                doOperation(mContext);
                break;
            case R.id.tv_usable:
                couponPosition = 1;
                setTextStatus(1);
                status = "1";
                doOperation(mContext);
                break;
            case R.id.tv_used:
                couponPosition = 3;
                setTextStatus(3);
                status = "2";
                doOperation(mContext);
                break;
        }
    }

    @Override
    public void doOperation(Context mContext) {
        getCoupon();
    }

    private void getCoupon() {
        // Sends the current pageNum, pageSize and status; the response is handled according to
        // loadMode as it stands when the callback runs.
        APIUtils.getInstance().getCoupon(mContext, pageNum, pageSize, status, new RxObserver<List<Coupon>>(mContext) {
            @Override
            public void onSuccess(List<Coupon> coupons, String msg) {
                if (loadMode == 0) {
                    // Only a replace with an empty page shows the empty state; an empty appended
                    // page leaves the existing rows in place.
                    if (coupons.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(coupons);
                } else {
                    mAdapter.addData(coupons);
                }
                // A page shorter than pageSize is treated as the last one: with pageSize 10, 7
                // results stop further load-more, while exactly 10 keep it enabled.
                if (coupons.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (loadMode == 1) {
                    // Rolls back the increment from onLoadMore so the next pull asks for the same
                    // page; for example, a failed page 3 leaves pageNum at 2.
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Ends the refresh layout's spinner whenever the observer hides its progress.
                showRefreshHide(refreshLayout);
            }
        });
    }


    /**
     * Tab labels in couponTitle order; this is null until initView fills it, so setTextStatus must
     * not run before then.
     */
    private TextView[] couponTitle;

    /**
     * Highlights one tab with colour, size 20 and bold text, and resets the other three to size 18
     * and normal text; for example, position 1 highlights the usable tab.
     */
    private void setTextStatus(int position) {
        for (int i = 0; i < couponTitle.length; i++) {
            if (position == i) {
                couponTitle[i].setTextColor(ContextCompat.getColor(this, R.color.c16));
                couponTitle[i].setTextSize(20);
                couponTitle[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                couponTitle[i].setTextColor(ContextCompat.getColor(this, R.color.c9));
                couponTitle[i].setTextSize(18);
                couponTitle[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
