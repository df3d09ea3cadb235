/*
 * Uses the platform horizontal bar style and, after the bar is drawn, paints the integer
 * percentage centred both ways over it.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes its progress as a percentage in the middle of the bar.
 */
public class TextProgressView extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgressView(Context context) {
        this(context, null);
    }

    public TextProgressView(Context context, AttributeSet attrs) {
        // Defaulting to the horizontal style makes the one- and two-argument constructors give a
        // bar instead of a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp is converted through scaledDensity, so the user's font scale applies.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates: progress 37 of max 200 gives 3700 / 200 = 18%. A max of 0
        // shows 0% instead of dividing by zero.
        int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive. For ascent -10 and descent 3, the baseline goes
        // 3.5 px below the middle, which centres the glyphs vertically.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
    }
}
