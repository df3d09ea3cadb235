/*
 * Lists messages in a paged recycler view and opens an order detail screen when one is tapped.
 * initAdapter wires the adapter and click handling, and initData asks the presenter for the
 * current page. messageListSuccess stops the refresh and load-more spinners, then replaces the
 * list on page 1 or appends to it on later pages.
 */
package com.valvador.ericsson.mvp.message.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.MessageAdapter;
import com.valvador.ericsson.base.SimpleRecyclerActivity;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.mvp.message.contract.MessageContract;
import com.valvador.ericsson.mvp.message.presenter.MessageListPresenter;
import com.valvador.ericsson.mvp.order.activity.OrderDetailActivity;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

public class MessageListActivity extends SimpleRecyclerActivity<MessageListPresenter> implements MessageContract.View {
    private MessageAdapter messageAdapter;

    @Override
    public void initTopBar() {
        simpleTitleBar.setTitle("消息");
    }

    @Override
    public void initAdapter() {
        messageAdapter = new MessageAdapter(mAty, new ArrayList(), R.layout.item_ericsson_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(2));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((view, data, position) -> {
            // The row is marked read before navigating. The item's obj_value must parse as an int,
            // or parseInt throws NumberFormatException.
            messageAdapter.markRead(position);
            MessageResult.EntitiesBean entitiesBean = (MessageResult.EntitiesBean) data;
            OrderDetailActivity.toThisActivity(mAty, Integer.parseInt(entitiesBean.getObj_value()));
        });
    }

    @Override
    public void initView() {
        multiStatusView.showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        UserSP.get().getToken();
        // Requests the current pageNumber, passing 2 as the isType argument.
        mPresenter.messageList(pageNumber, 2);
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public void messageListSuccess(MessageResult data) {
        dismissLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Page 1 replaces the adapter data, or shows the empty state when entries are null or
        // empty. For example, zero entries on page 1 show empty, while zero entries on page 3 keep
        // the content and toast that nothing follows.
        if (pageNumber == 1) {
            if (data.getEntities() == null || data.getEntities().size() == 0) {
                multiStatusView.showEmpty();
            } else {
                multiStatusView.showContent();
                if (data.getEntities() != null) {
                    messageAdapter.setData(data.getEntities());
                }
            }
        } else {
            multiStatusView.showContent();
            if (data.getEntities() == null || data.getEntities().size() == 0) {
                toast("后面没有了！");
            }
            if (data.getEntities() != null) {
                messageAdapter.addAll(data.getEntities());
            }
        }
    }

    @Override
    public void messageListSuccess1(MessageResult data) {

    }
}
