/*
 * Binds each string in the list to the tv_name view of the given layout, one row per string, with
 * no formatting and no click listeners.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;

import java.util.List;

public class SimpleStringAdapter extends GoAdapter<String> {

    public SimpleStringAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_name, item);
    }
}
