/*
 * Lists one category of messages, chosen by the "message_type" extra, in a paged RecyclerView with
 * pull-to-refresh and load-more. Refresh, load-more and the status view's retry all call
 * doOperation, which runs loadMessageInfo with the shared pageNum, pageSize and type fields.
 * loadList then either replaces or appends rows, depending on loadMode. Tapping a row's
 * tv_query_details view opens a screen chosen by type and then calls readMessage, whose success
 * sets that message's status to "1" and redraws the list.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MessagePager;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息详情页
 */
public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_message_details)
    RecyclerView rvMessageDetails;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * setNewData makes the adapter hold the list it is given, so readMessage takes the current
     * rows from getData rather than relying on mList.
     */
    private BaseQuickAdapter mAdapter;
    private List<MessagePager.DataBean> mList;
    /**
     * Category key from the intent; it selects the toolbar title, the server query and the screen
     * a tap opens.
     */
    private String type = "";
    /**
     * Page index starting at 1: refresh resets it to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Also serves as the full-page size: a reply shorter than this ends load-more.
     */
    private int pageSize = 10;
    // 0 = refresh, 1 = load more
    private int loadMode = 0;
    /**
     * Position of the last tapped row. The read callback finds its row by message id instead.
     */
    private int itemIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View mView) {
        addMultiStatusView(R.id.multi_status_layout);
        // The same key that MessageCenterActivity writes for the tapped row.
        type = getIntent().getStringExtra("message_type");
        setActivityTitle(type);
        mList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<MessagePager.DataBean, BaseViewHolder>(R.layout.item_message_details, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MessagePager.DataBean item) {
                helper.setText(R.id.tv_date, item.getCreateTime());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                // Status "0" labels the row 未读 and "1" labels it 已读; readMessage switches a row to
                // "1" after a successful read.
                if (item.getStatus().equals("0")){
                    helper.setText(R.id.tv_state,"未读");
                }else if (item.getStatus().equals("1")){
                    helper.setText(R.id.tv_state,"已读");
                }
                // Registers the details view as a child click target, so the item-child listener
                // in initListener receives taps on it.
                helper.addOnClickListener(R.id.tv_query_details);
            }
        };
        rvMessageDetails.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessageDetails.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        // position indexes the adapter's current data, so getItem returns the row whose child was
        // tapped.
        rvMessageDetails.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessagePager.DataBean dataBean = (MessagePager.DataBean) adapter.getItem(position);
                String itemId = dataBean.getId();
                itemIndex = position;
                // The cases mirror the keys set by MessageCenterActivity: system and course
                // notices both open SystemInformActivity with the message id and different
                // intent_type values, live reminders open PackageDetailsActivity with the
                // message's objId as course_id, and Q&A calls startActivity with
                // MyQuestionActivity.class.
                switch (type) {
                    case "System":
                        mIntent.putExtra("web_view_id", itemId); // 系统通知 ID
                        mIntent.putExtra("intent_type", "system");
                        startActivity(mIntent, SystemInformActivity.class);
                        break;
                    case "CourseNotice":
                        mIntent.putExtra("web_view_id", itemId);
                        mIntent.putExtra("intent_type", "course");
                        startActivity(mIntent, SystemInformActivity.class);
                        break;
                    case "LiveRemind":
                        mIntent.putExtra("course_id", dataBean.getObjId());
                        startActivity(mIntent, PackageDetailsActivity.class);
                        break;
                    case "Qa":
                        mIntent.putExtra("intent_type", true);
                        startActivity(MyQuestionActivity.class);
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every type, so opening a message also asks the server
                // to mark it read, even when type matched no case.
                readMessage(dataBean.getId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and marks the reply to replace the rows rather than
                // be appended to them.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError undoes this if the request
                // fails: for example, 2 becomes 3 and falls back to 2.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });

        multiStatusLayout.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View v) {
                // Retry reuses the current loadMode and pageNum without changing them.
                doOperation(mContext);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    public void doOperation(Context context) {
        // The single path for loading; the category and paging state come from fields, not from
        // parameters.
        loadMessageInfo();
    }

    /**
     * 设置页面标题
     */
    private void setActivityTitle(String type) {
        // An unknown key leaves the toolbar title as it was.
        switch (type) {
            case "CourseNotice":
                toolbar.setTitle("课程通知");
                break;
            case "Qa":
                toolbar.setTitle("问答消息");
                break;
            case "LiveRemind":
                toolbar.setTitle("直播提醒");
                break;
            case "System":
                toolbar.setTitle("系统通知");
                break;
            default:
        }
    }

    private void loadMessageInfo() {
        APIUtils.getInstance().message(mContext, pageNum, pageSize, type, new RxObserver<MessagePager>(mContext) {
            @Override
            public void onSuccess(MessagePager bean, String message) {
                loadList(bean.getData());
            }

            @Override
            public void onError(String code, String message) {
                // Only load-more moves the page back; a refresh already sits on page 1.
                if (loadMode == 1) {
                    pageNum = pageNum - 1;
                }
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Whenever the observer hides its progress, the refresh layout is also passed to
                // showRefreshHide.
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * 刷新加载列表
     */
    private void loadList(List<MessagePager.DataBean> dataList) {
        // A refresh replaces all rows and picks the empty or finished status view from the reply's
        // size; a load-more only appends and leaves the status view unchanged.
        if (loadMode == 0) {
            if (dataList.size() <= 0) {
                multiStatusLayout.showEmpty();
            } else {
                multiStatusLayout.showFinished();
            }
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }

        // A short page means nothing more follows. With pageSize 10, a reply of 7 rows turns
        // load-more off, while exactly 10 rows turns it back on in case another page exists. An
        // empty load-more reply therefore also ends loading.
        if (dataList.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * 读取消息
     */
    private void readMessage(String id) {
        APIUtils.getInstance().readMessage(mContext, id, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData bean, String message) {
                // Rereads the adapter's rows so the status change lands on the objects actually
                // shown.
                mList = mAdapter.getData();
                // The row is found by the message id, so it is the row that was read.
                for (MessagePager.DataBean item : mList) {
                    if (TextUtils.equals(id, item.getId())) {
                        item.setStatus("1");
                    }
                }
                // Redraws all rows, since the loop may have changed any of them.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }
}
