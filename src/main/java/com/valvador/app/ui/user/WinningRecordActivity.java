/*
 * Shows a list of prize records in a RecyclerView, with each row filled by a quick adapter from a
 * list of strings. The list is built in initView with three fixed entries. Every row shows the
 * same source and time texts, and only the prize text changes per row.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WinningRecordActivity extends BaseActivity {
    @BindView(R.id.rv_winning_record)
    RecyclerView rvWinningRecord;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private BaseQuickAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_winning_record;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View rootView) {
        // The list is built fresh each time initView runs and passed to the adapter, which shows
        // the entries in insertion order.
        mList = new ArrayList<>();
        mList.add("500优惠券");
        mList.add("400优惠券");
        mList.add("300优惠券");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_winning_record, mList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_prize, item);
                helper.setText(R.id.tv_source, "XXXX直播间");
                helper.setText(R.id.tv_date, "2020-05-11 00:13:00");
            }
        };
        // RecyclerView lays out no rows without a layout manager; LinearLayoutManager stacks them
        // vertically by default.
        rvWinningRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvWinningRecord.setAdapter(mAdapter);
    }
}
