/*
 * Binds share entries, showing each entity's name and logo in a row.
 */
package com.valvador.ericsson.common.adapter;

import android.content.Context;

import com.valvador.ericsson.common.R;

import java.util.List;

public class ShareAdapter extends GoAdapter<ShareEntity> {
    public ShareAdapter(Context context, List<ShareEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ShareEntity entity, int position) {
        // A null entry leaves the recycled row's previous content in place.
        if (entity != null) {
            holder.setText(R.id.tv_share_name, entity.getName())
                    .setImageResouce(R.id.iv_share_logo, entity.getLogo());
        }
    }
}
