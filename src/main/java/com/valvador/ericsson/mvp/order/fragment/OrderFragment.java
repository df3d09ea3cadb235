/*
 * Shows the orders for one status as a list with pull-to-refresh and load-more, and sends row
 * actions through the presenter. newInstance stores the status in the fragment's arguments.
 * Refresh resets the shared pageNumber to 1, and load-more raises it before initData asks the
 * presenter for that page. Results come back through the OrderContract.View callbacks.
 * orderListSuccess replaces or appends rows, failure takes back a raised page, and a successful
 * delete or cancel reloads from page 1. The invoice button first fetches the order's detail, and
 * orderDetailSuccess then chooses the invoice screen from the order's invoice status.
 */
package com.valvador.ericsson.mvp.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.OrderAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.dialog.PromptDialog;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceInfoActivity;
import com.valvador.ericsson.mvp.invoice.activity.AddInvoiceResultActivity;
import com.valvador.ericsson.mvp.order.activity.OrderDetailActivity;
import com.valvador.ericsson.mvp.order.contract.OrderContract;
import com.valvador.ericsson.mvp.order.presenter.OrderPresenter;
import com.valvador.ericsson.mvp.subject.activity.SubmitOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OrderFragment extends SimpleMvpFragment<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;
    /**
     * Status filter sent with every list request. It stays empty until initView reads it from the
     * arguments, and it would become null if arguments existed without the "status" key.
     */
    private String status = "";
    private OrderAdapter adapter;
    /**
     * True while a load-more request is out, so failure can give back the page it raised.
     */
    private boolean loadingMore = false;

    /**
     * Keeps the status in the arguments Bundle, so the value survives when the system recreates
     * the fragment; initView reads it back.
     */
    public static OrderFragment newInstance(String status) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and status then
        // stays empty.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        // Tapping the empty or error state retries the current page through initData.
        multiStatusView.setEmptyClickListener(v -> initData());
        multiStatusView.setErrorClickListener(v -> initData());
        adapter = new OrderAdapter(mAty, new ArrayList<>(), R.layout.item_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.setAdapter(adapter);
        // Delete and cancel ask for confirmation and send the request only on the right-hand
        // button. Pay opens the order submission screen, and invoice starts a detail fetch.
        adapter.setOrderOnClickListener(new OrderAdapter.OrderOnClickListener() {
            @Override
            public void deleteOrder(int id) {
                PromptDialog sureDialog = new PromptDialog(mAty);
                sureDialog.setTitle("是否确定删除该订单?");
                sureDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View view) {
                        sureDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View view) {
                        sureDialog.dismiss();
                        showLoading();
                        // The adapter hands over an int, but the presenter takes text, so the id
                        // becomes its decimal string; for example, 42 becomes "42".
                        mPresenter.delOrder(id + "");
                    }
                });
                sureDialog.show();
            }

            @Override
            public void cancelOrder(int id) {
                PromptDialog sureDialog = new PromptDialog(mAty);
                sureDialog.setTitle("是否确定取消该订单?");
                sureDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
                    @Override
                    public void onLeftClick(View view) {
                        sureDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(View view) {
                        sureDialog.dismiss();
                        showLoading();
                        mPresenter.cancelOrder(id + "");
                    }
                });
                sureDialog.show();
            }

            @Override
            public void payOrder(OrderResult order) {
                SubmitOrderActivity.toThisActivity(mAty, order);
            }

            @Override
            public void invoice(int id) {
                // The loading dialog stays up until orderDetailSuccess or failure dismisses it.
                showLoading();
                mPresenter.orderDetail(id);
            }
        });
        // Rows in this adapter hold OrderResult items, and tapping a row opens that order's detail
        // page by its id.
        adapter.setOnItemClickListener((view, item, position) -> {
            OrderResult entitiesBean = (OrderResult) item;
            OrderDetailActivity.toThisActivity(mAty, entitiesBean.getId());
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging from the first page, and initData then shows the loading
                // state before the reload.
                pageNumber = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and the flag lets failure lower it again.
                // For example, a load-more from page 2 asks for page 3, and if it fails, the page
                // goes back to 2.
                pageNumber++;
                loadingMore = true;
                initData();
            }
        });
    }


    /**
     * Does nothing here; list requests start from initData and the refresh listeners.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Only the first page puts the full-screen status view into loading; later pages show
        // their progress in the load-more footer. Both views and the presenter are null-checked
        // before use.
        if (pageNumber == 1) {
            if (multiStatusView != null) {
                multiStatusView.showLoading();
            }
            if (mPresenter != null) {
                mPresenter.orderList(status, pageNumber);
            }
        }
        if (mPresenter != null) {
            mPresenter.orderList(status, pageNumber);
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void failure(String msg) {
        // This is the shared error path for every request. It hides the loading dialog, stops
        // both spinners, takes back a failed load-more page and leaves the status view loading no
        // longer.
        dismissLoading();
        if (loadingMore) {
            pageNumber--;
            loadingMore = false;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An empty adapter on page 1 shows the empty state, which offers a tap to retry. Otherwise
        // the rows already on screen stay visible.
        if (pageNumber == 1 && adapter.getItemCount() == 0) {
            multiStatusView.showEmpty();
        } else {
            multiStatusView.showContent();
        }
        toast(msg);
    }

    @Override
    public void orderListSuccess(OrderListResult orderListResult) {
        dismissLoading();
        // Clearing the flag on any completed request stops a later failure from lowering the page.
        loadingMore = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (pageNumber == 1) {
            // On the first page, a null or empty list clears any old rows and shows the empty
            // state; otherwise the new rows replace the old ones.
            if (orderListResult.getEntities() != null && orderListResult.getEntities().size() > 0) {
                multiStatusView.showContent();
                adapter.setData(orderListResult.getEntities());
            } else {
                adapter.setData(new ArrayList<>());
                multiStatusView.showEmpty();
            }
        } else {
            multiStatusView.showContent();
            // On later pages an empty list means the end was reached, so only a toast is shown and
            // pageNumber stays at the empty page. Any other list is appended.
            if (orderListResult.getEntities() != null && orderListResult.getEntities().size() == 0) {
                toast("后面没有了！");
            } else {
                adapter.addAll(orderListResult.getEntities());
            }
        }
    }

    @Override
    public void orderDetailSuccess(OrderResult orderResult) {
        dismissLoading();
        // An order with no invoice status yet goes to the invoice application screen.
        if (TextUtils.isEmpty(orderResult.getInvoiceStatus())) {
            /*
             * 暂无状态&标记 跳转到申请开片界面
             */
            AddInvoiceInfoActivity.toThisActivity(mAty, orderResult.getId());
        } else {
            switch (orderResult.getInvoiceStatus()) {
                case "0":
                    /*
                     * 审核中 跳转到审核页面
                     */
                    AddInvoiceResultActivity.toThisActivity(mAty, orderResult.getId(), 0, "未审核!", "");
                    break;
                case "1":
                    /*
                     * 已通过 跳转到审核页面
                     */
                    AddInvoiceResultActivity.toThisActivity(mAty, orderResult.getId(), 1, "已通过!", "");
                    break;
                case "-1":
                    /*
                     * 未通过的需要重新申请
                     */
                    AddInvoiceInfoActivity.toThisActivity(mAty, orderResult.getId());
                    break;
                // Any status other than empty, "0", "1" or "-1" opens nothing, though the loading
                // dialog was already dismissed above.
                default:
                    break;
            }
        }
    }

    @Override
    public void delOrderSuccess() {
        dismissLoading();
        toast("删除成功！");
        // The list reloads from page 1 so the removed order drops out and the pages shift to match
        // the server.
        pageNumber = 1;
        initData();
    }

    @Override
    public void cancelOrderSuccess() {
        dismissLoading();
        toast("取消成功！");
        pageNumber = 1;
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity reloads the current page, whatever the request or
        // result codes.
        initData();
    }
}
