/*
 * Multi-select list of subjects. Each row shows a name, a type badge, hours and teacher, and its
 * radio button is ticked when the item's id is in selectListData. A tap on the row toggles both
 * the button and the item's place in the selection, then calls SelectChangeListener. The getters
 * turn the current selection into id lists, a comma-joined id string, and hour totals for each
 * type.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.SelectSubjectListResult;

import java.util.ArrayList;
import java.util.List;

public class SelectSubjectCenterAdapter extends GoAdapter<SelectSubjectListResult> {
    /**
     * The selection is kept apart from the row data; entries are matched by id, not by object
     * identity.
     */
    List<SelectSubjectListResult> selectListData = new ArrayList<>();

    private SelectChangeListener selectChangeListener;

    public SelectSubjectCenterAdapter(Context context, List<SelectSubjectListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SelectSubjectListResult item, int position) {
        // Only the exact professional-course label gets the pro badge; any other type gets the
        // public badge. The type must not be null.
        boolean isPro = item.getType().equals("专业课");
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_type, item.getType())
                .setViewBackground(R.id.tv_type, ContextCompat.getDrawable(mContext, isPro ? R.drawable.bg_home_type_pro : R.drawable.bg_home_type_public))
                .setHtml(R.id.tv_learn, "<font color=\"#999999\">学时  </font><font color=\"#161B21\">" + item.getTime() + "</font>")
                .setHtml(R.id.tv_teacher, "<font color=\"#999999\">授课教师  </font><font color=\"#161B21\">" + (item.getTeacher() != null ? item.getTeacher() : "") + "</font>");

        RadioButton radioButton = holder.getView(R.id.radioButton);
        LinearLayout radioRoot = holder.getView(R.id.radio_root_view);
        radioRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the button directly gives instant feedback, and setUserSelect flips
                // membership, so the two stay in step.
                radioButton.setChecked(!radioButton.isChecked());
                setUserSelect(item);
            }
        });
        // Set on every bind from the selection, so a reused button shows this item's state.
        radioButton.setChecked(isSelect(item) > -1);
    }

    /**
     * Linear search by id; returns the first matching index, or -1 when the item is absent.
     */
    public int isSelect(SelectSubjectListResult newsItem) {
        for (int i = 0; i < selectListData.size(); i++) {
            if (selectListData.get(i).getId() == newsItem.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Toggles membership: a present id is removed and an absent one is added, so no id is ever
     * stored twice.
     */
    public void setUserSelect(SelectSubjectListResult result) {
        int index = isSelect(result);

        if (index > -1) {
            selectListData.remove(index);
        } else {
            selectListData.add(result);
        }
        if (selectChangeListener != null) {
            selectChangeListener.selectChange();
        }
    }

    /**
     * Neither notifies selectChangeListener nor refreshes the rows.
     */
    public void clearSelectItem() {
        selectListData.clear();
    }


    public List<String> getUserSelectIds() {
        List<String> listIds = new ArrayList<>();
        for (SelectSubjectListResult result : selectListData) {
            listIds.add(result.getId() + "");
        }
        return listIds;
    }


    /**
     * Ids 3 and 7 build "3,7,", which is trimmed to "3,7"; an empty selection returns "".
     */
    public String getUserSelectStringIds() {
        StringBuilder selectIds = new StringBuilder();
        for (SelectSubjectListResult result : selectListData) {
            selectIds.append(result.getId()).append(",");
        }
        if (selectIds.length() == 0) {
            return "";
        }
        // strip the trailing comma
        return selectIds.toString().substring(0, selectIds.length() - 1);
    }

    /**
     * Adds getZyTime only for items of the professional type, summing in double before narrowing
     * to float; an empty selection gives 0.
     */
    public float getProSelectTime() {
        double hour = 0;
        for (SelectSubjectListResult result : selectListData) {
            if (result.getType().equals("专业课")) {
                hour += result.getZyTime();
            }
        }
        return (float) hour;
    }

    /**
     * Same as above for the public type, using getGxTime.
     */
    public float getPublicSelectTime() {
        double hour = 0;
        for (SelectSubjectListResult result : selectListData) {
            if (result.getType().equals("公需课")) {
                hour += result.getGxTime();
            }
        }
        return (float) hour;
    }

    public interface SelectChangeListener {
        void selectChange();
    }

    public SelectChangeListener getSelectChangeListener() {
        return selectChangeListener;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }
}
