/*
 * Shows the help center as one list. initData asks the presenter for the entries, and
 * helpCenterSuccess puts them into the adapter. Tapping an entry opens its URL in WebViewActivity
 * with no title. Load-more is switched off in initAdapter, while the page branching follows the
 * same pattern as the other list screens.
 */
package com.valvador.ericsson.mvp.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.HelpCenterAdapter;
import com.valvador.ericsson.base.SimpleRecyclerActivity;
import com.valvador.ericsson.entity.HelpCenterResult;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.valvador.ericsson.mvp.mine.contract.HelpCenterContract;
import com.valvador.ericsson.mvp.mine.presenter.HelpCenterPresenter;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

public class HelpCenterActivity extends SimpleRecyclerActivity<HelpCenterPresenter> implements HelpCenterContract.View {

    private HelpCenterAdapter helpCenterAdapter;

    @Override
    public void initTopBar() {
        simpleTitleBar.setTitle("帮助中心");
    }

    @Override
    public void initAdapter() {
        // Help entries reuse the message row layout item_ericsson_message.
        helpCenterAdapter = new HelpCenterAdapter(mAty, new ArrayList<>(), R.layout.item_ericsson_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(helpCenterAdapter);
        helpCenterAdapter.setOnItemClickListener((view, data, position) -> {
            // The adapter returns a plain object, so it is cast back to the content type used to
            // fill the list.
            HelpCenterResult.ContentBean contentBean = (HelpCenterResult.ContentBean) data;
            WebViewActivity.toThisActivity(mAty, contentBean.getUrl(), null);
        });
        // Turns off load-more on the refresh layout, so the user cannot ask for further pages from
        // the list's end.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.helpCenter();
    }

    @Override
    public void initView() {
        // The loading state shows until helpCenterSuccess switches to content or to the empty
        // view.
        multiStatusView.showLoading();
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void helpCenterSuccess(HelpCenterResult helpCenterResult) {
        complete();
        multiStatusView.showContent();
        // On page 1, entries replace whatever the adapter held, and a null or empty list switches
        // to the empty view.
        if (pageNumber == 1) {
            if (helpCenterResult.getContent() != null && helpCenterResult.getContent().size() > 0) {
                helpCenterAdapter.setData(helpCenterResult.getContent());
            } else {
                multiStatusView.showEmpty();
            }
        } else {
            // Later pages are appended; a non-null empty list only shows a "nothing further"
            // toast.
            if (helpCenterResult.getContent() != null && helpCenterResult.getContent().size() == 0) {
                toast("后面没有了！");
            } else {
                helpCenterAdapter.addAll(helpCenterResult.getContent());
            }
        }
    }

}
