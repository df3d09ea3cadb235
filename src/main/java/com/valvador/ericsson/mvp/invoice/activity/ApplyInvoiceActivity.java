/*
 * Lists the user's orders that have no invoice yet, page by page. The user can tick orders one at
 * a time or all at once, sees a running total of the ticked amounts, and passes the ticked ids on
 * to AddInvoiceInfoActivity. pageNumber is shared state: refresh resets it to 1, load-more raises
 * it, and getNotApplyOrder reads it to choose between replacing and appending the adapter data,
 * and to undo a failed load-more. The selection lives on each NotOrder's choose flag, so the
 * select-all image, the total and the apply step all read it from the adapter's data.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.InvoiceInfo;
import com.valvador.ericsson.entity.NotOrder;
import com.valvador.ericsson.http.data.RetrofitUtils;
import com.valvador.ericsson.http.frame.BaseObserver;
import com.valvador.ericsson.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;
    @BindView(R.id.iv_check_image)
    ImageView ivCheckImage;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    private BaseQuickAdapter adapter;// 适配器

    /**
     * Select-all state, flipped by the check-all row and recomputed after each page loads.
     */
    private boolean isChoose = false;

    /**
     * Reassigned to adapter.getData() before each read, so it follows whatever list the adapter
     * holds after setNewData.
     */
    private List<NotOrder> list;

    private int pageNumber = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 20;

    /**
     * Static handle that AddInvoiceResultActivity uses to finish this list after a withdrawal.
     */
    public static ApplyInvoiceActivity applyInvoiceActivity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance, so a newer instance that has already
        // replaced it keeps its reference.
        if (applyInvoiceActivity == this) {
            applyInvoiceActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_invoice;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        applyInvoiceActivity = this;
        // Empty and error retries reuse the current pageNumber, which is 1 in both states because
        // only a first page shows them.
        multiStatusView.setEmptyClickListener(v -> initData());

        multiStatusView.setErrorClickListener(v -> initData());

        list = new ArrayList<>();

        // Each row shows a name, a price and a radio whose image follows the order's choose flag;
        // the radio is registered as a child click target.
        adapter = new BaseQuickAdapter<NotOrder, BaseViewHolder>(R.layout.item_invoice_order, list) {
            @Override
            protected void convert(BaseViewHolder helper, NotOrder item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setBackgroundRes(R.id.tv_select_status, item.isChoose() ? R.mipmap.ic_select_radio_selected : R.mipmap.ic_select_radio_default);
                helper.addOnClickListener(R.id.tv_select_status);
                helper.setText(R.id.tv_price, "￥ " + item.getMoney());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent; onFailure lowers it again if that page fails.
                pageNumber++;
                initData();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only taps on the radio flip a row's selection, but the select-all image and the
                // total are refreshed for any child click.
                if (view.getId() == R.id.tv_select_status) {
                    NotOrder order = (NotOrder) adapter.getItem(i);
                    order.setChoose(!order.isChoose());
                    adapter.notifyDataSetChanged();
                }
                ivCheckImage.setImageResource(isAll() ? R.mipmap.ic_select_radio_selected : R.mipmap.ic_select_radio_default);
                calculation();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first page shows the full loading state; later pages rely on the load-more
        // footer.
        if (pageNumber == 1) {
            multiStatusView.showLoading();
        }

        getNotApplyOrder();

    }

    @OnClick({R.id.ll_check_all, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_all:
                isChoose = !isChoose;

                list = adapter.getData();
                for (NotOrder order : list) {
                    order.setChoose(isChoose);
                }
                adapter.notifyDataSetChanged();
                calculation();
                ivCheckImage.setImageResource(isChoose ? R.mipmap.ic_select_radio_selected : R.mipmap.ic_select_radio_default);
                break;
            case R.id.tv_apply:
                // Ids are joined with commas and the trailing comma is then cut: ticked ids 3 and
                // 7 give "3,7," and then "3,7".
                String id = "";
                list = adapter.getData();
                for (NotOrder order : list) {
                    if (order.isChoose()) {
                        id += order.getId() + ",";
                    }
                }
                // An empty string means that no order is ticked.
                if (id.equals("")) {
                    toast("请选择需要开票的订单");
                } else {
                    id = id.substring(0, id.length() - 1);
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    // A blank InvoiceInfo goes along with intentType "add".
                    b.putSerializable("invoiceInfo", new InvoiceInfo());
                    b.putString("intentType", "add");
                    startActivity(AddInvoiceInfoActivity.class, b);
                }
                break;
        }
    }

    public void getNotApplyOrder() {
        RetrofitUtils.getInstance().getNotApplyOrder(this, UserSP.get().getToken(), UserSP.get().getUserId(), pageNumber, pageSize, new BaseObserver<List<NotOrder>>(this) {
            @Override
            public void onSuccess(List<NotOrder> notOrder) {
                multiStatusView.showContent();
                // The first page replaces the data, including after a refresh; later pages are
                // appended.
                if (pageNumber == 1) {
                    // showEmpty comes after showContent, so an empty first page ends in the empty
                    // state.
                    if (notOrder == null || notOrder.size() <= 0) {
                        multiStatusView.showEmpty();
                    }
                    adapter.setNewData(notOrder);
                } else {
                    adapter.addData(notOrder);
                }
                // Checks for rows because isAll returns true on an empty list; unticked rows
                // appended after a full selection turn select-all off again.
                isChoose = !adapter.getData().isEmpty() && isAll();
                ivCheckImage.setImageResource(isChoose ? R.mipmap.ic_select_radio_selected : R.mipmap.ic_select_radio_default);
                calculation();

                // With pageSize 20, a page of 20 keeps load-more open, while a page of 7, or a
                // null page, marks that there is no more data.
                if (notOrder == null || notOrder.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onFailure(String e, String errorMsg) {
                // A failed first page shows the error state. A failed later page keeps the rows,
                // steps pageNumber back so the next load-more asks for the same page, and toasts
                // the message.
                if (pageNumber == 1) {
                    multiStatusView.showError();
                } else {
                    multiStatusView.showContent();
                    pageNumber--;
                    toast(errorMsg);
                }
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops both the refresh and the load-more indicators when progress is hidden.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * True when every row is ticked, which includes the case where there are no rows.
     */
    private boolean isAll() {
        list = adapter.getData();
        for (NotOrder order : list) {
            if (!order.isChoose()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Adds the ticked amounts as strings with ToolUtils.twoStringAdd, starting from "0", so with
     * nothing ticked the label reads "￥ 0".
     */
    private void calculation() {
        String price = "0";
        list =adapter.getData();
        for (NotOrder item : list) {
            if (item.isChoose()) {
                price = ToolUtils.twoStringAdd(price, item.getMoney());
            }
        }
        tvTotalPrice.setText("￥ " + price);

    }



}
