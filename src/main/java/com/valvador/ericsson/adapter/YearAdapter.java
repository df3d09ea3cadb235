/*
 * Binds year rows, putting each ComboYearListResult name into tv_name.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.ComboYearListResult;

import java.util.List;

public class YearAdapter extends GoAdapter<ComboYearListResult> {

    public YearAdapter(Context context, List<ComboYearListResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ComboYearListResult combos, int position) {
        // Only the name is bound, so a row has no selection or click handling of its own here.
        holder.setText(R.id.tv_name,combos.getName());
    }
}
