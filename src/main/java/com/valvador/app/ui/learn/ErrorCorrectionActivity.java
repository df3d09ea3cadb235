/*
 * Shows a paged list of error-correction records with pull-to-refresh and load-more. initView
 * builds the adapter over a list, and doOperation fetches the first page. The refresh and
 * load-more listeners set loadMode and pageNum before calling getErrorCorrection again. pageNum is
 * read when the request is sent, and loadMode is read when the response arrives. loadMode decides
 * whether the data replaces the list or is appended to it, and a failed load-more rolls pageNum
 * back.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ErrorCorrection;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.ExerciseStatus;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠错记录列表
 *
 */
public class ErrorCorrectionActivity extends BaseActivity {
    @BindView(R.id.rv_error_correction)
    RecyclerView rvErrorCorrection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Backing list handed to the adapter when it is created. Later pages arrive through setNewData
     * and addData.
     */
    private List<ErrorCorrection> list;
    private BaseQuickAdapter adapter;
    /**
     * Page index sent to the server, starting at 1. Refresh resets it to 1, and load-more
     * increments it before the request.
     */
    private int pageNum = 1;
    /**
     * Number of items requested per page. A response with fewer items than this is treated as the
     * last page.
     */
    private int pageSize = 10;
    /**
     * 0 means the next response replaces the list (first load or refresh), and 1 means it is
     * appended (load more). It starts at 0 so the initial fetch from doOperation is handled like a
     * refresh.
     */
    private int loadMode = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_error_correction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ErrorCorrection, BaseViewHolder>(R.layout.item_error_correction, list) {
            @Override
            protected void convert(BaseViewHolder holder, ErrorCorrection item) {
                holder.setText(R.id.tv_learn_type, "[" + ExerciseStatus.of(item.getType()).status + "]");
                holder.setText(R.id.tv_learn_title, item.getName());
                FixedTextView tvQuestionNumber = holder.getView(R.id.tv_question_number);
                tvQuestionNumber.setText(item.getQuestionNo());
                TagFlowLayout tflReason = holder.getView(R.id.tfl_reason);
                // The keywords string is split by ToolUtils.strSplitLabel, and each part becomes
                // one tag in the flow layout.
                initErrorReasonView(tflReason, ToolUtils.strSplitLabel(item.getKeywords()));
                FixedTextView tvRemark = holder.getView(R.id.tv_remark);
                // An empty description shows a dash placeholder instead of a blank cell. Because
                // equals is called on the description, it must not be null.
                tvRemark.setText(item.getDescription().equals("") ? "——" : item.getDescription());
                FixedTextView tvDate = holder.getView(R.id.tv_date);
                tvDate.setText(item.getCreateTime());
            }
        };
        rvErrorCorrection.setLayoutManager(new LinearLayoutManager(mContext));
        rvErrorCorrection.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        getErrorCorrection();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                getErrorCorrection();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent, and onError undoes this if the
                // request fails.
                loadMode = 1;
                pageNum = pageNum + 1;
                getErrorCorrection();
            }
        });
    }

    /**
     * Each tag inflates a fresh view with white text on a blue rounded background. Inflating with
     * a null parent leaves the layout params to the flow layout.
     */
    private void initErrorReasonView(TagFlowLayout tflReason, List<String> list) {
        tflReason.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_switch_course, null);
                TextView tvKey = view.findViewById(R.id.tv_key);
                tvKey.setText(s);
                tvKey.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvKey.setBackgroundResource(R.drawable.shape_blue_15dp);
                return view;
            }
        });
    }

    private void getErrorCorrection() {
        APIUtils2.getInstance().getErrorCorrection(mContext, pageNum, pageSize, new RxObserver<List<ErrorCorrection>>(mContext) {

            @Override
            public void onSuccess(List<ErrorCorrection> data, String message) {
                // In replace mode this page alone decides between the empty and finished status.
                // Append mode leaves the status view as it is.
                if (loadMode == 0) {
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                // With pageSize 10, a page of 7 items turns off further load-more. A full page of
                // 10 turns it back on, so a refresh after reaching the end can load more again.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Example: a load-more from page 2 sets pageNum to 3, and if it fails pageNum goes
                // back to 2, so the next load-more asks for page 3 again. A failed refresh needs
                // no rollback because pageNum is already 1.
                if (loadMode == 1) {
                    pageNum = pageNum - 1;
                }
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Also stops the refresh or load-more animation on the refresh layout whenever the
                // observer hides its progress.
                showRefreshHide(refreshLayout);
            }
        });
    }
}
