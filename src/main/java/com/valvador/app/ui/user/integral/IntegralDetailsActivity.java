/*
 * Shows a paged list of score records, filtered to all, income or expense entries. A
 * SmartRefreshLayout provides pull-to-refresh and load-more, and a MultiStatusView shows the
 * loading, empty and error states. Tab clicks, refresh and load-more all set the shared type,
 * pageNum and loadMode fields, then call doOperation, which passes them to getScore. The response
 * callback reads loadMode to choose between replacing and appending the list. It compares the item
 * count with pageSize to decide whether more pages remain. initView builds the arrays that
 * setTextStatus walks, so it must run before any tab styling.
 */
package com.valvador.app.ui.user.integral;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ScoreDetailed;
import com.valvador.app.data.APIUtils;
import com.valvador.app.status.IntegralTypeStatus;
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

public class IntegralDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_current_integral)
    TextView tvCurrentIntegral;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.rv_integral_details)
    RecyclerView rvIntegralDetails;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_income)
    View viewIncome;
    @BindView(R.id.view_expend)
    View viewExpend;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * Raw-typed reference to the anonymous adapter built in initView; it holds ScoreDetailed
     * items.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Parallel arrays indexed 0 all, 1 income, 2 expense: views holds the underline indicators and
     * textViews the tab labels.
     */
    private View[] views;
    private TextView[] textViews;

    /**
     * Filter sent with each request: empty for the all tab, "0" for income and "1" for expense,
     * matching the item types 0 and 1 that convert renders with plus and minus.
     */
    private String type = "";

    /**
     * pageNum is 1-based; pageSize is also the threshold below which a returned page counts as the
     * last one.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 0 replaces the list (first page, refresh or tab change); 1 appends a further page.
     */
    private int loadMode = 0;


    private int viewPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        views = new View[]{viewAll, viewIncome, viewExpend};
        textViews = new TextView[]{tvAll, tvIncome, tvExpend};
        setTextStatus(0);
        // The balance comes from the launching intent's "current_score" extra and is shown as
        // given; a missing extra yields null, which the TextView shows as empty text.
        String cureentIntegral = getIntent().getStringExtra("current_score");
        tvCurrentIntegral.setText(cureentIntegral);
        mAdapter = new BaseQuickAdapter<ScoreDetailed, BaseViewHolder>(R.layout.item_integral, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder helper, ScoreDetailed item) {
                // Type 0 renders as "+score" in blue and type 1 as "-score" in dark orange; any
                // other type leaves the count text and colour untouched.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_count, "+" + item.getScore());
                    helper.setTextColor(R.id.tv_count, getResources().getColor(R.color.blue));
                } else if (item.getType() == 1) {
                    helper.setText(R.id.tv_count, "-" + item.getScore());
                    helper.setTextColor(R.id.tv_count, getResources().getColor(R.color.dark_orange));
                }
                // The source column shows the text IntegralTypeStatus maps to the item's source
                // code.
                helper.setText(R.id.tv_source, IntegralTypeStatus.of(item.getSource()).status);
                helper.setText(R.id.tv_date, item.getFmtTime());
            }
        };
        rvIntegralDetails.setLayoutManager(new LinearLayoutManager(mContext));
        rvIntegralDetails.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 in replace mode, whatever page the list had
                // reached.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request; onError steps it back if that page
                // fails.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });

        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View v) {
                // Retry from the status view reuses the current type, page and mode as they stand.
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getScore(type);
    }

    private void getScore(String type) {
        APIUtils.getInstance().getScore(mContext, pageNum, pageSize, type, new RxObserver<List<ScoreDetailed>>(mContext) {
            @Override
            public void onSuccess(List<ScoreDetailed> scoreDetailedList, String s) {
                // In replace mode an empty page switches the status view to its empty state,
                // otherwise to the finished state showing the list.
                if (loadMode == 0) {
                    if (scoreDetailedList.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(scoreDetailedList);
                } else {
                    mAdapter.addData(scoreDetailedList);
                }
                // A short page ends paging: 7 items with pageSize 10 disables further load-more,
                // while exactly 10 re-enables it, so a final page of exactly 10 leads to one more
                // request that returns fewer.
                if (scoreDetailedList.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Undoing the increment lets the next load-more ask for the same page again: a
                // failed page 3 leaves pageNum at 2, so the next pull requests 3.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Besides the base progress handling, this stops the refresh layout's refresh or
                // load-more indicator when the request ends.
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    @OnClick({R.id.tv_income, R.id.tv_expend, R.id.tv_all})
    public void onViewClicked(View view) {
        // Each tab sets its filter, restarts from page 1 in replace mode and shows the loading
        // state before requesting.
        switch (view.getId()) {
            case R.id.tv_income:
                viewPosition = 1;
                setTextStatus(1);
                type = "0";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_expend:
                viewPosition = 2;
                setTextStatus(2);
                type = "1";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
            case R.id.tv_all:
                viewPosition = 0;
                setTextStatus(0);
                type = "";
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                doOperation(mContext);
                break;
        }
    }

    /**
     * The selected index gets a visible indicator and a black 20sp bold label; the others get an
     * INVISIBLE indicator, which keeps its layout space, and a 17sp regular label in colour c3.
     */
    private void setTextStatus(int select) {
        for (int i = 0; i < views.length; i++) {
            if (select == i) {
                views[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.black));
                textViews[i].setTextSize(20);
                textViews[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                views[i].setVisibility(View.INVISIBLE);
                textViews[i].setTextColor(getResources().getColor(R.color.c3));
                textViews[i].setTextSize(17);
                textViews[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
