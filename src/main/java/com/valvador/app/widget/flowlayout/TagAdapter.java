/*
 * Holds the tag list plus at most one data-changed listener. getCount reports a null list as zero
 * tags, so no getItem call is made for it.
 */
package com.valvador.app.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list. After the list changes,
 * notifyDataChanged rebuilds the tags.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Package-private, so only a layout in this package, such as TagFlowLayout, can register for
     * changes.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Does nothing until the adapter has been attached to a layout.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
