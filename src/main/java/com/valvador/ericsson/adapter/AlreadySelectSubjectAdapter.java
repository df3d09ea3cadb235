/*
 * Renders each course as a row with its name, type badge, hours, teacher and a progress bar, and
 * lets the user tick rows while edit mode is on. The watched-time label is placed by hand along
 * the bar after measuring its own width. The selection lives in selectListData and is matched by
 * getId rather than by object. setShowEdit reveals the tick column, and only taps on a row fire
 * SelectChangeListener.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.utils.Dimens;
import com.valvador.ericsson.entity.SubjectVideoListResult;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.SimpleProgressView;

import java.util.ArrayList;
import java.util.List;

public class AlreadySelectSubjectAdapter extends GoAdapter<SubjectVideoListResult.EntitiesBean> {
    /**
     * Row width used for the label placement: screen width minus 30dp, computed once when the
     * adapter is built, after the super constructor has run.
     */
    private int scrrenWidth = BaseUtils.getScreenSize(mContext)[0] - Dimens.dp2px(30);
    List<SubjectVideoListResult.EntitiesBean> selectListData = new ArrayList<>();
    private SelectChangeListener selectChangeListener;
    private boolean isShowEdit = false;

    public AlreadySelectSubjectAdapter(
            Context context,
            List<SubjectVideoListResult.EntitiesBean> list,
            int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder,
                        SubjectVideoListResult.EntitiesBean item,
                        int position) {
        // Items whose type equals the literal on this line get the 31AF58 color and the pro badge;
        // every other type gets the public pair.
        int topicColor = ContextCompat.getColor(mContext, item.getType().equals("专业课") ? R.color.color_31AF58 : R.color.color_EC6941);
        Drawable drawable = ContextCompat.getDrawable(mContext, item.getType().equals("专业课") ? R.drawable.bg_home_type_pro : R.drawable.bg_home_type_public);
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_type, item.getType())
                .setViewBackground(R.id.tv_type, drawable)
                .setHtml(R.id.tv_learn, "<font color=\"#999999\">学时  </font><font color=\"#161B21\">" + item.getTimeAll() + "</font>")
                .setHtml(R.id.tv_teacher, "<font color=\"#999999\">授课教师  </font><font color=\"#161B21\">" + (item.getTeacher() == null ? "" : item.getTeacher()) + "</font>")
                .setText(R.id.tv_already_time, item.getTimeNowStr())
                .setText(R.id.tv_total_time, item.getTimeAllStr());
        SimpleProgressView progressView = holder.getView(R.id.simpleProgressView);
        // Fraction of the course watched; the float cast keeps the division from truncating, so
        // 300 of 1200 seconds gives 0.25 and the bar gets 25.
        float valueProgress = item.getTimeNowSec() / (float) item.getTimeAllSec();
        progressView.setSpeedColor(topicColor);
        progressView.setProgress(valueProgress * 100);
        // Both time colors are reset before the check below, so a reused row never keeps the topic
        // color from an earlier item.
        holder.setTextColor(R.id.tv_total_time, ContextCompat.getColor(mContext, R.color.color_999999));
        holder.setTextColor(R.id.tv_already_time, ContextCompat.getColor(mContext, R.color.c3));
        if (progressView.getScale() > 0) {
            holder.setTextColor(R.id.tv_already_time, topicColor);
        }
        TextView tv_already_time = (TextView) holder.getView(R.id.tv_already_time);
        // Natural width of the label, measured without constraints because the row may not be laid
        // out yet.
        int alreadyWidth = getViewWidth(tv_already_time);
        // wScale is the pixel where progress ends; lastW is the room left to its right.
        int wScale = (int) ((float) scrrenWidth * progressView.getScale());
        int lastW = scrrenWidth - wScale;
        int marginLeft = 0;
        boolean isGone = false;
        // When there is room, the label ends at the progress point: width 1000, scale 0.4 and a
        // 120px label give wScale 400 and a margin of 280.
        if (lastW > alreadyWidth) {
            marginLeft = wScale - alreadyWidth;
        } else {
            // With no room on the right, progress above 0.99 hides the label and colors the total
            // instead; otherwise the label sits two label widths plus 10dp from the end, so 1000 -
            // 240 - 30 = 730 when 10dp is 30px.
            if (progressView.getScale() > 0.99) {
                isGone = true;
                holder.setTextColor(R.id.tv_total_time, topicColor);
            } else {
                marginLeft = scrrenWidth - 2 * alreadyWidth - Dimens.dp2px(10);
            }
        }
        // Early progress makes the margin negative, so wScale 50 with a 120px label gives -70,
        // clamped to the left edge.
        if (marginLeft < 0) {
            marginLeft = 0;
        }
        if (isGone) {
            tv_already_time.setVisibility(View.GONE);
        } else {
            tv_already_time.setVisibility(View.VISIBLE);
        }

        // Fresh params on every bind with only the left margin set; they replace the layout file's
        // params.
        RelativeLayout.LayoutParams already_layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        already_layoutParams.setMargins(marginLeft, 0, 0, 0);
        tv_already_time.setLayoutParams(already_layoutParams);

        final RadioButton radioButton = holder.getView(R.id.radioButton);
        LinearLayout radio_root_view = holder.getView(R.id.radio_root_view);
        radio_root_view.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        radio_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButton.setChecked(!radioButton.isChecked());
                setUserSelect(item);
            }
        });
        // The check state comes from the id lookup on each bind, so a reused row shows this item's
        // state and not the previous item's.
        radioButton.setChecked(isSelect(item) > -1);
    }

    /**
     * Neither refreshes the rows nor fires the listener, so ticks on screen stay until the next
     * rebind.
     */
    public void clearSelectItem() {
        selectListData.clear();
    }

    private int getViewWidth(View view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int width = view.getMeasuredWidth();
        return width;
    }


    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with every loaded item, or empties it; the rows refresh, but the
     * listener is not called.
     */
    public void selectAllItem(boolean isSelectAll) {
        selectListData.clear();
        if (isSelectAll) {
            selectListData.addAll(mData);
        }
        notifyDataSetChanged();
    }

    public int isSelect(SubjectVideoListResult.EntitiesBean bean) {
        for (int i = 0; i < selectListData.size(); i++) {
            if (selectListData.get(i).getId() == bean.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the item if its id is already chosen and otherwise appends it, then notifies the
     * listener in either case.
     */
    public void setUserSelect(SubjectVideoListResult.EntitiesBean item) {
        int selection = isSelect(item);
        if (selection > -1) {
            selectListData.remove(selection);
        } else {
            selectListData.add(item);
        }
        if (selectChangeListener != null) {
            selectChangeListener.selectChange();
        }
    }

    public List<String> getUserSelectIds() {
        List<String> ids = new ArrayList<>();
        for (SubjectVideoListResult.EntitiesBean entitiesBean : selectListData) {
            ids.add(entitiesBean.getId() + "");
        }
        return ids;
    }

    /**
     * Joins getSpecialUserId values, not getId, each followed by a comma, so values 7 and 9 give
     * "7,9," and no selection gives an empty string.
     */
    public String getUserSelectStringIds() {
        StringBuilder ids = new StringBuilder();
        for (SubjectVideoListResult.EntitiesBean entitiesBean : selectListData) {
            ids.append(entitiesBean.getSpecialUserId()).append(",");
        }
        return ids.toString();
    }

    public SelectChangeListener getSelectChangeListener() {
        return selectChangeListener;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public interface SelectChangeListener {
        void selectChange();
    }
}
