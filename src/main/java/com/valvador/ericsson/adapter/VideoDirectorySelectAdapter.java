package com.valvador.ericsson.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.VideoListResult;

import java.util.List;

/**
 * Binds the video directory list with one selected row for a dark-backed picker. The selected
 * title is white and bold, and its iv_next arrow is shown. Other rows are normal weight, light
 * grey and have no arrow. setSelectIndex moves the mark by redrawing only the old and new rows.
 */
public class VideoDirectorySelectAdapter extends GoAdapter<VideoListResult> {
    /**
     * Starts at 0, so the first row is marked until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public VideoDirectorySelectAdapter(Context context, List<VideoListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectIndex(int i) {
        int previousIndex = this.selectIndex;
        this.selectIndex = i;
        // Redraws the old and new rows only, so each one is bound again with its new state.
        notifyItemChanged(previousIndex);
        notifyItemChanged(i);
    }

    @Override
    public void convert(GoViewHolder holder, VideoListResult item, int position) {
        TextView title = ((TextView) holder.getView(R.id.tv_title));
        title.setText(item.getName());
        if (selectIndex == position) {
            ((ImageView) holder.getView(R.id.iv_next)).setVisibility(View.VISIBLE);

            // The selected colour comes from a color resource, while the unselected colour is a
            // fixed hex value set through the holder.
            title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // The typeface is set in both branches so a recycled row that was bold goes back to
            // normal weight.
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ((ImageView) holder.getView(R.id.iv_next)).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_title, Color.parseColor("#BBBBBB"));
        }
    }
}
