/*
 * Fills each help center row with the entry's title in tv_name and its creation date in tv_time,
 * both set as given without formatting, and keeps no state beyond the list handed to GoAdapter.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.HelpCenterResult;

import java.util.List;

public class HelpCenterAdapter extends GoAdapter<HelpCenterResult.ContentBean> {
    public HelpCenterAdapter(Context context, List<HelpCenterResult.ContentBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, HelpCenterResult.ContentBean item, int position) {
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate());
    }
}
