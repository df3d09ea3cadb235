// Stand-in for SplitEditTextView (not served here): only the members this app calls.
package com.al.open;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field of fixed length (android:maxLength, 6 if not given); typing the last character calls the
 * OnInputListener with the whole code.
 */
public class SplitEditTextView extends AppCompatEditText {
    private final int contentNumber;
    private OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentNumber = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentNumber)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener != null && s.length() == contentNumber) onInputListener.onInputFinished(s.toString());
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }
}
