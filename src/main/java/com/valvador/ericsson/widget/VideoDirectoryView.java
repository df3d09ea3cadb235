/*
 * Compound view that inflates a shared RecyclerView layout into itself and shows a vertical list
 * backed by a VideoDirectoryAdapter, which starts with an empty list. Pull-to-refresh and
 * load-more on the SmartRefreshLayout are both turned off, so the list changes only when callers
 * update the adapter obtained from getAdapter. Binding must finish before initView runs, because
 * initView uses the bound fields.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.adapter.VideoDirectoryAdapter;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class VideoDirectoryView extends LinearLayout {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.multiStatusView)
    MultiStatusView multiStatusView;

    private Context mContext;
    private VideoDirectoryAdapter videoDirectoryAdapter;

    public VideoDirectoryView(Context context) {
        super(context);
        init(context, null);
    }

    public VideoDirectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached under this view, so ButterKnife can find recyclerView, smartRefreshLayout and
        // multiStatusView in the returned root.
        View root = inflater.inflate(R.layout.layout_base_recyclerview, this);
        ButterKnife.bind(this, root);
        initView();
    }

    private void initView() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        videoDirectoryAdapter = new VideoDirectoryAdapter(mContext, new ArrayList<>(), R.layout.item_video_directory);
        // A LinearLayoutManager with only a context lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(videoDirectoryAdapter);
    }

    /**
     * Returns the adapter created in initView, which is set once construction finishes.
     */
    public VideoDirectoryAdapter getAdapter() {
        return videoDirectoryAdapter;
    }
}
