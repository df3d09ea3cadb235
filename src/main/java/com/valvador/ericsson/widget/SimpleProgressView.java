/*
 * Draws a horizontal pill-shaped progress bar as three stacked rounded rectangles: a border in
 * borderColor, a light-gray track inset by borderWidth, and a fill whose right edge follows
 * progress / maxProgress. Colors, maximum, initial progress and border width come from XML
 * attributes in init, and fall back to the field defaults when attributes are absent. setProgress
 * caps the value at the current maximum and requests a redraw. onMeasure stores the measured size
 * in mWidth and mHeight, and onDraw uses those fields as its drawing bounds, so drawing relies on
 * a measure pass having run first.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valvador.ericsson.R;

public class SimpleProgressView extends View {

    private Context mContext;
    private Paint mPaint;

    private int bgColor = Color.CYAN;
    private int speedColor = Color.BLUE;
    private int borderColor = Color.BLUE;

    private float maxProgress = 100f;
    private float progress;
    private float borderWidth = 0;

    /**
     * Pixel size written by onMeasure and read by onDraw; both are zero until the first measure
     * pass.
     */
    private int mWidth, mHeight;

    public SimpleProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleProgressView);
            bgColor = typedArray.getColor(R.styleable.SimpleProgressView_simple_progress_bg_color, Color.CYAN);
            speedColor = typedArray.getColor(R.styleable.SimpleProgressView_simple_progress_progress_color, Color.BLUE);
            // When the border color attribute is absent, this falls back to the background color
            // just resolved on the line above, not to blue.
            borderColor = typedArray.getColor(R.styleable.SimpleProgressView_simple_progress_border_color, bgColor);
            maxProgress = typedArray.getFloat(R.styleable.SimpleProgressView_simple_progress_max, 100f);
            progress = typedArray.getFloat(R.styleable.SimpleProgressView_simple_progress_progress, 0f);
            borderWidth = typedArray.getDimension(R.styleable.SimpleProgressView_simple_progress_border_width, 0f);
            // Returns the TypedArray to the framework pool; it must not be read after this call.
            typedArray.recycle();
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setSpeedColor(int speedColor) {
        this.speedColor = speedColor;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getMaxProgress() {
        return this.maxProgress;
    }

    public void setProgress(float progress) {
        // The cap uses maxProgress as it is at this moment, and a later setMaxProgress does not
        // lower progress again. invalidate() schedules onDraw so the new fill is shown.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = (float) Math.min(progress, maxProgress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(borderColor);
        RectF rectBackground = new RectF(0, 0, mWidth, mHeight);
        // A corner radius of half the height turns the ends into semicircles. mHeight / 2 is
        // integer division, so a height of 41 px gives a radius of 20.
        canvas.drawRoundRect(rectBackground, mHeight / 2, mHeight / 2, mPaint);

        mPaint.setColor(Color.rgb(0xd3, 0xd3, 0xd3));
        // Inset by borderWidth on every side, so the outer rectangle shows only as a ring of that
        // width.
        RectF rectBackground1 = new RectF(borderWidth, borderWidth, mWidth - borderWidth, mHeight - borderWidth);
        canvas.drawRoundRect(rectBackground1, mHeight / 2, mHeight / 2, mPaint);

        // Example: progress 30 with max 100 gives a scale of 0.3. With width 200 and border 2, the
        // fill runs from x = 2 to (200 - 2) * 0.3 = 59.4.
        float scale = progress / maxProgress;
        RectF rect = new RectF(borderWidth, borderWidth, (mWidth - borderWidth) * scale, mHeight - borderWidth);
        // A scale of exactly zero paints the fill rectangle in bgColor instead of speedColor.
        if (scale != 0) {
            mPaint.setColor(speedColor);
        } else {
            mPaint.setColor(bgColor);
        }
        canvas.drawRoundRect(rect, mHeight / 2, mHeight / 2, mPaint);
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 with the sign of dip before truncating, which rounds half away from zero. At
        // density 2.625, 20 dip gives 52.5 + 0.5 = 53.
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the parent's offered width, so the bar fills the space it
        // is given, while UNSPECIFIED yields a width of zero.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0;
        }
        // Only an EXACTLY height is honoured; in the other two modes the bar is 20 dip tall.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(20);
        } else {
            mHeight = heightSpecSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * The same ratio onDraw uses to size the fill.
     */
    public float getScale() {
        return progress / maxProgress;
    }

}
