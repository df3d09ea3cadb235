/*
 * Binds a plain list of strings, one per row, writing each string unchanged into tv_name, with no
 * other view, state or click handling.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;

import java.util.List;

public class EnterpriseAdApter extends GoAdapter<String> {
    public EnterpriseAdApter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_name, item);
    }
}
