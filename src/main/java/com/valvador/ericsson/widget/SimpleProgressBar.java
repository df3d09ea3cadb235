/*
 * A custom View that draws a grey full ring, then an arc from twelve o'clock sweeping clockwise in
 * proportion to progress over the maximum, with a centered label. Setters only store the value and
 * invalidate. All geometry is worked out in onDraw from the current size, so the ring fits the
 * smaller side of any view. The label is the progress number unless a text generator is set.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress nears the maximum, with a text in its
 * middle (the progress itself unless a text generator is set).
 */
public class SimpleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxValue = 100;
    private int progress;
    private int progressColor = Color.parseColor("#31AF58");
    private int backgroundRingColor = Color.parseColor("#EEEEEE");
    private SimpleProgressBarTextGenerator textGenerator;

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8 dp, and round caps give the arc rounded ends.
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
        // The text starts in the progress color. setProgressColor changes only the arc, so the
        // text keeps this color until setTextColor is called.
        textPaint.setColor(progressColor);
    }

    public interface SimpleProgressBarTextGenerator {
        String generateText(SimpleProgressBar bar, int progress, int max);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSimpleProgressBarTextGenerator(SimpleProgressBarTextGenerator textGenerator) {
        this.textGenerator = textGenerator;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the oval's path, so the oval is inset by half the stroke
        // width. Without the inset, the outer half of the ring would be cut off at the view's
        // edges.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // For example, a 200×100 view at density 2 has a 16 px stroke, so half is 8 and size is
        // 100. The oval then runs from 58 to 142 across and from 8 to 92 down, centered in the
        // view.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(backgroundRingColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(progressColor);
        // Progress is capped at the maximum, and a maximum of 0 or less draws no arc. For example,
        // 45 of 60 sweeps 270 degrees.
        float sweep = maxValue > 0 ? 360f * Math.min(progress, maxValue) / maxValue : 0;
        // Android measures arc angles from three o'clock, so -90 starts at twelve o'clock, and a
        // positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        String text = textGenerator != null ? textGenerator.generateText(this, progress, maxValue) : String.valueOf(progress);
        // The ascent is negative and the descent positive, so subtracting their average from the
        // center puts the middle of the glyphs on the ring's center.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, oval.centerX(), baseline, textPaint);
    }
}
