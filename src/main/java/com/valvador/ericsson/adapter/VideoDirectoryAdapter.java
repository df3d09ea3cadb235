package com.valvador.ericsson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.VideoListResult;

import java.util.List;

/**
 * Binds the video directory list and marks one row as selected. The selected row gets the select
 * play icon and dark title text, the others the default icon and grey text. setSelectIndex moves
 * the mark by redrawing only the old and new rows.
 */
public class VideoDirectoryAdapter extends GoAdapter<VideoListResult> {
    /**
     * Starts at 0, so the first row is marked until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public VideoDirectoryAdapter(Context context, List<VideoListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectIndex(int i) {
        int previousIndex = this.selectIndex;
        this.selectIndex = i;
        // Both rows are refreshed: the old one to drop the mark and the new one to show it.
        // Passing the current index refreshes the same row twice.
        notifyItemChanged(previousIndex);
        notifyItemChanged(i);
    }

    @Override
    public void convert(GoViewHolder holder, VideoListResult item, int position) {
        holder.setText(R.id.tv_title, item.getName());
        if (selectIndex == position) {
            holder.setImageResouce(R.id.iv_icon, R.mipmap.ic_play_select)
                    .setTextColor(R.id.tv_title, Color.parseColor("#222222"));
        } else {
            holder.setImageResouce(R.id.iv_icon, R.mipmap.ic_play_default)
                    .setTextColor(R.id.tv_title, Color.parseColor("#666666"));
        }
        // tv_info is shown only when getIsandit() is exactly 1; any other value hides it, so
        // recycled rows are reset.
        if (item.getIsandit() == 1) {
            ((TextView) holder.getView(R.id.tv_info)).setVisibility(View.VISIBLE);

        } else {
            ((TextView) holder.getView(R.id.tv_info)).setVisibility(View.GONE);
        }

    }
}
