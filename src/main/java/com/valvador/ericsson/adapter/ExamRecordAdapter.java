/*
 * Binds exam record rows with the name, a submitted or unsubmitted status, the duration and the
 * creation time; the last two are shown as a grey label and a dark value in HTML.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.ExamRecordListResult;

import java.util.List;

public class ExamRecordAdapter extends GoAdapter<ExamRecordListResult.EntitiesBean> {
    public ExamRecordAdapter(
            Context context,
            List<ExamRecordListResult.EntitiesBean> list,
            int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ExamRecordListResult.EntitiesBean item, int position) {
        // getIsexam equal to 1 means submitted and is shown in grey; any other value shows the
        // unsubmitted label in the EB6A42 color.
        holder.setText(R.id.tv_title, item.getAptitudename())
                .setText(R.id.tv_status, item.getIsexam() == 1 ? "已交卷" : "未交卷")
                .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, item.getIsexam() == 1 ? R.color.color_999999 : R.color.color_EB6A42))
                .setHtml(R.id.tv_learn_time, "<font color=\"#999999\">考试时长</font>&#160;&#160;<font color=\"#161B21\">" + getExamLong(item.getTimer()) + "</font>")
                .setHtml(R.id.tv_exam_time, "<font color=\"#999999\">考试时间</font>&#160;&#160;<font color=\"#161B21\">" + item.getCreatetime() + "</font>");
    }

    private String getExamLong(String timer) {

        if (TextUtils.isEmpty(timer)) {
            return "";
        }
        // A six-character timer is read as two digits each for hours, minutes and seconds, so
        // "013045" becomes "01:30:45"; other lengths pass through unchanged, and an empty timer
        // gives an empty string.
        if (timer.length() == 6) {
            String h = timer.substring(0, 2);
            String m = timer.substring(2, 4);
            String s = timer.substring(4, 6);
            return h + ":" + m + ":" + s;
        } else {
            return timer;
        }
    }
}
