/*
 * A custom View that draws a thin track in three layers (whole, buffered, played), a thumb, and
 * optional hotspot dots, and turns touches into a drag. progress and secondaryProgress are
 * fractions from 0 to 1 of the bar width. current keeps the raw time the player last reported.
 * tracking is true from a touch down to its release or cancel, so player updates do not move the
 * thumb under the finger. On a touch down, a hotspot hit is checked first; otherwise the drag
 * starts, moves update the thumb, and release reports the fraction.
 */
package com.valvador.ericsson.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/**
 * The video's progress bar: played part, buffered part and a thumb. When dragging is allowed, the
 * listener hears where (0 to 1) the user let go. Hotspots (marked times, in seconds) are drawn as
 * dots while shown; touching one tells the indicator listener its time.
 */
public class HotspotSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float secondaryProgress;
    private boolean isDrag = true;
    /**
     * Stored as given, without clamping, in whatever unit the caller uses.
     */
    private int current;
    /**
     * Keys are seconds, kept in ascending order; the string values are not read here.
     */
    private TreeMap<Integer, String> hotspots;
    private long hotspotDuration;
    private boolean hotspotShown;
    private OnIndicatorTouchListener indicatorListener;
    private boolean tracking;
    private OnSeekBarChangeListener listener;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        void onStopTrackingTouch(HotspotSeekBar seekBar, float progress);
    }

    public interface OnIndicatorTouchListener {
        void onIndicatorTouch(int position);
    }

    /**
     * Played time of the total; ignored while the user drags.
     */
    public void setProgress(int current, int total) {
        this.current = current;
        if (!tracking && total > 0) {
            // For example, current 30 of total 120 gives 0.25. Values past the total clamp to 1. A
            // total of 0 or less leaves progress unchanged but still stores current.
            progress = Math.min(1f, (float) current / total);
            invalidate();
        }
    }

    /**
     * Buffered percent, 0 to 100.
     */
    public void setSecondaryProgress(int percent) {
        // For example, 150 gives 1.0 and -5 gives 0.
        secondaryProgress = Math.max(0, Math.min(100, percent)) / 100f;
        invalidate();
    }

    /**
     * The played time last given to setProgress.
     */
    public int getProgress() {
        // Returns the stored time, not the dragged fraction.
        return current;
    }

    /**
     * Hotspot times and the video's length, both in seconds.
     */
    public void setHotSpotPosition(TreeMap<Integer, String> hotspots, long duration) {
        this.hotspots = hotspots;
        this.hotspotDuration = duration;
        invalidate();
    }

    public void setHotspotShown(boolean hotspotShown) {
        this.hotspotShown = hotspotShown;
        invalidate();
    }

    public void setOnIndicatorTouchListener(OnIndicatorTouchListener indicatorListener) {
        this.indicatorListener = indicatorListener;
    }

    public void setIsDrag(boolean isDrag) {
        this.isDrag = isDrag;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false gives the touch to the parent views, and this view receives no further
        // events of the gesture.
        if (!isDrag) {
            return false;
        }
        // The width is floored at 1 so that a bar not yet laid out does not divide by zero. For
        // example, with 10 px padding on each side and a 220 px view, the bar is 200 px, and x =
        // 60 gives 0.25.
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / Math.max(1, barWidth())));
        if (event.getAction() == MotionEvent.ACTION_DOWN && indicatorListener != null && hasHotspots()) {
            // The hit radius is 8 dp, expressed as a fraction of the bar. At density 2 on a 400 px
            // bar, that is 16 / 400 = 0.04, so a hotspot at 30 s of 300 s (0.1) is hit between
            // 0.06 and 0.14. The earliest time within reach wins. A hit consumes the touch down
            // without starting a drag.
            float slop = 8 * getResources().getDisplayMetrics().density / Math.max(1, barWidth());
            for (Integer time : hotspots.keySet()) {
                if (Math.abs((float) time / hotspotDuration - fraction) <= slop) {
                    indicatorListener.onIndicatorTouch(time);
                    return true;
                }
            }
        }
        // A move or release with no tracked touch down, such as after a hotspot hit, is consumed
        // and ignored.
        if (event.getAction() != MotionEvent.ACTION_DOWN && !tracking) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The thumb jumps to the finger as soon as it touches down.
                progress = fraction;
                break;
            case MotionEvent.ACTION_MOVE:
                progress = fraction;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // tracking is cleared before the listener is called, so a setProgress call made
                // inside onStopTrackingTouch takes effect.
                tracking = false;
                progress = fraction;
                if (listener != null) {
                    listener.onStopTrackingTouch(this, progress);
                }
                break;
        }
        invalidate();
        return true;
    }

    private float barWidth() {
        // This can be zero or negative before layout; onTouchEvent floors it, and onDraw then
        // draws empty rectangles.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float cy = getHeight() / 2f;
        // The track is 2 dp thick and centered vertically.
        float half = density;
        paint.setColor(Color.parseColor("#66FFFFFF"));
        // Drawing order matters: the whole track, then the buffered part, then the played part on
        // top, each covering the one before.
        canvas.drawRect(left, cy - half, left + barWidth(), cy + half, paint);
        paint.setColor(Color.parseColor("#AAFFFFFF"));
        canvas.drawRect(left, cy - half, left + barWidth() * secondaryProgress, cy + half, paint);
        paint.setColor(Color.parseColor("#31AF58"));
        canvas.drawRect(left, cy - half, left + barWidth() * progress, cy + half, paint);
        // The thumb is a 5 dp circle at the end of the played part, in the same green.
        canvas.drawCircle(left + barWidth() * progress, cy, 5 * density, paint);
        if (hasHotspots()) {
            paint.setColor(Color.parseColor("#FFC107"));
            for (Map.Entry<Integer, String> entry : hotspots.entrySet()) {
                // The x position is seconds divided by the duration in seconds. For example, 60 of
                // 240 sits a quarter of the way along. A key past the duration draws beyond the
                // bar's end.
                canvas.drawCircle(left + barWidth() * entry.getKey() / hotspotDuration, cy, 3 * density, paint);
            }
        }
    }

    private boolean hasHotspots() {
        // All three conditions are needed. The positive duration also keeps the drawing and the
        // hit test from dividing by zero.
        return hotspotShown && hotspots != null && hotspotDuration > 0;
    }
}
