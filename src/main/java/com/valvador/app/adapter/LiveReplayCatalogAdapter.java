/*
 * Shows a three-level live-course catalog in an ExpandableListView: each LiveChapterV2 in the list
 * is a group, its children are child rows, and each child's own children fill a replay list inside
 * that row. Group and child row views are reused through holders stored as view tags, while the
 * inner replay list gets a new adapter on every bind. A tap on a replay button reports the group,
 * child and replay positions to the registered OnClickListener.
 */
package com.valvador.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.LiveChapterV2;
import com.valvador.ericsson.widget.NoScrollListView;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;

import java.util.List;

public class LiveReplayCatalogAdapter extends BaseExpandableListAdapter {

    private List<LiveChapterV2> list;
    private Context mContext;

    private OnClickListener onClickListener;

    public LiveReplayCatalogAdapter(Context context, List<LiveChapterV2> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child rows come straight from the chapter's children, so a chapter with three children
        // shows three rows.
        return list.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Every group and child reports id 0, which is consistent only because hasStableIds returns
     * false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_catalog, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        LiveChapterV2 dataList = (LiveChapterV2) getGroup(groupPosition);
        groupViewHolder.tvTitle.setText(dataList.getName());
        // The arrow follows the chapter's own isOpen flag, not the isExpanded argument, so the
        // icon changes only when that flag changes.
        if (dataList.isOpen()) {
            groupViewHolder.ivImage.setImageResource(R.mipmap.ic_open_down);
        } else {
            groupViewHolder.ivImage.setImageResource(R.mipmap.ic_open_up);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_live_catalog, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        LiveChapterV2 live = (LiveChapterV2) getChild(groupPosition, childPosition);
        childViewHolder.tvLiveTitle.setText(live.getName());
        childViewHolder.tvLiveTime.setText(live.getStartTime());
        // The reservation label is hidden on every child row.
        childViewHolder.tvReservation.setVisibility(View.GONE);
        // With no replay entries the inner list is hidden, but it still receives an empty adapter
        // below.
        if (live.getChildren().size() <= 0) {
            childViewHolder.lvReplay.setVisibility(View.GONE);
        } else {
            childViewHolder.lvReplay.setVisibility(View.VISIBLE);
        }

        // Building a new adapter per bind means a reused row view cannot keep the replays of the
        // child it showed before.
        CommonAdapter<LiveChapterV2> commonAdapter = new CommonAdapter<LiveChapterV2>(mContext, R.layout.item_live_replay, live.getChildren()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LiveChapterV2 item, int position) {
                helper.setText(R.id.tv_title, item.getName());
                // Entries whose free value is exactly "1" get the first label, and all others get
                // the second.
                helper.setText(R.id.tv_replay, item.getFree().equals("1") ? "免费回放" : "回放");
                helper.setOnClickListener(R.id.tv_replay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a listener set after the rows
                        // are drawn still receives taps, and with none set the tap is ignored.
                        // groupPosition and childPosition come from this bind, and position comes
                        // from the inner list.
                        if (onClickListener != null) {
                            onClickListener.onLiveReplayClickListener(groupPosition, childPosition, position);
                        }
                    }
                });
            }
        };

        childViewHolder.lvReplay.setAdapter(commonAdapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.tv_reservation)
        TextView tvReservation;
        @BindView(R.id.lv_replay)
        NoScrollListView lvReplay;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The adapter keeps the given list itself rather than a copy; the old list is left as it is.
     */
    public void setNewData(List<LiveChapterV2> list){
        this.list = list;
        // Makes the list redraw every group and child from the new data.
        notifyDataSetChanged();
    }

    public interface OnClickListener{
        void onLiveReplayClickListener(int groupPosition,int childPosition,int position);
    }
}
