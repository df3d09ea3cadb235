// Stand-in for classic CommonAdapter (not served here): only the members this app calls.
package com.classic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ListView adapter that inflates one layout per row and binds it in {@link #onUpdate}. */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final int mLayoutResId;
    protected final List<T> mData;

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, mLayoutResId);
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }

    public void replaceAll(List<T> elements) {
        mData.clear();
        if (elements != null) mData.addAll(elements);
        notifyDataSetChanged();
    }
}
