/*
 * Lists exam subjects in a recycler view, optionally filtered by a pass status given as an
 * argument. initView sets up the list and registers a receiver for the learn-change broadcast.
 * initData asks the presenter for the current page, and the success callback fills the adapter and
 * toggles the empty placeholder. The receiver reloads from page one and is unregistered in
 * onDestroy.
 */
package com.valvador.ericsson.mvp.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.ExamCenterAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.mvp.exam.contract.ExamCenterContract;
import com.valvador.ericsson.mvp.exam.presenter.ExamCenterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamCenterFragment extends SimpleMvpFragment<ExamCenterPresenter> implements ExamCenterContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    ExamCenterAdapter examCenterAdapter;

    /**
     * Null means no filter; 0 keeps subjects whose examPassed is not 1, and 1 keeps only those
     * equal to 1.
     */
    private Integer status;
    private InfoChangeReceiver infoChangeReceiver;
    Unbinder unbinder;

    /**
     * Pass -1 for an unfiltered list; initView turns that value into null.
     */
    public static ExamCenterFragment newInstance(int status) {
        ExamCenterFragment examCenterFragment = new ExamCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        examCenterFragment.setArguments(bundle);
        return examCenterFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exam_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to -1 when the key is absent, which also maps to no filter.
            status = getArguments().getInt("status", -1);
            if (status == -1) {
                status = null;
            }
        }

        examCenterAdapter = new ExamCenterAdapter(mAty, new ArrayList<>(), R.layout.item_exam_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.setAdapter(examCenterAdapter);
        // Only filtered lists get this prompt text; unfiltered ones keep the text from the layout.
        if (status != null) {
            tvPrompt.setText("啥都没有(-_-)");
        }
        if (examCenterAdapter.getItemCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("learn_change");
        infoChangeReceiver = new InfoChangeReceiver();

        multiStatusView.showContent();

        // Registered on the host activity, so it must be unregistered there; onDestroy does this.
        mAty.registerReceiver(infoChangeReceiver, intentFilter);
    }

    @Override
    public void initData() {
        super.initData();
        // pageNumber comes from the base class; the receiver resets it to 1 before it refetches.
        mPresenter.getExamCombos(pageNumber);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void getExamCombosSuccess(List<LearnSubjectResult> learnSubjectResults) {
        dismissLoading();
        multiStatusView.showContent();
        // Without a filter the adapter's data is replaced. With a filter, the data is cleared and
        // only matching items are added.
        if (status == null) {
            examCenterAdapter.setData(learnSubjectResults);
        } else {
            examCenterAdapter.setData(new ArrayList<>());
            for (LearnSubjectResult learnSubjectResult : learnSubjectResults) {
                // Status values other than 0 or 1 add nothing, which leaves the list empty.
                switch (status) {
                    case 0:
                        if (learnSubjectResult.getExamPassed() != 1) {
                            examCenterAdapter.add(learnSubjectResult);
                        }
                        break;
                    case 1:
                        if (learnSubjectResult.getExamPassed() == 1) {
                            examCenterAdapter.add(learnSubjectResult);
                        }
                        break;
                }
            }
        }

        // The placeholder shows whenever the response or the filter leaves no items.
        rlEmpty.setVisibility(examCenterAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver is null if initView never ran.
        if (infoChangeReceiver != null) {
            mAty.unregisterReceiver(infoChangeReceiver);
        }
    }

    /**
     * Failures show a message and stop the loading indicator but leave the current list unchanged.
     */
    @Override
    public void failure(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    protected ExamCenterPresenter createPresenter() {
        return new ExamCenterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
         // The binding is kept so onDestroyView can release the views.
         unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * @describe 收到学习信息变化广播后从第一页重新加载、
     */
    private class InfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No reload is attempted while there is no presenter.
            if (mPresenter != null) {
                pageNumber = 1;
                mPresenter.getExamCombos(pageNumber);
            }
        }
    }
}
