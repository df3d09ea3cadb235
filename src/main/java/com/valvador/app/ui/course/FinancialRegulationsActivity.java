/*
 * Shows a paged list of financial regulation documents fetched through APIUtils.getFinance, with
 * pull-to-refresh, load-more and a search screen that supplies filters. Refresh, load-more and a
 * returned search result each set loadMode and pageNum and then call doOperation, which runs
 * getFinance. The response callback reads those same fields to decide whether to replace or append
 * rows and whether more pages remain. The filter fields start empty and change only when a search
 * result comes back. Tapping a row opens SystemInformActivity with that item's id.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Finance;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.search.FinancialSearchActivity;
import com.valvador.app.ui.user.SystemInformActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FinancialRegulationsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_financial_regulations)
    RecyclerView rvFinancialRegulations;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Search filters sent with every request; they all start as empty strings and are overwritten
     * together when a search result arrives in onActivityResult.
     */
    private String endTime = "";
    private String provinceCode = "";
    private String releaseUnitlike = "";
    private String startTime = "";
    private String titlelike = "";
    /**
     * Page index that starts at 1; refresh and search reset it to 1, load-more advances it, and a
     * failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Also serves as the end-of-list test: a response with fewer rows than this stops further
     * load-more.
     */
    private int pageSize = 10;
    private BaseQuickAdapter mAdapter;
    /**
     * The response callback reads this when the response arrives, not when the request was sent,
     * so it must be set before doOperation is called.
     */
    private int loadMode = 0; // 0 刷新 1 加载

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through FinancialRegulationsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View v) {
        addMultiStatusView(R.id.multi_status_layout);
        // The row adapter starts with an empty list, and getFinance later replaces or extends its
        // data.
        mAdapter = new BaseQuickAdapter<Finance, BaseViewHolder>(R.layout.item_financial_regulations, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Finance item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_units, "发文单位\t\t" + item.getReleaseUnit());
                // Only the first ten characters of the release time are shown. A null or empty
                // value clears the date view.
                if (item.getReleaseTime() != null && !item.getReleaseTime().equals("")) {
                    helper.setText(R.id.tv_date, "发布时间\t\t" + item.getReleaseTime().substring(0, 10));
                } else {
                    helper.setText(R.id.tv_date, "");
                }
            }
        };
        rvFinancialRegulations.setLayoutManager(new LinearLayoutManager(this));
        rvFinancialRegulations.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1012 must match the check in onActivityResult, which is where the
                // search filters come back.
                startActivityForResult(FinancialSearchActivity.class, 1012);
            }
        });
        rvFinancialRegulations.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id and the type tag finance are put on mIntent before
                // SystemInformActivity is started with it.
                String id = ((Finance) adapter.getItem(position)).getId();
                mIntent.putExtra("web_view_id", id);
                mIntent.putExtra("intent_type", "finance");
                startActivity(mIntent, SystemInformActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh discards the current rows: mode 0 makes the callback call setNewData,
                // and page 1 restarts paging.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page first and onError undoes it, so if page 3 fails
                // pageNum returns to 2 and the next load-more asks for page 3 again.
                loadMode = 1;
                pageNum += 1;
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getFinance();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_financial_regulations;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1012) {
                // A result without data leaves the filters and the list unchanged.
                if (data != null) {
                    titlelike = data.getStringExtra("title");
                    releaseUnitlike = data.getStringExtra("unit");
                    provinceCode = data.getStringExtra("provinceCode");
                    startTime = data.getStringExtra("startDate");
                    endTime = data.getStringExtra("endDate");
                    // A new search restarts from page 1 and replaces the rows, the same as a
                    // pull-to-refresh.
                    loadMode = 0;
                    pageNum = 1;
                    doOperation(mContext);
                }
            }
        }
    }

    /**
     * 查询财经法规
     */
    private void getFinance() {
        APIUtils.getInstance().getFinance(mContext, endTime, pageNum, pageSize, provinceCode, releaseUnitlike, startTime, titlelike, new RxObserver<List<Finance>>(mContext) {
            @Override
            public void onSuccess(List<Finance> data, String msg) {
                // In refresh mode the status view shows empty for zero rows and finished
                // otherwise, and the list is replaced; in load mode the rows are appended and the
                // status view is left as it is.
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
                // With pageSize 10, a page of 7 rows marks the list as having no more data, while
                // a full page of 10 clears that mark so load-more works again after a refresh.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only load-more incremented pageNum, so only that mode is rolled back; showError
                // also receives loadMode.
                if (loadMode == 1) {
                    pageNum -= 1;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Besides the observer's own progress handling, the refresh layout is passed to
                // showRefreshHide here.
                showRefreshHide(refreshLayout);
            }
        });
    }
}
