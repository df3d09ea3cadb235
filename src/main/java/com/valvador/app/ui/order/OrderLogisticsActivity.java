/*
 * Shows a shipment's carrier, tracking number and its tracking events as a vertical timeline.
 * initView reads the order id and attaches a list adapter over an empty list; doOperation then
 * calls getOrderLogistics, whose success callback fills the header and replaces all rows. Each row
 * draws a dot, a title, a time and a connecting line whose height is computed from the measured
 * row content.
 */
package com.valvador.app.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.OrderLogistics;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.ToolUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_logistics_company)
    FixedTextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    FixedTextView tvLogisticsNumber;
    @BindView(R.id.lv_order_logistics)
    NoScrollListView lvLogistics;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Set in initView from the "order_id" extra that OrderDetailActivity passes; null if the extra
     * is absent.
     */
    private String orderId = "";

    private CommonAdapter adapter;

    /**
     * The list the adapter draws from; onUpdate reads its size to spot the last row, so it must
     * stay the adapter's backing list.
     */
    private List<OrderLogistics.ListBean> list;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        orderId = getIntent().getStringExtra("order_id");
        list = new ArrayList<>();
        adapter = new CommonAdapter<OrderLogistics.ListBean>(mContext, R.layout.item_logistics, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, OrderLogistics.ListBean item, int position) {
                // The first row, the newest event as listed by the server, gets the blue dot and
                // blue title; every other row gets the grey dot and the c9 text colour.
                helper.setImageResource(R.id.iv_position, position == 0 ? R.drawable.shape_blue_circle : R.drawable.shape_cc_circle);
                helper.setText(R.id.tv_title, item.getStatus());
                helper.setTextColor(R.id.tv_title, position == 0 ? ContextCompat.getColor(mContext, R.color.blue) : ContextCompat.getColor(mContext, R.color.c9));
                helper.setText(R.id.tv_time, item.getTime());
                // Measures the row's text block so the connector can reach past it to the next
                // row's dot.
                int[] size = ToolUtils.measureView((RelativeLayout) helper.getView(R.id.ll_layout));
                View view = helper.getView(R.id.view_line);
                // The line is dp_1 wide and half the measured height plus dp_50 tall; a block
                // measured at 120 px with dp_50 at 50 px gives 60 + 50 = 110 px. The halving is
                // integer division, so 121 px also gives 60.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp_1), (int) (size[1] / 2 + getResources().getDimension(R.dimen.dp_50)));
                view.setLayoutParams(params);
                // The last row's line is made INVISIBLE rather than GONE so the row keeps its size
                // while no line trails below the final event.
                if (list.size() == position + 1) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        lvLogistics.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        getOrderLogistics();
    }

    public void getOrderLogistics() {
        APIUtils2.getInstance().getOrderLogistics(mContext, orderId, new RxObserver<OrderLogistics>(mContext) {
            @Override
            public void onSuccess(OrderLogistics data, String msg) {
                // Removes the loading or error state before the data is shown.
                multiStatusLayout.showFinished();
                tvLogisticsCompany.setText(data.getExpName());
                tvLogisticsNumber.setText(data.getNumber());
                // replaceAll swaps in the server's events and redraws the list in one step.
                adapter.replaceAll(data.getList());
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
