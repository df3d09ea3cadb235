/*
 * Draws each question's number circle on an answer sheet. Answered or marked questions get white
 * text on a filled circle, and the rest get dark text on the default circle.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.AnswerSubject;

import java.util.List;

public class AnswerInfoAdapter extends GoAdapter<AnswerSubject> {

    public AnswerInfoAdapter(Context context, List<AnswerSubject> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AnswerSubject item, int position) {
        TextView tv_number = holder.getView(R.id.tv_number);
        // Indices are zero-based, so index 0 shows as 1.
        tv_number.setText((item.getIndex() + 1) + "");

        if (item.isAnswered() || item.isMark()) {
            tv_number.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            if (item.isAnswered()) {
                tv_number.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_answer_number_select_gray));
            }
            // Applied after the answered background, so a question that is both answered and
            // marked shows the green circle.
            if (item.isMark()) {
                tv_number.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_answer_number_select_green));
            }
        } else {
            tv_number.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            tv_number.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_answer_number_default));
        }
    }

}
