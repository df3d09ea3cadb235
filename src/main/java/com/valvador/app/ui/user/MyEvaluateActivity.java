/*
 * Shows the user's own evaluations as a paged, pull-to-refresh list. Refresh and load-more
 * listeners set pageNum and loadMode, then doOperation fetches one page of pageSize rows through
 * APIUtils. The response callback replaces the list on refresh or appends on load-more, picks the
 * empty or finished status view, and stops load-more once a short page arrives.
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
import com.valvador.app.bean.MyComment;
import com.valvador.app.data.APIUtils;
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

public class MyEvaluateActivity extends BaseActivity {

    @BindView(R.id.rv_my_evaluate)
    RecyclerView rvMyEvaluate;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    private BaseQuickAdapter mAdapter;

    /**
     * The 1-based page asked for next. Refresh resets it to 1, and load-more advances it before
     * the request is sent.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 0 means the pending response replaces the list (refresh) and 1 means it is appended
     * (load-more). The callback reads this value when the response arrives.
     */
    private int loadMode = 0;

    @Override
    public void initView(View rootView) {
        addMultiStatusView(R.id.multi_status_layout);

        mAdapter = new BaseQuickAdapter<MyComment, BaseViewHolder>(R.layout.item_my_evaluation, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, MyComment comment) {
                holder.setText(R.id.tv_date, comment.getCreateTime());
                holder.setText(R.id.tv_evaluation, comment.getComments());
                // The source line shows the chapter name when one is set, and otherwise the course
                // name, each followed by two tabs and the teacher name.
                if (comment.getCourseChapterName().isEmpty())
                    holder.setText(R.id.tv_source, comment.getCourseName() + "\t\t" + comment.getTeacherName());
                else
                    holder.setText(R.id.tv_source, comment.getCourseChapterName() + "\t\t" + comment.getTeacherName());
                holder.setRating(R.id.rating_bar, comment.getStar());
                // Registers the delete button with the adapter's child-click dispatch.
                holder.addOnClickListener(R.id.tv_delete);
            }
        };
        rvMyEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyEvaluate.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {
        getMyCommentsList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getMyCommentsList() {
        APIUtils.getInstance().getMyCommentsList(mContext, "", pageNum, pageSize, new RxObserver<List<MyComment>>(mContext) {
            @Override
            public void onSuccess(List<MyComment> myComments, String message) {
                // On refresh, an empty page shows the empty state and any other page shows the
                // finished state; either way the new page replaces the earlier rows.
                if (loadMode == 0) {
                    if (myComments.size() <= 0)
                        multiStatusLayout.showEmpty();
                    else
                        multiStatusLayout.showFinished();
                    mAdapter.setNewData(myComments);
                } else mAdapter.addData(myComments);
                // A page shorter than pageSize is taken as the last one. With pageSize 10, a reply
                // of 7 rows stops load-more, while exactly 10 rows keeps it open and a later empty
                // page stops it.
                if (myComments.size() < pageSize)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                else
                    refreshLayout.resetNoMoreData();
            }

            @Override
            public void onError(String code, String message) {
                // Undoes the increment from onLoadMore. For example, a failed page 3 leaves
                // pageNum at 2, so the next load-more asks for page 3 again.
                if (loadMode == 1)
                    pageNum--;
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // After the inherited progress handling, this also passes the refresh layout to
                // showRefreshHide.
                showRefreshHide(refreshLayout);
            }
        });
    }
}
