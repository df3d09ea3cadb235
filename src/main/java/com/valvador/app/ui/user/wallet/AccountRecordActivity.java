/*
 * Shows the account record list with pull-to-refresh and paged load-more. The refresh and
 * load-more listeners set pageNum and loadMode and then call doOperation, which requests one page
 * through getCoinDetail. The callback reads loadMode to decide whether the page replaces the list
 * or is appended. It also compares the page's size with pageSize to decide whether more pages may
 * exist. Tapping a row opens RecordInfoActivity with that record.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AccountRecord;
import com.valvador.app.data.APIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordActivity extends BaseActivity {

    @BindView(R.id.rv_account_record)
    RecyclerView rvAccountRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Backs the adapter at first; setNewData later swaps in each refreshed page.
     */
    private List<AccountRecord> mList;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means the next response replaces the list and 1 means it is appended; the listeners set it
     * just before each request, and the callback reads it when the response arrives.
     */
    private int loadMode = 0;
    private BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_account_record;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        mList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<AccountRecord, BaseViewHolder>(R.layout.item_account_record, mList) {
            @Override
            protected void convert(BaseViewHolder holder, AccountRecord item) {
                String type = item.getType();
                // Record title by type index
                String[] profit = {"未知", "课程收入", "分销收入", "提现支出", "充值", "消费支出", "报名支出", "报名退款"};
                // Types 1, 2, 4 and 7 count as income. For type 2, for example, the title is the
                // income prefix plus profit[2], the amount gets a plus sign and a blue colour, and
                // the state badge is hidden.
                if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("7")) {
                    holder.setText(R.id.tv_record_title, "[收入]" + profit[Integer.valueOf(type)]);
                    holder.setText(R.id.tv_amount, "+" + ToolUtil.formatDecimal(item.getAmount()));
                    holder.getView(R.id.tv_state).setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_amount, getResources().getColor(R.color.blue));
                } else if (type.equals("3") || type.equals("5") || type.equals("6")) {
                    holder.setText(R.id.tv_record_title, "[支出]" + profit[Integer.valueOf(type)]);
                    holder.setText(R.id.tv_amount, "-" + ToolUtil.formatDecimal(item.getAmount()));
                    holder.setTextColor(R.id.tv_amount, getResources().getColor(R.color.dark_orange));
                    holder.setVisible(R.id.tv_state, true);
                    // The badge's background and text are picked from withdraw status 1, 2 or 3;
                    // any other status goes to the last branch.
                    if (item.getWithdrawStatus().equals("1")) {
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_blue_10dp);
                        holder.setText(R.id.tv_state, "审核中");
                    } else if (item.getWithdrawStatus().equals("2")) {
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_grey_13dp);
                        holder.setText(R.id.tv_state, "已通过");
                    } else if (item.getWithdrawStatus().equals("3")) {
                        holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_dark_orange_8dp);
                        holder.setText(R.id.tv_state, "已驳回");
                    } else {
                        holder.setGone(R.id.tv_state, false);
                    }
                }

                // Shows the first ten characters of the creation time, so createTime must hold at
                // least ten characters or substring throws.
                holder.setText(R.id.tv_date, item.getCreateTime().substring(0, 10));
                holder.setText(R.id.tv_balance, "余额：" + ToolUtil.formatDecimal(item.getCurrentBalance()));
            }
        };
        rvAccountRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccountRecord.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountRecord record = (AccountRecord) mAdapter.getItem(position);
                mIntent.putExtra("key_record_info", record);
                startActivity(mIntent, RecordInfoActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and replaces the list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it, for example from 2 to 3.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getCoinDetail();
    }

    private void getCoinDetail() {
        APIUtils.getInstance().getCoinDetail(mContext, pageNum, pageSize, new RxObserver<List<AccountRecord>>(mContext) {
            @Override
            public void onSuccess(List<AccountRecord> data, String msg) {
                // On a refresh, an empty page switches the status view to its empty state;
                // otherwise the list is shown.
                if (loadMode == 0) {
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }

                // A short page means the end. With pageSize 10, a page of 7 records turns off
                // load-more, while a full page of 10 re-enables it, even after an earlier page had
                // hit the end.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Undoes the earlier increment so the next load-more asks for the same page again.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(errorCode, msg, loadMode, multiStatusLayout);
            }

            // Also ends the refresh layout's refresh or load-more animation whenever the observer
            // hides its progress.
            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

}
