/*
 * Lists a student's record changes. The first load and each pull-to-refresh request them through
 * APIUtils and place them in a vertical RecyclerView, one row per change showing its item, time,
 * and before and after values. initView creates the adapter over a field list before any request
 * is made. The observer's callbacks switch the MultiStatusView between its empty, finished and
 * error states and end the refresh animation. The @BindView fields are filled by
 * StudentChangeFragment_ViewBinding.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.RecordChange;
import com.valvador.app.data.APIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StudentChangeFragment extends BaseFragment {
    @BindView(R.id.rv_student_change)
    RecyclerView rvStudentChange;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * Initial backing list for the adapter. setNewData later swaps in the response list, after
     * which this list no longer reflects the rows shown.
     */
    private List<RecordChange> list;
    private BaseQuickAdapter adapter;

    public static StudentChangeFragment newInstance() {

        Bundle bundle = new Bundle();
        StudentChangeFragment fragment = new StudentChangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_student_change;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList();
        adapter = new BaseQuickAdapter<RecordChange, BaseViewHolder>(R.layout.item_student_change, list) {
            @Override
            protected void convert(BaseViewHolder helper, RecordChange item) {
                ((FixedTextView) helper.getView(R.id.tv_change_item)).setText(item.getChangeProject());
                helper.setText(R.id.tv_change_time, item.getChangeTime());
                ((FixedTextView) helper.getView(R.id.tv_change_before)).setText(item.getBeforeChange());
                ((FixedTextView) helper.getView(R.id.tv_change_after)).setText(item.getAfterChange());
            }
        };
        rvStudentChange.setLayoutManager(new LinearLayoutManager(mContext));
        rvStudentChange.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // Called for the first load and again by the refresh listener.
        getRegistrationRecordChange();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doOperation(mContext);
            }
        });
    }

    private void getRegistrationRecordChange() {
        APIUtils.getInstance().getRegistrationRecordChange(mContext, new RxObserver<List<RecordChange>>(mContext) {
            @Override
            public void onSuccess(List<RecordChange> result, String msg) {
                // An empty result shows the empty state and leaves the adapter's current rows
                // unchanged.
                if (result.size() <= 0) {
                    multiStatusLayout.showEmpty();
                    return;
                }
                multiStatusLayout.showFinished();
                // Replaces all rows with the new list on each successful response.
                adapter.setNewData(result);
            }

            @Override
            public void onError(String errorMsg, String type) {
                StudentChangeFragment.this.showError(errorMsg, type, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Ends the refresh animation started by a pull, so the layout can be pulled again.
                refreshLayout.finishRefresh();
            }
        });
    }
}
