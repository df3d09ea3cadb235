/*
 * Base activity for a paged list with pull-to-refresh and load-more. Refresh resets pageNumber to
 * 1, and load-more increments it and sets loadingMore; both then call initData to fetch that page.
 * Subclasses end each load with complete or failure. failure undoes the increment, so the next
 * load-more asks for the same page again.
 */
package com.valvador.ericsson.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SimpleRecyclerActivity<T extends SimpleMvpPresenter> extends SimpleMvpActivity<T> {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    protected MultiStatusView multiStatusView;
    @BindView(R.id.simpleTitleBar)
    protected SimpleTitleBar simpleTitleBar;

    protected int pageSize = 20;
    protected int pageNumber = 1;
    /**
     * True only while a load-more request is outstanding, so failure knows whether pageNumber was
     * advanced.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_recycler;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The subclass's views and title bar are set up before initBaseAdapter sets the layout
        // manager and asks for the adapter.
        initView();
        initTopBar();
        initBaseAdapter();
    }

    private void closeSmartRefresh() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void failure(String msg) {
        // Example: a failed load-more of page 3 sets pageNumber back to 2, so the next load-more
        // asks for page 3 again. A failed refresh leaves pageNumber at 1.
        if (loadingMore) {
            pageNumber--;
            loadingMore = false;
        }
        dismissLoading();
        closeSmartRefresh();
    }

    public void complete() {
        loadingMore = false;
        // Switches the status view to content whatever number of items arrived.
        multiStatusView.showContent();
        dismissLoading();
        closeSmartRefresh();
    }

    public abstract void initView();

    public abstract void initTopBar();

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            loadingMore = false;
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            loadingMore = true;
            initData();
        });
        // Tapping the empty or error view retries with pageNumber and loadingMore left as they
        // are.
        multiStatusView.setEmptyClickListener(v -> initData());
        multiStatusView.setErrorClickListener(view -> initData());
    }

    protected void initBaseAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
        // Runs after the layout manager and decoration are in place, so subclasses only need to
        // supply the adapter.
        initAdapter();
    }

    public abstract void initAdapter();

}
