package com.valvador.ericsson.mvp.message.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.MessageAdapter;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.mvp.main.listerer.TestListener;
import com.valvador.ericsson.mvp.message.activity.MessageListActivity;
import com.valvador.ericsson.mvp.message.contract.MessageContract;
import com.valvador.ericsson.mvp.message.presenter.MessagePresenter;
import com.valvador.ericsson.mvp.user.activity.UserQuestionActivity;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists messages with a fixed "other messages" row on top and reports unread state to an optional
 * TestListener. Tapping the top row opens MessageListActivity; other rows open
 * UserQuestionActivity.
 */
public class MessageFragment extends SimpleMvpFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiStatusView)
    MultiStatusView multiStatusView;

    private MessageAdapter messageAdapter;
    MessageResult.EntitiesBean entitiesBean;

    List<MessageResult.EntitiesBean> list = new ArrayList<>();

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        messageAdapter = new MessageAdapter(mAty, new ArrayList(), R.layout.item_ericsson_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((view, data, position) -> {
            MessageResult.EntitiesBean entitiesBean = (MessageResult.EntitiesBean) data;
            messageAdapter.markRead(position);
            // Position 0 is the synthetic row inserted on page 1, so it opens the full list. Other
            // rows pass their own id and obj_value as strings.
            if (position != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("msgId", String.valueOf(entitiesBean.getId()));
                bundle.putString("obj_value", entitiesBean.getObj_value());
                startActivity(UserQuestionActivity.class, bundle);
            } else {
                startActivity(MessageListActivity.class);
            }
        });
    }

    private void showView(int state, int state1) {
        messageAdapter.clear();
        entitiesBean = new MessageResult.EntitiesBean();
        entitiesBean.setId(2);
        entitiesBean.setState(state);
        if (state == 0)
            entitiesBean.setTitle("你有新的回复");
        else
            entitiesBean.setTitle("历史回复");
        entitiesBean.setUpdateTime("");
        messageAdapter.add(entitiesBean);
        entitiesBean = new MessageResult.EntitiesBean();
        entitiesBean.setId(1);
        entitiesBean.setState(state1);
        entitiesBean.setTitle("其他消息");
        entitiesBean.setUpdateTime("");
        messageAdapter.add(entitiesBean);
    }


    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so messageListSuccess rebuilds the list instead of
                // appending to it.
                pageNumber = 1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading, so the response is appended to list.
                pageNumber++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // isType 1 here, while MessageListActivity uses 2.
        mPresenter.messageList(pageNumber, 1);
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        multiStatusView.showContent();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void messageListSuccess(MessageResult data) {
        dismissLoading();
        // On page 1 the list is rebuilt with the fixed row (id 1, state 1) first, which keeps it
        // at adapter position 0 for the click handler.
        if (pageNumber == 1) {
            entitiesBean = new MessageResult.EntitiesBean();
            entitiesBean.setId(1);
            entitiesBean.setState(1);
            entitiesBean.setTitle("其他消息");
            entitiesBean.setUpdateTime("");
            list.clear();
            list.add(entitiesBean);
            list.addAll(data.getEntities());
        } else {
            if (data.getEntities().size() > 0) {
                list.addAll(data.getEntities());
            } else {
                toast("后面没有了！");
            }
        }

        // The whole accumulated list is handed to the adapter each time rather than only the new
        // page.
        messageAdapter.setData(list);
        // Only this page's entities are scanned. The first one with state 0 calls showCount and
        // returns early, which is why the indicator calls are repeated before the return. If none
        // are unread, removeCount is called. An empty page calls neither.
        if (data.getEntities().size() > 0) {
            for (int i = 0; i < data.getEntities().size(); i++) {
                if (data.getEntities().get(i).getState() == 0) {
                    if (listener != null)
                        listener.showCount();
                    multiStatusView.showContent();
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            }
            if (listener != null)
                listener.removeCount();
        }
        multiStatusView.showContent();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void messageListSuccess1(MessageResult data) {
        // Same unread scan, but the list is left untouched. It can only raise the count, never
        // clear it.
        if(data.getEntities().size()>0){
            for (int i = 0; i < data.getEntities().size(); i++) {
                if (data.getEntities().get(i).getState() == 0) {
                    if (listener != null)
                        listener.showCount();
                    return;
                }
            }
        }
    }

    /**
     * Optional: every use checks for null, so the fragment still loads without a listener.
     */
    private TestListener listener;

    public void setListener(TestListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current pageNumber. If that is above 1, the response is
        // appended to list instead of rebuilding it.
        mPresenter.messageList(pageNumber, 1);
    }
}
