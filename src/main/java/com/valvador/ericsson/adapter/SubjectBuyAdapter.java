/*
 * Binds purchasable subject packages: price, name, a fixed promo line and a cover image. The image
 * is loaded through a GoViewHolder.ImageLoader callback that hands the item's image URL to
 * GlideUtil.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.SubjectListResult;

import java.util.List;

public class SubjectBuyAdapter extends GoAdapter<SubjectListResult> {

    public SubjectBuyAdapter(Context context, List<SubjectListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final SubjectListResult item, int position) {
        // The money value is put after a fixed currency sign and space, for example 30 becomes "￥
        // 30".
        holder.setText(R.id.tv_price, "￥ " + item.getMoney());
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_info, "购买学时，享受更多服务");

        // item is final so the anonymous loader can read its image URL when the holder asks it to
        // load into ivImage.
        holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView ivImage) {
                GlideUtil.load(mContext, item.getImgurl(), ivImage);
            }
        });
    }

}
