// Stand-in for AlphaTabs (not served here): only the members this app calls.
package com.yinglan.alphatabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.valvador.app.R;

/**
 * One bottom tab: its icon (normal or selected) above its text, and a red dot when showPoint() was called.
 * Attributes: tabIconNormal, tabIconSelected, tabText, tabTextSize, textColorNormal, textColorSelected.
 */
public class AlphaTabView extends View {
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final String text;
    private final int colorNormal;
    private final int colorSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean showPoint;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlphaTabView);
        iconNormal = a.getDrawable(R.styleable.AlphaTabView_tabIconNormal);
        Drawable selected = a.getDrawable(R.styleable.AlphaTabView_tabIconSelected);
        iconSelected = selected != null ? selected : iconNormal;
        text = a.getString(R.styleable.AlphaTabView_tabText);
        paint.setTextSize(a.getDimension(R.styleable.AlphaTabView_tabTextSize, 12 * getResources().getDisplayMetrics().scaledDensity));
        colorNormal = a.getColor(R.styleable.AlphaTabView_textColorNormal, Color.GRAY);
        colorSelected = a.getColor(R.styleable.AlphaTabView_textColorSelected, Color.BLUE);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the red dot. */
    public void showPoint() {
        showPoint = true;
        invalidate();
    }

    /** Hides the red dot. */
    public void removeShow() {
        showPoint = false;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    private int iconSize(boolean width) {
        if (iconNormal == null) return 0;
        int size = width ? iconNormal.getIntrinsicWidth() : iconNormal.getIntrinsicHeight();
        return size > 0 ? size : (int) (24 * density);
    }

    private float textHeight() {
        return text == null ? 0 : paint.descent() - paint.ascent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.max(iconSize(true), text == null ? 0 : paint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (iconSize(false) + 2 * density + textHeight() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int iconW = iconSize(true), iconH = iconSize(false);
        float total = iconH + 2 * density + textHeight();
        float top = (getHeight() - total) / 2;
        int left = (getWidth() - iconW) / 2;
        // The icon switches outright on selection, while the AlphaTabs view fades between the
        // normal and selected icons by alpha.
        Drawable icon = isSelected() ? iconSelected : iconNormal;
        if (icon != null) {
            icon.setBounds(left, (int) top, left + iconW, (int) top + iconH);
            icon.draw(canvas);
        }
        if (text != null) {
            paint.setColor(isSelected() ? colorSelected : colorNormal);
            canvas.drawText(text, getWidth() / 2f, top + iconH + 2 * density - paint.ascent(), paint);
        }
        if (showPoint) {
            paint.setColor(Color.RED);
            canvas.drawCircle(left + iconW, top + 4 * density, 4 * density, paint);
        }
    }
}
