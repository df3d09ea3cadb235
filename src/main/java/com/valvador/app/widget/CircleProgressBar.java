/*
 * Paints a stroke-only ring in two passes on each draw: a full grey circle, then a round-capped
 * arc over it whose sweep comes from the stored percentage. The setters only change state and
 * request a redraw.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;

/**
 * A ring showing a percentage: a grey track with an arc from the top, clockwise, covering
 * progress out of 100, in the colour given with setProgColor.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share this 8dp stroke, so the arc lies exactly on the track.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_DDDDDD));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeWidth(stroke);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setColor(ContextCompat.getColor(context, R.color.blue2));
    }

    /**
     * A percentage from 0 to 100; values outside are held to that range.
     */
    public void setProgress(float progress) {
        // Clamps before storing, e.g. 150 becomes 100 and -5 becomes 0, so the sweep never passes
        // one full turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Takes a colour resource id.
     */
    public void setProgColor(int colorRes) {
        progPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on its path; without
        // the inset the ring's outer edge would fall outside the view.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres the largest square in the view: for 100x60 px with a 16 px stroke, size is 60
        // and the oval runs from 28,8 to 72,52.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees,
        // ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progPaint);
    }
}
