/*
 * Binds message entries to rows that show a title, a time and an unread dot, which is hidden only
 * when state equals 1. markRead sets state 1 on the backing item and refreshes the list, so that
 * row's dot disappears.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.listener.MessageListener;

import java.util.List;

public class MessageAdapter extends GoAdapter<MessageResult.EntitiesBean> {
    MessageListener listener;

    public MessageAdapter(Context context, List<MessageResult.EntitiesBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, MessageResult.EntitiesBean item, int position) {
        //1为已读
        holder.getView(R.id.v_unread).setVisibility(item.getState() == 1 ? View.GONE : View.VISIBLE);
        // A null or empty create time is shown as an empty string.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());


    }

    /**
     * position must be a valid index into mData. notifyDataSetChanged rebinds every row, not only
     * the changed one.
     */
    public void markRead(int position) {
        mData.get(position).setState(1);
        notifyDataSetChanged();
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }
}
