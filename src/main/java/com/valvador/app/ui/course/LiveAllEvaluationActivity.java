/*
 * Lists a course's comments page by page and lets the user post a new rated comment from a popup.
 * initView reads course_id from the intent and builds an adapter that renders each row's avatar,
 * name, text, star rating and date. getLiveComment is the only fetch path. pageNum, pageSize and
 * loadMode together decide whether its results replace or append to the list. Refresh, load more,
 * the retry view and a successful post each set these values before the fetch, and after posting
 * the list reloads from page one so the new comment can appear.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CourseComment;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.widget.LiveEvaluationPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveAllEvaluationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_course_evaluation)
    RecyclerView rvCourseEvaluation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    private String courseId = "";
    /**
     * One-based page index sent to the server. Load more advances it, and refresh or a new comment
     * resets it to 1.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this is treated as the last page.
     */
    private int pageSize = 10;
    private int loadMode = 0;//0顶部刷新 1加载更多
    private BaseQuickAdapter mAdapter;
    private List<CourseComment> list;
    private LiveEvaluationPopup evaluationPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_all_evaluation;
    }

    @Override
    public void initView(View view) {
        courseId = getIntent().getStringExtra("course_id");
        list = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<CourseComment, BaseViewHolder>(R.layout.item_course_evaluation, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseComment item) {
                // Falls back to the default avatar image when the user's avatar fails to load.
                Glide.with(mContext).load(item.getUserAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_evaluation, item.getComments());
                helper.setRating(R.id.rating_bar, item.getStar());
                helper.setText(R.id.tv_date, item.getCreateTime());
            }
        };
        rvCourseEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseEvaluation.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context context) {
        getLiveComment();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentWindow();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page one in replace mode; doOperation simply calls
                // getLiveComment.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more increments the page before fetching, for example from 2 to 3, and the
                // success handler then appends rather than replaces.
                loadMode = 1;
                pageNum++;
                getLiveComment();
            }
        });
        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View v) {
                // Retry from the status view fetches again with the current page and mode
                // unchanged.
                getLiveComment();
            }
        });
    }

    private void showCommentWindow() {
        // Each toolbar tap builds a new popup. Its done callback passes star then comment, and
        // commentCourse takes them in the opposite order.
        evaluationPopup = new LiveEvaluationPopup(mContext, "course_watch_play");
        evaluationPopup.showAtLocation(rvCourseEvaluation, Gravity.BOTTOM, 0, 0);
        evaluationPopup.setOnClickListener(new LiveEvaluationPopup.OnClickListener() {
            @Override
            public void onDoneClickListener(String star, String comment) {
                commentCourse( comment,star);
            }

            @Override
            public void onAllEvaluationClickListener() {
            }

        });
    }

    /**
     * Posts the comment and star value for courseId while a loading indicator is shown. On success
     * it shows a confirmation toast and reloads from page one in replace mode.
     */
    private void commentCourse(String comment, String StarNum) {
        showLoading();
        APIUtils.getInstance().commentCourse(mContext,comment, courseId,StarNum, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData emptyData, String msg) {
                hideLoading();
                toast("评价成功");

                loadMode = 0;
                pageNum=1;
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String msg) {
                hideLoading();
                showError(code, msg);
            }
        });
    }

    private void getLiveComment() {
        APIUtils2.getInstance().getLiveComment(mContext, courseId, pageNum, pageSize, new RxObserver<List<CourseComment>>(mContext) {
            @Override
            public void onSuccess(List<CourseComment> list, String msg) {
                // Only replace mode sets the empty or content state. Append mode leaves the status
                // view as it is, so an empty later page does not blank the list.
                if (loadMode == 0) {
                    if (list.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                // With pageSize 10, a page of 7 marks no more data and stops further load-more,
                // while a full page of 10 re-enables it.
                if (list.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed load more steps the page back, for example from 3 to 2, so the next
                // attempt requests page 3 again instead of skipping it.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum--;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }
}
