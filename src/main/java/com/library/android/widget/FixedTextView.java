/*
 * Text view that cancels the system font-scale setting once, at construction, by dividing its
 * resolved pixel size by fontScale; e.g. 48px at scale 1.5 becomes 32px. Sizes set later are
 * scaled as usual.
 */
package com.library.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 字号固定的 TextView：不随系统字体大小设置缩放
 */
public class FixedTextView extends AppCompatTextView {

    public FixedTextView(Context context) {
        this(context, null);
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float fontScale = getResources().getConfiguration().fontScale;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() / fontScale);
    }
}
