/*
 * Supplies strings to a marquee view, inflating item_marquee_view for each item and placing the
 * string at that position into its tv_text view.
 */
package com.valvador.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valvador.app.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class SimpleTextAdapter extends CommonAdapter<String> {

    public SimpleTextAdapter(Context context, List<String> list) {
        super(context, R.layout.item_marquee_view, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        TextView tvContent = (TextView) viewHolder.getView(R.id.tv_text);
        tvContent.setText(item);
    }
}
