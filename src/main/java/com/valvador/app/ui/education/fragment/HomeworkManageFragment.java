/*
 * Lists the user's homework in a paged, pull-to-refresh list and opens the work screen for a
 * chosen item. getMyWork loads one page at a time using pageNum, pageSize and loadMode, which the
 * refresh, load-more and event-bus handlers set before calling doOperation. A row's button first
 * fetches the answer sheet, then starts DoEducationWorkActivity in analysis or answering mode
 * depending on the item's status. The fragment stays registered on EventBus while its view exists,
 * so other screens can ask for a reload.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EducationAnswerSheet;
import com.valvador.app.bean.MyWork;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.education.DoEducationWorkActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkManageFragment extends BaseFragment{
    @BindView(R.id.rv_homework)
    RecyclerView rvHomework;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    private BaseQuickAdapter mAdapter;
    private List<MyWork.Homework> list;
    /**
     * Next page to request, starting at 1. Load-more increments it before the call, and a failed
     * load-more decrements it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 replaces the list with the fetched page (first load, refresh, update event); 1 appends the
     * page (load-more).
     */
    private int loadMode = 0;

    public static HomeworkManageFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeworkManageFragment fragment = new HomeworkManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_homework_manage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check stops a recreated view from registering the same instance twice, since
        // EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<MyWork.Homework, BaseViewHolder>(R.layout.item_homework, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyWork.Homework item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_join_num, item.getParticipationAmount() + "人参加");
                helper.setText(R.id.tv_finish_rate, item.getProgress() + "%");
                helper.setText(R.id.tv_score, item.getScore()+"");
                // Only statuses 1, 2 and 3 set the button's text and color; status 3 is also the
                // one that opens analysis mode in workAnswerSheet.
                switch (item.getStatus()) {
                    case 1:
                        helper.setText(R.id.tv_do_homework, "开始做题");
                        helper.setTextColor(R.id.tv_do_homework, ContextCompat.getColor(mContext, R.color.c2));
                        break;
                    case 2:
                        helper.setText(R.id.tv_do_homework, "继续做题");
                        helper.setTextColor(R.id.tv_do_homework, ContextCompat.getColor(mContext, R.color.blue));
                        break;
                    case 3:
                        helper.setText(R.id.tv_do_homework, "查看解析");
                        helper.setTextColor(R.id.tv_do_homework, ContextCompat.getColor(mContext, R.color.c9));
                        break;
                }
                // Makes the button the child view whose clicks reach the OnItemChildClickListener
                // set in initListener.
                helper.addOnClickListener(R.id.tv_do_homework);
            }
        };
        rvHomework.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomework.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context context) {
        getMyWork();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only clicks on the row button registered in convert arrive here, and the item at that
        // position supplies the work id and status.
        rvHomework.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                MyWork.Homework homework = (MyWork.Homework) adapter.getItem(position);
                workAnswerSheet(homework.getWorkId(), homework.getStatus());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both fields makes getMyWork replace the list with page 1.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request is sent; onError undoes the increment if the
                // request fails.
                loadMode = 1;
                pageNum = pageNum + 1;
                doOperation(mContext);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkEvent(String workEvent) {
        // Only "update_work" triggers a reload, which returns to page 1 in replace mode. Other
        // strings on the bus are ignored.
        if (workEvent.equals("update_work")) {
            loadMode = 0;
            pageNum = 1;
            doOperation(mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    private void getMyWork() {
        APIUtils.getInstance().getMyWork(mContext, pageNum, pageSize, new RxObserver<MyWork>(mContext) {
            @Override
            public void onSuccess(MyWork data, String msg) {
                // In replace mode an empty page switches to the empty state; otherwise the
                // finished state is shown, and the page replaces the list.
                if (loadMode == 0) {
                    if (data.getData().size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(data.getData());
                } else {
                    mAdapter.addData(data.getData());
                }
                // A short page ends paging: with pageSize 10, a page of 7 rows marks no more data,
                // while 10 rows re-enable load-more.
                if (data.getData().size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Rolls back the load-more increment so the next attempt asks for the same page.
                // For example, a failed request for page 3 leaves pageNum at 2, and the next
                // load-more requests page 3 again.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the refresh or load-more indicator together with the progress display.
                showRefreshHide(refreshLayout);
            }
        });
    }

    public void workAnswerSheet(final String workId, final int status) {
        APIUtils2.getInstance().workAnswerSheet(mContext, workId, new RxObserver<EducationAnswerSheet>(mContext, true) {
            @Override
            public void onSuccess(EducationAnswerSheet data, String msg) {
                // Status 3 opens in analysis mode at item "1"; any other status resumes at the
                // item number from the answer sheet. For example, status 2 with item number "4"
                // opens redo mode at "4".
                mIntent.putExtra("intent_type", status == 3 ? "Problem_analysis" : "redo_question");
                mIntent.putExtra("work_id", workId);
                mIntent.putExtra("work_key", data.getKey());
                mIntent.putExtra("work_no", status == 3 ? "1" : data.getPapgerItemNo());
                startActivity(mIntent, DoEducationWorkActivity.class);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }
}
