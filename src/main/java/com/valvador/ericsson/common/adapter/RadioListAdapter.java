/*
 * Single-choice list of strings: each row shows its text and a checkbox that is checked only at
 * the position stored by setSelection. Both setters redraw every row.
 */
package com.valvador.ericsson.common.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.valvador.ericsson.common.R;

import java.util.List;

public class RadioListAdapter extends GoAdapter<String> {

    /**
     * -1 means no row is checked.
     */
    private int lastClickPosition = -1;
    /**
     * -1 keeps the checkbox's default button drawable.
     */
    private int checkBoxButton = -1;

    public RadioListAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String str, int position) {
        holder.setText(R.id.tv_item_title, str);
        CheckBox checkBox = holder.getView(R.id.cb_item_check_box);
        if (checkBoxButton != -1) {
            checkBox.setButtonDrawable(checkBoxButton);
        }
        // The check state is set on every bind because recycled rows keep the previous state.
        checkBox.setChecked(lastClickPosition == position);
    }

    public void setCheckBoxButton(int drawableId) {
        checkBoxButton = drawableId;
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        this.lastClickPosition = selection;
        notifyDataSetChanged();
    }

}
