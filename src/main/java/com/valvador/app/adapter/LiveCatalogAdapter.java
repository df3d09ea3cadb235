/*
 * Feeds a two-level expandable list of live chapters. Each group is a chapter, each child is a
 * live session, and a session's own children are replays shown in a nested list inside the child
 * row. Row views are recycled through holders stored as view tags. The reservation button and each
 * replay entry report clicks by position to one optional OnClickListener. setNewData swaps the
 * backing list and redraws.
 */
package com.valvador.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.LiveChapterV2;
import com.valvador.ericsson.widget.NoScrollListView;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;

import java.util.List;

public class LiveCatalogAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * Groups and sessions are both LiveChapterV2: a chapter's children list gives its sessions,
     * and one level down, a session's children list gives its replays.
     */
    private List<LiveChapterV2> list;

    private OnClickListener onClickListener;

    public LiveCatalogAdapter(Context mContext, List<LiveChapterV2> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The chapter's children list must be non-null; its size is the number of session rows.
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
     * All ids are 0 and hasStableIds returns false, so the list cannot use ids to track rows
     * across data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_catalog, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        LiveChapterV2 chapterEntity = (LiveChapterV2) getGroup(groupPosition);
        viewHolder.tvTitle.setText(chapterEntity.getName());
        // The arrow follows the chapter's own isOpen flag, not the isExpanded argument, so code
        // that expands or collapses a group must keep that flag in step.
        viewHolder.ivImage.setImageResource(chapterEntity.isOpen() ? R.mipmap.ic_open_down : R.mipmap.ic_open_up);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_live_catalog, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        LiveChapterV2 liveEntity = (LiveChapterV2) getChild(groupPosition, childPosition);
        viewHolder.tvLiveTitle.setText(liveEntity.getName());
        viewHolder.tvLiveTime.setText(liveEntity.getStartTime());
        // Restores the background and text colour the holder captured at inflation, which undoes
        // the gray ended style a recycled row may carry from status "1".
        ViewCompat.setBackground(viewHolder.tvReservation, viewHolder.defaultReservationBackground);
        viewHolder.tvReservation.setTextColor(viewHolder.defaultReservationTextColor);
        // Status "1" hides the button when replays exist, and otherwise shows it gray as ended.
        // Status "2" shows a reserve or reserved label only when free is "1" and buy is "0".
        // Status "3" shows the watch-live label. Each compared field must be non-null.
        switch (liveEntity.getLiveStatus()) {
            case "1":
                if (liveEntity.getChildren().size() > 0) {
                    viewHolder.tvReservation.setVisibility(View.GONE);
                } else {
                    viewHolder.tvReservation.setText("已结束");
                    viewHolder.tvReservation.setBackgroundResource(R.drawable.shape_ce_3dp);
                    viewHolder.tvReservation.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    viewHolder.tvReservation.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                if (liveEntity.getFree().equals("1") && liveEntity.getBuy().equals("0")) {
                    viewHolder.tvReservation.setText(liveEntity.getReservationStatus().equals("0") ? "预约" : "已预约");
                    viewHolder.tvReservation.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvReservation.setVisibility(View.GONE);
                }
                break;
            case "3":
                viewHolder.tvReservation.setText("看直播");
                viewHolder.tvReservation.setVisibility(View.VISIBLE);
                break;
        }

        // A new listener is set on every bind so the captured positions match the row now shown;
        // the callback is read at click time, so setting it after binding still works.
        viewHolder.tvReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLivePlayReservationClickListener(groupPosition, childPosition);
                }
            }
        });

        // The replay list is visible only when the session has replays.
        if (liveEntity.getChildren().size() > 0) {
            viewHolder.lvReplay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lvReplay.setVisibility(View.GONE);
        }

        // A fresh adapter per bind. A replay is labelled as free playback when its free flag is
        // "1", and its click passes the replay's index along with the enclosing group and child
        // positions.
        CommonAdapter commonAdapter = new CommonAdapter<LiveChapterV2>(mContext, R.layout.item_live_replay, liveEntity.getChildren()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, LiveChapterV2 item, final int position) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_replay, item.getFree().equals("1") ? "免费回放" : "回放");
                helper.setOnClickListener(R.id.tv_replay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onLiveReplayClickListener(groupPosition, childPosition, position);
                        }
                    }
                });
            }
        };
        viewHolder.lvReplay.setAdapter(commonAdapter);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so interaction goes through the reservation button and the
        // replay entries rather than row clicks.
        return false;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setNewData(List<LiveChapterV2> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Receives clicks as positions into the current list: the session button by group and child,
     * and a replay also by its index among the session's children.
     */
    public interface OnClickListener {

        void onLivePlayReservationClickListener(int groupPosition, int childPosition);

        void onLiveReplayClickListener(int groupPosition, int childPosition, int replayPosition);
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
        /**
         * Captured in the constructor from the freshly inflated button, so getChildView can
         * restore the default look before applying status styles.
         */
        Drawable defaultReservationBackground;
        ColorStateList defaultReservationTextColor;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultReservationBackground = tvReservation.getBackground();
            defaultReservationTextColor = tvReservation.getTextColors();
        }
    }

}
