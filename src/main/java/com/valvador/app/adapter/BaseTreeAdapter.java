package com.valvador.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valvador.app.R;

import java.util.List;

/**
 * An ExpandableListView adapter whose groups are the entries of a list; subclasses say what the
 * children of a group are and draw the rows. Rows are not selectable: clicks come from listeners
 * on the rows' own views.
 */
public abstract class BaseTreeAdapter<T> extends BaseExpandableListAdapter {

    protected Context mContext;
    protected List<T> list;

    public BaseTreeAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The adapter keeps the given list itself.
     */
    public void setNewData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A row of the given layout, the list's own one when it gives one back, with the title in its
     * tv_title.
     */
    protected View titleRow(View convertView, int layout, String title) {
        if (convertView == null) {
            convertView = View.inflate(mContext, layout, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title);
        return convertView;
    }
}
