/*
 * Each child row's title and tag flow are rebuilt on every bind from the item at that group and
 * child position, and the row's click listeners are set again at the same time. A recycled row
 * therefore reports the positions of the item it shows now, not those of the item it showed
 * before. Rows come from BaseTreeAdapter.titleRow, which reuses the view the list hands back. The
 * listener is read when a click happens, so setOnClickListener can be called before or after the
 * list is shown.
 */
package com.valvador.app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Three-level course category picker. Groups are the top categories; each child row shows a
 * second-level category, which can be picked itself, above a flow of its third-level categories
 * as tags. Picks go to OnClickListener by position.
 */
public class CourseAdapter extends BaseTreeAdapter<AllCourseCategory> {

    /**
     * Stays null until setOnClickListener is called; clicks made while it is null do nothing.
     */
    private OnClickListener onClickListener;

    public CourseAdapter(Context context, List<AllCourseCategory> list) {
        super(context, list);
    }

    /**
     * A top category whose children list is null counts as having no children, so it shows as an
     * empty group instead of throwing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<AllCourseCategory> children = list.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    /**
     * Does not check for a null children list. For such a group getChildrenCount returns 0, so no
     * child position is ever asked for.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return titleRow(convertView, R.layout.item_course_category_group, list.get(groupPosition).getName());
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // getChild returns Object, so the second-level category is cast back to its own type here.
        AllCourseCategory second = (AllCourseCategory) getChild(groupPosition, childPosition);
        convertView = titleRow(convertView, R.layout.item_course_category_child, second.getName());
        // The lambda captures this bind's positions, and setting it replaces the listener left on
        // a recycled row.
        convertView.findViewById(R.id.tv_title).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onSecondClickListener(groupPosition, childPosition);
            }
        });
        TagFlowLayout tflCategory = convertView.findViewById(R.id.tfl_category);
        // A new TagAdapter over the second-level category's children replaces whatever tags a
        // recycled row held.
        tflCategory.setAdapter(new TagAdapter<AllCourseCategory>(second.getChildren()) {
            @Override
            public View getView(FlowLayout flowLayout, int position, AllCourseCategory third) {
                TextView tag = new TextView(mContext);
                // Converts 6dp to pixels with the screen density and drops the fraction in the
                // cast. At density 2.0 this gives 12px, and at 1.5 it gives 9px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics());
                // The sides get twice the top and bottom padding. At density 2.0 that is 24px on
                // the left and right and 12px above and below.
                tag.setPadding(padding * 2, padding, padding * 2, padding);
                // The size is given in sp, so it follows the user's font-scale setting.
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tag.setTextColor(ContextCompat.getColor(mContext, R.color.c6));
                tag.setBackgroundResource(R.drawable.shape_ce_15dp);
                tag.setText(third.getName());
                return tag;
            }
        });
        // The listener receives the tag's index as the third position, which indexes
        // second.getChildren().
        tflCategory.setOnTagClickListener((view, position, flowLayout) -> {
            if (onClickListener != null) {
                onClickListener.onThirdClickListener(groupPosition, childPosition, position);
            }
            // Returns true whether or not a listener is set.
            return true;
        });
        return convertView;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callers get back to the categories by the positions they receive:
     * list.get(group).getChildren().get(child) gives the second-level category, and its
     * getChildren().get(index) gives the third-level one.
     */
    public interface OnClickListener {
        void onSecondClickListener(int groupPosition, int childPosition);

        void onThirdClickListener(int groupPosition, int childPosition, int index);
    }
}
