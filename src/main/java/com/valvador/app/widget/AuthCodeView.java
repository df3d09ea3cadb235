/*
 * Builds a row of six equal-width boxes in code and lays a transparent EditText of the same size
 * over it, so taps and the keyboard reach the field while the boxes mirror its text. Every edit
 * passes through one TextWatcher, which redraws all six boxes from the field's whole text and then
 * calls the listener.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;

/**
 * Entry for a 6-digit SMS code: one box per digit over a hidden field that takes the typing.
 * OnCodeFinishListener hears of every change and, once the last digit is typed, gets the whole
 * code.
 */
public class AuthCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the field's length cap and the length that counts as complete, so
     * all three change together.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnCodeFinishListener onCodeFinishListener;

    public AuthCodeView(Context context) {
        this(context, null);
    }

    public AuthCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.c3));
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(4 * density);
            frame.setStroke(Math.round(density), ContextCompat.getColor(context, R.color.color_DDDDDD));
            box.setBackground(frame);
            // Width 0 with weight 1 splits the row equally among the six boxes; the height is 48dp
            // in pixels, e.g. 96 px at density 2.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            int margin = Math.round(5 * density);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter blocks a seventh digit, so the text never outgrows the boxes the loop
        // below fills.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, with the cursor hidden, leave only the boxes visible
        // while the field still takes focus and input.
        editText.setTextColor(Color.TRANSPARENT);
        // Added after the row and sized to the parent, so it sits on top and catches a tap on any
        // box.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is set, not only the changed one: box i shows character i and
                    // boxes past the text are cleared, so deleting "1234" to "123" empties the
                    // fourth box.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onTextChange(AuthCodeView.this, code);
                    // Runs after onTextChange on each edit that leaves six characters, so reaching
                    // six again after a deletion reports the code again.
                    if (code.length() == CODE_LENGTH) {
                        onCodeFinishListener.onComplete(AuthCodeView.this, code);
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String code);
    }
}
