/*
 * Shows one tappable answer choice with its option label and text, and switches between selected
 * and default styling. Tapping the root flips isChecked and passes the new state to setSelect.
 * setSelect restyles the number badge and the text, then reports the state and its Answer to the
 * registered OnOptionsListener. A parent calling setSelect takes the same path, so the listener
 * hears programmatic changes as well as taps.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.ericsson.R;
import com.valvador.ericsson.entity.Answer;

public class AnswerOptionsView extends LinearLayout {

    /**
     * Starts false; setSelect is not called during construction, so the listener is not told about
     * the initial state.
     */
    private boolean isChecked = false;

    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    private Answer answer;
    private Context mContext;

    public AnswerOptionsView(Context context, Answer answer) {
        super(context);
        this.answer = answer;
        // answer must be assigned before init, because init reads its content and option label
        // right away.
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the bound views live inside it.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_answer_options, this);
        ButterKnife.bind(this, view);
        tvText.setText(answer.getContent());
        tvNumber.setText(answer.getOptions());
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked follows the shown state. A setSelect() call from outside restyles the
                // view and updates this flag too.
                isChecked = !isChecked;
                setSelect(isChecked);
            }
        });
    }

    public OnOptionsListener getOnOptionsListener() {
        return onOptionsListener;
    }

    public void setOnOptionsListener(OnOptionsListener onOptionsListener) {
        this.onOptionsListener = onOptionsListener;
    }

    OnOptionsListener onOptionsListener;


    public void setSelect(boolean selected) {
        isChecked = selected;
        tvNumber.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.answer_text_default));
        tvNumber.setBackground(ContextCompat.getDrawable(mContext, selected ? R.drawable.bg_circle_answer_number_select : R.drawable.bg_circle_answer_number_default));
        tvText.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.answer_text_select : R.color.answer_text_default));
        // The listener fires on every call, even when the state does not change; for example,
        // setSelect(false) on an already unselected option still reports false.
        if (onOptionsListener != null) {
            onOptionsListener.selectChange(selected,answer);
        }
    }

    public interface OnOptionsListener {
        void selectChange(boolean selected,Answer answer);
    }
}
