/*
 * Generic RecyclerView adapter that keeps a list of items and inflates either one layout for every
 * row or a per-row layout id from a MultipleItemType. It hands each row's data to the subclass's
 * convert method for binding. Binding also wires click and long-click on the row view to optional
 * listeners, passing the item and its position. The mutation helpers change the backing list first
 * and then send the matching RecyclerView notification, so the list and the notification must stay
 * in step. getItemCount treats a null list as empty.
 */
package com.valvador.ericsson.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvador.ericsson.common.adapter.callback.MultipleItemType;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.valvador.ericsson.common.adapter.callback.OnItemLongClickListener;
import com.valvador.ericsson.common.adapter.callback.OnLoadScrollListener;

import java.util.List;

public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {

    public Context mContext;
    protected List<T> mData;
    /**
     * Row layout resource; it stays -1 in multi-type mode until onCreateViewHolder overwrites it
     * with the view type.
     */
    private int mLayoutId;
    private MultipleItemType mMultipleItemType = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public GoAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    /**
     * Multi-type mode: the layout id starts as -1 and is supplied later for each row through
     * getItemViewType.
     */
    public GoAdapter(Context context, List<T> data, MultipleItemType multipleItemType) {
        this(context, data, -1);
        this.mMultipleItemType = multipleItemType;
    }

    @Override
    public GoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In multi-type mode the view type returned by getItemViewType is itself a layout resource
        // id, so it is inflated directly.
        if (mMultipleItemType != null)
            mLayoutId = viewType;
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        GoViewHolder holder = new GoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoViewHolder holder, final int position) {
        // The item is looked up by position, so the backing list must already hold an element at
        // this index.
        convert(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read when the click happens, so a listener set after binding still
                // takes effect.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    return mOnItemLongClickListener
                            .onItemLongClick(holder.itemView, mData.get(position), position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's layout id doubles as its view type, so RecyclerView reuses holders only
        // between rows with the same layout.
        if (mMultipleItemType != null)
            return mMultipleItemType.getLayoutId(mData.get(position), position);
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract void convert(GoViewHolder holder, T t, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void loadMore(RecyclerView recycler, final OnLoadScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    public void add(T data) {
        if (mData != null && data != null) {
            mData.add(data);
            // The new item is appended, so its index is the new size minus one; 3 items become 4
            // and index 3 is reported.
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addAll(List<T> data) {
        if (mData != null && data != null && data.size() > 0) {
            // The old size marks where the appended block starts; 5 items plus 2 new ones gives
            // notifyItemRangeInserted(5, 2).
            int startPos = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(startPos, data.size());
        }
    }

    public void addAt(int position, T data) {
        mData.add(position, data);
        // A full refresh rebinds every row, so positions after the insertion point are updated
        // too.
        notifyDataSetChanged();
    }

    public void addAllAt(int position, List<T> data) {
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public T getItemData(int position) {
        return mData.get(position);
    }

    public List<T> getDataAll() {
        return mData;
    }

    public void remove(int position) {
        // Positions at or past the list size are ignored instead of throwing.
        if (mData != null && mData.size() > position) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> list) {
        // Replaces the list reference, so later mutations act on the list passed in here.
        this.mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (mData != null && data != null && data.size() > 0) {
            int prevSize = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(prevSize, data.size());
        }
    }

    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 删除某条数据
     */
    public void removeAt(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows after the removed one refreshes the positions captured by their click
        // listeners; with 5 items, removeAt(1) leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

}
