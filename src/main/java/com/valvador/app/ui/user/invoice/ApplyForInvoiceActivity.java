/*
 * Lists the orders the server returns as open to invoicing, lets the user tick any number of them
 * and shows the sum of the ticked amounts. The activity and the adapter share one list: row taps
 * flip each item's choice flag on it, showTotal and next read the same flags, and a load swaps in
 * the server's list for both. next joins the ticked order ids and passes them on, or stops with a
 * toast when none is ticked.
 */
package com.valvador.app.ui.user.invoice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ApplyForInvoice;
import com.valvador.app.data.APIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Paid orders that can still be invoiced. The chosen ones go on, as comma-separated ids in
 * "order_id", to InvoiceInfoActivity; the toolbar's right text opens the invoices applied for.
 */
public class ApplyForInvoiceActivity extends BaseActivity {
    private MultiStatusView multiStatusLayout;
    private TextView tvTotal;
    private BaseQuickAdapter adapter;
    /**
     * Given to the adapter at creation and replaced by the loaded list in doOperation; the rows,
     * the total and the ids sent on all come from it.
     */
    private List<ApplyForInvoice> list = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_for_invoice;
    }

    @Override
    public void initView(View view) {
        multiStatusLayout = findViewById(R.id.multi_status_layout);
        tvTotal = findViewById(R.id.tv_total);
        addMultiStatusView(R.id.multi_status_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setRightText("开票记录");
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyInvoiceActivity.class);
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        adapter = new BaseQuickAdapter<ApplyForInvoice, BaseViewHolder>(R.layout.item_apply_invoice, list) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyForInvoice item) {
                // An order's course names are joined with "、": courses A and B show as "A、B", and
                // an order with no courses shows an empty name.
                StringBuilder names = new StringBuilder();
                for (ApplyForInvoice.ItemListBean course : item.getItemList()) {
                    names.append(names.length() > 0 ? "、" : "").append(course.getCourseName());
                }
                helper.setText(R.id.tv_course_name, names.toString());
                helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
                helper.setText(R.id.tv_date, item.getCreateTime());
                helper.setText(R.id.tv_money, "¥" + item.getMoney());
                // The radio icon follows the item's choice flag, so a redraw is all it takes to
                // show a toggle.
                helper.setImageResource(R.id.iv_select, item.isChoice() ? R.mipmap.ic_select_radio_selected : R.mipmap.ic_select_radio_default);
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped order's flag, then redraws every row and recomputes the sum so
                // the icon and the total stay in step.
                list.get(position).setChoice(!list.get(position).isChoice());
                adapter.notifyDataSetChanged();
                showTotal();
            }
        });
        // Shows a zero total before any data arrives.
        showTotal();
    }

    @Override
    public void doOperation(Context context) {
        APIUtils.getInstance().getKaipiao(mContext, new RxObserver<List<ApplyForInvoice>>(mContext) {
            @Override
            public void onSuccess(List<ApplyForInvoice> data, String msg) {
                // The server's list replaces the field, and setNewData gives the same object to
                // the adapter, so later taps change what the rows show.
                list = data;
                if (list.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty("暂无可开票的订单");
                }
                adapter.setNewData(list);
                showTotal();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    /**
     * Sums the ticked amounts with BigDecimal and shows two decimals rounded half up: ticked 12.5
     * and 30 give "¥42.50", and nothing ticked gives "¥0.00".
     */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ApplyForInvoice item : list) {
            if (item.isChoice()) {
                total = total.add(new BigDecimal(item.getMoney()));
            }
        }
        tvTotal.setText("开票金额：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Ticked order ids in list order, comma-separated: ticking orders 7 and 9 sends "7,9".
     */
    private void next() {
        StringBuilder orderIds = new StringBuilder();
        for (ApplyForInvoice item : list) {
            if (item.isChoice()) {
                orderIds.append(orderIds.length() > 0 ? "," : "").append(item.getOrderId());
            }
        }
        if (orderIds.length() == 0) {
            toast("请选择要开票的订单");
            return;
        }
        mIntent.putExtra("order_id", orderIds.toString());
        startActivity(mIntent, InvoiceInfoActivity.class);
    }
}
