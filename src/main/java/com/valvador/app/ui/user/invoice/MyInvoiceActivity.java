/*
 * Shows the user's invoices in a paged, pull-to-refresh list filtered by one of four tabs. Each
 * row can open its details, open a download link or ask to void the invoice. Tab clicks and the
 * refresh layout set status, pageNum and loadMode, then call doOperation, which requests one page
 * through getKaipiaoListApp. That request's callback reads loadMode to decide whether to replace
 * or append rows. A confirmed refund stores the row position in refundIndex, and on success that
 * row's status becomes "4" and the list is redrawn.
 */
package com.valvador.app.ui.user.invoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MyInvoice;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.CountDownUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.tv_invoicing)
    TextView tvInvoicing;
    @BindView(R.id.view_invoicing)
    View viewInvoicing;
    @BindView(R.id.tv_invoiced)
    TextView tvInvoiced;
    @BindView(R.id.view_invoiced)
    View viewInvoiced;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.view_reject)
    View viewReject;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Index of the selected tab, 0 to 3, in the same order as views and textViews.
     */
    private int viewPosition = 0;
    /**
     * Underlines and labels of the four tabs, built in the same order so that index i of each
     * array belongs to the same tab; setTextStatus reads both arrays.
     */
    private View[] views;
    private TextView[] textViews;

    private BaseQuickAdapter mAdapter;
    /**
     * Status filter sent with each list request: empty for the All tab, otherwise "0", "1" or "2".
     */
    private String status = "";
    /**
     * 1-based page to request next; reset to 1 on refresh or tab change, raised by one on
     * load-more, and lowered again if that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a reply shorter than this marks the end of the list.
     */
    private int pageSize = 10;
    /**
     * 0 means the next reply replaces the rows and sets the empty or finished state; 1 means the
     * reply is appended.
     */
    private int loadMode = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        views = new View[]{viewAll, viewInvoicing, viewInvoiced, viewReject};
        textViews = new TextView[]{tvAll, tvInvoicing, tvInvoiced, tvReject};
        // Highlights the All tab to match the initial empty status filter.
        setTextStatus(0);
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        // Each row returns its own position as view type, so a holder is only ever rebound to the
        // same position. convert does not stop a running countdown, so a shared type would carry
        // one row's countdown into another.
        mAdapter = new BaseQuickAdapter<MyInvoice, BaseViewHolder>(R.layout.item_invoice, list) {
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            protected void convert(BaseViewHolder helper, MyInvoice invoice) {
                helper.setText(R.id.tv_date, invoice.getInvoicedate());
                // A null or empty amount is shown as 0.00 instead of being passed to
                // formatDecimal.
                if (invoice.getCBhsje() != null && !invoice.getCBhsje().equals("")) {
                    helper.setText(R.id.tv_amount, "¥\t\t" + ToolUtil.formatDecimal(invoice.getCBhsje()));
                } else {
                    helper.setText(R.id.tv_amount, "¥\t\t0.00");
                }
                helper.setText(R.id.tv_title, invoice.getFapiaoName());
                // The nested course list appears only when there are two or more goods; with one
                // good, the row's title stands alone.
                if (invoice.getGoodsList().size() > 1) {
                    helper.setVisible(R.id.rv_course, true);
                    helper.setVisible(R.id.view_line, true);
                    initCourse(helper.getView(R.id.rv_course), invoice.getGoodsList());
                } else {
                    // setGone with false makes the view GONE; with true it makes it visible.
                    helper.setGone(R.id.rv_course, false);
                    helper.setGone(R.id.view_line, false);
                }
                // The operation bar is shown for every status except "4", which hides it again
                // below.
                helper.setGone(R.id.ll_operation, true);
                // A countdown helper bound to the refund button is created on every bind, but it
                // is only started for status "1".
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_refund), MyInvoiceActivity.this);
                // Any status other than "0", "1", "2" or "4" matches no case, so the state views
                // keep whatever the layout or an earlier bind left in them.
                switch (invoice.getStatus()) {
                    case "0":
                        //开票中
                        helper.setText(R.id.tv_state, "开票中");
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.blue2));
                        helper.setGone(R.id.tv_download, false);
                        helper.setGone(R.id.tv_refund, false);
                        break;
                    case "1":
                        //已完成
                        helper.setText(R.id.tv_state, "已完成");
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.c9));
                        helper.setVisible(R.id.tv_download, true);
                        helper.setGone(R.id.tv_refund, true);
                        // A canRefund of 1 colours the button orange; any other value greys it.
                        // The button stays clickable either way, and the click handler then only
                        // shows a notice.
                        if (invoice.getCanRefund() == 1) {
                            helper.setBackgroundColor(R.id.tv_refund, ContextCompat.getColor(mContext, R.color.dark_orange));
                        } else {
                            helper.setBackgroundColor(R.id.tv_refund, ContextCompat.getColor(mContext, R.color.c9));
                        }
                        // Counts down to getExpires(). Each tick rewrites the button as days plus
                        // h:m:s, and at the end the button is hidden, so an expired window leaves
                        // no refund option.
                        countDownUtils.start(invoice.getExpires(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hours, String minute, String second) {
                                helper.setText(R.id.tv_refund, "退票\t\t" + day + "天" + "\t\t" + hours + ":" + minute + ":" + second);
                            }

                            @Override
                            public void onFinish() {
                                helper.setGone(R.id.tv_refund, false);
                            }
                        });
                        break;
                    case "2":
                        //被驳回
                        helper.setText(R.id.tv_state, "被驳回");
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.dark_orange));
                        helper.setGone(R.id.tv_download, false);
                        helper.setGone(R.id.tv_refund, false);
                        break;
                    case "4":
                        //已作废
                        helper.setText(R.id.tv_state, "已作废");
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.c9));
                        // A voided invoice hides the operation bar that was shown above.
                        helper.setGone(R.id.ll_operation, false);
                        break;
                }
                // Registered on every bind so that the item-child listener set up in initListener
                // receives these clicks.
                helper.addOnClickListener(R.id.tv_query);
                helper.addOnClickListener(R.id.tv_download);
                helper.addOnClickListener(R.id.tv_refund);

            }
        };
        rvInvoice.setLayoutManager(new LinearLayoutManager(mContext));
        rvInvoice.setAdapter(mAdapter);
    }

    /**
     * Fills a row's nested list with each good's course name and price; a new adapter is set every
     * time the row binds.
     */
    private void initCourse(RecyclerView rvCourse, List<MyInvoice.GoodsListBean> list) {
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<MyInvoice.GoodsListBean, BaseViewHolder>(R.layout.item_invoice_course, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyInvoice.GoodsListBean bean) {
                helper.setText(R.id.tv_course_name, bean.getCourseName());
                helper.setText(R.id.tv_price, "¥\t\t" + bean.getCoursePrice());
            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Routes a row's child clicks by view id; position indexes the adapter's current data.
        rvInvoice.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyInvoice bean = (MyInvoice) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_query:
                        //查询详情
                        String data = bean.toString();
                        // Sends the invoice as its toString text under the key "invoice_data".
                        mIntent.putExtra("invoice_data", data);
                        startActivity(mIntent, InvoiceStatusActivity.class);
                        break;
                    case R.id.tv_download:
                        //下载
                        if (bean.getUrl().equals("")) {
                            toast("暂无下载链接");
                        } else {
                            Uri uri = Uri.parse(bean.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                        break;
                    case R.id.tv_refund:
                        // Saved before the dialog opens so that kaipiaoRefund's success handler
                        // knows which row to mark as voided.
                        refundIndex = position;
                        String msg = "";
                        // Both the message and the confirm action depend on canRefund. Only a
                        // value of 1 offers the free void and makes confirm call kaipiaoRefund;
                        // otherwise confirm just closes the dialog.
                        if (bean.getCanRefund() == 1) {
                            msg = "您有一次发票免费作废修改的机会，是否继续？";
                        } else {
                            msg = "发票无法多次修改，若急需修改请联系客服";
                        }
                        new AlertDialog.Builder(mContext)
                                .setMsg(msg)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (bean.getCanRefund() == 1) {
                                            kaipiaoRefund(bean.getId());
                                        }
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page in append mode. If it fails, onError steps
                // pageNum back, so the next pull asks for the same page again.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getKaipiaoListApp();
    }

    /**
     * Each tab stores its index, sets its status filter, resets to page 1 in replace mode, shows
     * the loading state and requests the first page.
     */
    @OnClick({R.id.tv_all, R.id.tv_invoicing, R.id.tv_invoiced, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                //全部
                viewPosition = 0;
                setTextStatus(viewPosition);
                status = "";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_invoicing:
                //开票中
                viewPosition = 1;
                setTextStatus(viewPosition);
                status = "0";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_invoiced:
                //已开票
                viewPosition = 2;
                setTextStatus(viewPosition);
                status = "1";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_reject:
                //被驳回
                viewPosition = 3;
                setTextStatus(viewPosition);
                status = "2";
                pageNum = 1;
                loadMode = 0;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
        }
    }

    /**
     * Highlights the selected tab with bold text, colour c16 and a visible underline, and resets
     * the other three; a value outside 0 to 3 highlights none.
     */
    private void setTextStatus(int selected) {
        for (int i = 0; i < views.length; ++i) {
            if (selected == i) {
                views[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.c16));
                textViews[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                views[i].setVisibility(View.INVISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.c9));
                textViews[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Rows handed to the adapter when it is created; setNewData swaps in the reply list, so
     * kaipiaoRefund reads the rows back from the adapter.
     */
    private List<MyInvoice> list;
    /**
     * Adapter position of the row whose refund was last confirmed.
     */
    private int refundIndex = 0;

    /**
     * Requests page pageNum of pageSize rows for the current status filter.
     */
    private void getKaipiaoListApp() {
        APIUtils.getInstance().getKaipiaoListApp(mContext
                , pageNum, pageSize
                , status
                , new RxObserver<List<MyInvoice>>(mContext) {
            @Override
            public void onSuccess(List<MyInvoice> lists, String msg) {
                // In replace mode, an empty reply shows the empty state and a non-empty one shows
                // the list; for example, the "0" tab with no invoices shows empty.
                if (loadMode == 0) {
                    if (lists.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(lists);
                } else {
                    mAdapter.addData(lists);
                }
                // With pageSize 10, a reply of 7 rows turns off further load-more. A reply of
                // exactly 10 turns it back on, and an empty next page then ends it.
                if (lists.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only a failed load-more of page 2 or later is rolled back; for example, pageNum
                // 3 becomes 2, so the next pull asks for page 3 again.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the refresh or load-more indicator as the request ends.
                showRefreshHide(refreshLayout);
            }
        });
    }

    public void kaipiaoRefund(String id) {
        APIUtils2.getInstance().kaipiaoRefund(mContext,
                id,
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData data, String msg) {
                        // Changes only the local row: status "4" makes the redraw show it as
                        // voided without reloading the page.
                        list = mAdapter.getData();
                        list.get(refundIndex).setStatus("4");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showError(code, msg);
                    }
                });

    }
}
