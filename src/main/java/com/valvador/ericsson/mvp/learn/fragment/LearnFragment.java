/*
 * Shows the user's learn subjects in a list split into three tabs: all, not passed and passed. It
 * also shows an empty-state prompt. initView builds the tab arrays, the adapter and the three
 * lists, registers a receiver for the "learn_change" broadcast and shows loading. initData asks
 * the presenter for page pageNumber, and the presenter answers through getExamCombosSuccess or
 * failure. The success callback replaces the all list and sorts results into passed and
 * not-passed, then instructSwitch puts the current tab's list into the adapter and updates the tab
 * styles and the empty view. Pull-to-refresh and the broadcast both reset pageNumber to 1 and
 * fetch again; the receiver is unregistered in onDestroy.
 */
package com.valvador.ericsson.mvp.learn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.adapter.LearnSubjectAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.mvp.exam.contract.ExamCenterContract;
import com.valvador.ericsson.mvp.learn.presenter.LearnPresenter;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends SimpleMvpFragment<LearnPresenter> implements ExamCenterContract.View {

    @BindView(R2.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R2.id.multiStatusView)
    MultiStatusView multiStatusView;
    @BindView(R2.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.rl_content)
    LinearLayout rlContent;

    private LearnSubjectAdapter learnSubjectAdapter;
    Unbinder unbinder;
    /**
     * Both arrays are indexed by tab number: 0 all, 1 not passed, 2 passed.
     */
    View[] instructViews;
    TextView[] textViews;
    /**
     * Selected tab, 0 to 2; onViewClicked sets it from the tapped view's tag.
     */
    private int index = 0;
    /**
     * Replaced by the presenter's list on every success rather than appended to.
     */
    private List<LearnSubjectResult> allResults;
    /**
     * Filled in getExamCombosSuccess and emptied only when pageNumber is 1.
     */
    private List<LearnSubjectResult> passResults;
    private List<LearnSubjectResult> notPassResults;

    @Override
    protected LearnPresenter createPresenter() {
        return new LearnPresenter();
    }


    public static LearnFragment newInstance() {
        LearnFragment learnFragment = new LearnFragment();
        Bundle bundle = new Bundle();
        learnFragment.setArguments(bundle);
        return learnFragment;
    }

    /**
     * Both refresh indicators are stopped so a failed pull does not leave a spinner running; the
     * content view is shown rather than an error state, and the message is toasted.
     */
    @Override
    public void failure(String msg) {
        dismissLoading();
        srlRefreshLayout.finishLoadMore();
        srlRefreshLayout.finishRefresh();
        multiStatusView.showContent();
        toast(msg);
    }

    /**
     * 获取布局id
     * Get the layout id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ericsson_learn;
    }

    /**
     * Left empty; loading is started from initData instead.
     */
    @Override
    public void fetchData() {

    }

    /**
     * 视图创建完毕
     *
     * @param arg 参数
     */
    @Override
    public void initView(Bundle arg) {
        super.initView(arg);

        // The array order must match the tab index values, because instructSwitch highlights the
        // entry whose position equals index.
        textViews = new TextView[]{(TextView) vById(R.id.tv_all), (TextView) vById(R.id.tv_not_pass), (TextView) vById(R.id.tv_pass)};
        instructViews = new View[]{vById(R.id.v_all_instruct), vById(R.id.v_not_pass_instruct), vById(R.id.v_pass_instruct)};

        learnSubjectAdapter = new LearnSubjectAdapter(mAty, new ArrayList<>(), R.layout.item_learn_subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.setAdapter(learnSubjectAdapter);

        allResults = new ArrayList<>();
        passResults = new ArrayList<>();
        notPassResults = new ArrayList<>();

        // Runs before any data arrives: index is 0 and allResults is empty, so the empty view
        // shows with the purchase prompt.
        instructSwitch();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("learn_change");
        infoChangeReceiver = new InfoChangeReceiver();
        // Registered on the host activity, so onDestroy must unregister it through the same
        // activity.
        mAty.registerReceiver(infoChangeReceiver, intentFilter);

        // Loading stays on until getExamCombosSuccess or failure calls showContent; failure also
        // shows a toast.
        multiStatusView.showLoading();
    }

    @Override
    public void initData() {
        super.initData();

        if (mPresenter != null) {
            mPresenter.getExamCombos(pageNumber);
        }
    }

    @OnClick({R2.id.tv_all, R2.id.tv_not_pass, R2.id.tv_pass})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The tag is turned into text and parsed, so each tab's tag must read "0", "1" or "2"; a
        // null tag becomes "null" and parseInt throws NumberFormatException.
        if (i == R.id.tv_all || i == R.id.tv_not_pass || i == R.id.tv_pass) {
            Object o = view.getTag();
            index = Integer.parseInt("" + o);
        }
        // Stops any running refresh or load-more animation when the tab changes.
        srlRefreshLayout.finishLoadMore();
        srlRefreshLayout.finishRefresh();

        instructSwitch();
    }

    private void instructSwitch() {
        // Example: with index 1, the not-passed label turns bold and black and its underline
        // shows, while the other two go to default weight, grey and hidden.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(mAty, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }
        // Only the all tab offers the buy link; the other tabs show a plain message. An index
        // outside 0 to 2 matches no case and leaves the adapter's previous data.
        switch (index) {
            case 0:
                tvPrompt.setText("你还未购买套餐，去");
                tvBuy.setText(" 购买吧");
                tvBuy.setVisibility(View.VISIBLE);

                learnSubjectAdapter.setData(allResults);
                break;
            case 1:
                tvPrompt.setText("啥都没有(-_-)");
                tvBuy.setVisibility(View.GONE);

                learnSubjectAdapter.setData(notPassResults);
                break;
            case 2:
                tvPrompt.setText("啥都没有(-_-)");
                tvBuy.setVisibility(View.GONE);

                learnSubjectAdapter.setData(passResults);
                break;
        }
        // The empty view depends on the adapter's count after the new list is set, so it follows
        // the selected tab.
        rlEmpty.setVisibility(learnSubjectAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Load more never asks for another page; it toasts and ends the animation.
        srlRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            toast("后面没有了！");
            srlRefreshLayout.finishLoadMore();
        });
        srlRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Resetting to page 1 makes getExamCombosSuccess clear the old lists before filling
            // them.
            pageNumber = 1;
            initData();
        });
    }

    @OnClick(R2.id.tv_buy)
    public void onViewClicked() {
        ((MainActivity) mAty).switchFragment(1);
    }

    @Override
    public void getExamCombosSuccess(List<LearnSubjectResult> results) {
        dismissLoading();
        multiStatusView.showContent();
        // An empty first page hides the tab bar; a non-empty first page shows it again.
        if (pageNumber == 1 && results.size() == 0) {
            vById(R.id.ll_tab).setVisibility(View.GONE);
        } else if (pageNumber == 1) {
            vById(R.id.ll_tab).setVisibility(View.VISIBLE);
        }
        // Old entries are cleared only for page 1; for later pages the passed and not-passed lists
        // keep growing while allResults is swapped for the new list.
        if (pageNumber == 1) {
            allResults.clear();
            notPassResults.clear();
            passResults.clear();
        }
        allResults = results;

        srlRefreshLayout.finishLoadMore();
        srlRefreshLayout.finishRefresh();

        for (LearnSubjectResult result : results) {
            // Only the value 1 counts as passed, and any other value goes to not-passed. Example:
            // three results with flags 1, 0 and 1 give passed 2, not-passed 1 and all 3.
            if (result.getExamPassed() == 1) {
                passResults.add(result);
            } else {
                notPassResults.add(result);
            }
        }
        // Redraws whichever tab is selected, so the user stays on the same tab after a reload.
        instructSwitch();
    }

    private InfoChangeReceiver infoChangeReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView registered the receiver.
        if (infoChangeReceiver != null) {
            mAty.unregisterReceiver(infoChangeReceiver);
        }
    }

    private class InfoChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mPresenter != null) {
                // A broadcast reloads page 1 with no loading screen; the result arrives through
                // the same success or failure callback.
                pageNumber = 1;
                mPresenter.getExamCombos(pageNumber);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates; visibility changes start no loading here.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
