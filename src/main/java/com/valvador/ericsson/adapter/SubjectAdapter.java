/*
 * Binds subject course rows for a RecyclerView-style GoAdapter. Each row shows the name, type and
 * hours, colours the type badge by its label, and picks the look icon by comparing the row with
 * currentPosition. Both the look area and the details text open VideoPlayViewActivity for the
 * item. closePlay clears the marked row and redraws only that row.
 */
package com.valvador.ericsson.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.SubjectFilterResult;
import com.valvador.ericsson.mvp.learn.activity.VideoPlayViewActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class SubjectAdapter extends GoAdapter<SubjectFilterResult.EntitiesBean> {
    /**
     * Position of the row drawn with the play icon; -1 means no row is marked.
     */
    private int currentPosition = -1;
    private SubjectAdapterOnClickListener subjectAdapterOnClickListener;

    public SubjectAdapter(Context context, List<SubjectFilterResult.EntitiesBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SubjectFilterResult.EntitiesBean item, final int position) {
        // The time is joined with an empty string, so a number is shown as its text.
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_time_hour, item.getTime() + "");
        TextView type = (TextView) holder.getView(R.id.tv_type);
        // A null type clears the background, so a recycled row does not keep the one from its last bind.
        if (item.getType() != null) {
            // Only an exact match of this fixed label gets the public badge; any other non-null
            // type gets the pro badge.
            if (item.getType().equals("公需课")) {
                type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_home_type_public));
            } else {
                type.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_home_type_pro));
            }
        } else {
            type.setBackground(null);
        }

        // The row whose position equals currentPosition gets the play icon; every other row gets
        // the plain look icon.
        Glide.with(mContext)
                .load(currentPosition == position ? R.mipmap.ic_look_play : R.mipmap.ic_look)
                .into((ImageView) holder.getView(R.id.iv_look_ic));
        ((LinearLayout) holder.getView(R.id.ll_look)).setOnClickListener(view -> {
            // mContext is cast to Activity, so the adapter must be built with an Activity context
            // or a click throws ClassCastException. The 0 is passed as a fixed third argument.
            VideoPlayViewActivity.toThisActivity((Activity) mContext, item.getId(), 0, item.getName());
        });

        ((TextView) holder.getView(R.id.tv_look_details)).setOnClickListener(view -> {
            VideoPlayViewActivity.toThisActivity((Activity) mContext, item.getId(), 0, item.getName());
        });
    }

    public SubjectAdapterOnClickListener getSubjectAdapterOnClickListener() {
        return subjectAdapterOnClickListener;
    }

    public void setSubjectAdapterOnClickListener(SubjectAdapterOnClickListener subjectAdapterOnClickListener) {
        this.subjectAdapterOnClickListener = subjectAdapterOnClickListener;
    }

    /**
     * The old value is saved before the reset so the row that showed the play icon can be redrawn
     * with the plain icon; when nothing was marked (-1), no row is refreshed.
     */
    public void closePlay() {
        int previousPosition = currentPosition;
        currentPosition = -1;
        if (previousPosition > -1) {
            notifyItemChanged(previousPosition);
        }
    }

    /**
     * Callbacks stored through setSubjectAdapterOnClickListener for play, pause and detail actions
     * on a subject.
     */
    public interface SubjectAdapterOnClickListener {

        void play(String id, String name);

        void pause();

        void detail(int courseId);
    }
}
