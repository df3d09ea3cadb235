// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a polyline over its axes, with axis labels, limit lines and the description;
 * touching it shows the marker at the nearest entry.
 */
public class LineChart extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis only stores its settings here: it is never drawn and never sets the scale,
     * while MPAndroidChart shows a right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * The legend is kept for its settings but never drawn, while MPAndroidChart draws a legend by
     * default.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlightEntry;
    /**
     * The grid background starts on in this stub, while MPAndroidChart's line chart starts with it
     * off until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    // Drawn still, without dragging, zooming or animation.
    public void setDragEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    private float xMin, xMax, yMin, yMax;

    /** Finds the drawn value range and the plot area; false when there is nothing to draw. */
    private boolean computeRange() {
        if (data == null) return false;
        boolean any = false;
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                any = true;
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        if (!any) return false;
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : x0;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : x1;
        // An unset end takes the exact data extreme, so the highest and lowest points touch the
        // plot edges; MPAndroidChart's y axis adds 10% space above and below the data by default.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : y0;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : y1;
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        float pad = 8 * density;
        // Room for labels is fixed at 36dp on the left and 20dp below, whatever the label text,
        // while MPAndroidChart measures the label text to size these offsets.
        content.set(getPaddingLeft() + pad + (axisLeft.isEnabled() ? 36 * density : 0), getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad - (xAxis.isEnabled() ? 20 * density : 0));
        return true;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeRange() || content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = py(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setColor(line.getLineColor());
            canvas.drawLine(content.left, y, content.right, y, paint);
            drawText(canvas, line.getLabel(), content.right, y - 2 * density, line.getTextColor(), line.getTextSize(), Paint.Align.RIGHT);
        }
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        if (description != null && description.isEnabled()) {
            drawText(canvas, description.getText(), content.right, content.bottom - 4 * density,
                    description.getTextColor(), description.getTextSize(), Paint.Align.RIGHT);
        }
        if (marker != null && highlight != null) {
            marker.refreshContent(highlightEntry, highlight);
            marker.draw(canvas, px(highlightEntry.getX()), py(highlightEntry.getY()));
        }
    }

    private void drawYAxis(Canvas canvas) {
        int count = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            // Labels split the range into count evenly spaced values from yMin to yMax;
            // MPAndroidChart does that only after setLabelCount(count, true) and otherwise picks
            // rounded steps.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density / 2);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                drawText(canvas, axisLeft.getValueFormatter().getFormattedValue(value), content.left - 4 * density, y,
                        axisLeft.getTextColor(), axisLeft.getTextSize(), Paint.Align.RIGHT);
            }
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(axisLeft.getZeroLineWidth() * density);
            paint.setColor(axisLeft.getZeroLineColor());
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(axisLeft.getAxisLineWidth() * density);
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float step = Math.max(Math.max(xAxis.getGranularity(), 1e-3f), (xMax - xMin) / Math.max(1, xAxis.getLabelCount()));
        if (xAxis.getGranularity() > 0) step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        for (float x = xMin; x <= xMax + 1e-3f; x += step) {
            float pX = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density / 2);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(pX, content.top, pX, content.bottom, paint);
            }
            // X labels sit below the plot here, while in MPAndroidChart the x axis is at the top
            // unless its position is changed.
            drawText(canvas, xAxis.getValueFormatter().getFormattedValue(x), pX, content.bottom + 14 * density,
                    xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getValues().isEmpty()) return;
        path.reset();
        for (int i = 0; i < set.getValues().size(); i++) {
            Entry e = set.getValues().get(i);
            if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(path);
            area.lineTo(px(set.getValues().get(set.getValues().size() - 1).getX()), content.bottom);
            area.lineTo(px(set.getValues().get(0).getX()), content.bottom);
            area.close();
            int saveId = canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        // Entry values are never written beside the points here, while MPAndroidChart data sets
        // draw them by default.
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : set.getValues()) canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
        }
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color, float sizeDp, Paint.Align align) {
        if (text == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(sizeDp * density);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || marker == null || !computeRange()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // The highlight follows the finger on down and move and stays after lift; in
        // MPAndroidChart a tap highlights, and a second tap on the same entry clears it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    float d = Math.abs(px(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        highlightEntry = e;
                        highlight = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            invalidate();
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
