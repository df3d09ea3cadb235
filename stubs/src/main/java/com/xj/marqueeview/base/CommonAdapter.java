// Stand-in for xj MarqueeView (not served here): only the members this app calls.
package com.xj.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Makes the marquee's item views from one layout, filled in {@link #convert}. */
public abstract class CommonAdapter<T> {
    protected final Context mContext;
    private final int layoutId;
    protected final List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    public int getItemCount() {
        return mDatas.size();
    }

    public View getItemView(ViewGroup parent, int position) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }
}
