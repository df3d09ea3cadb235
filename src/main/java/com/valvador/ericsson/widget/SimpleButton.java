/*
 * Builds a button whose background is one lazily created GradientDrawable, configured from XML
 * attributes for fill color, shape, corner radii and border stroke. Each private setter makes sure
 * the drawable exists, changes one property and reinstalls it as the background. When no
 * attributes are passed, as with the context-only constructor, no drawable is built and the
 * default background stays.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valvador.ericsson.R;

public class SimpleButton extends AppCompatButton {

    /**
     * Shared by every setter, so fill, shape, radii and stroke all accumulate on one instance;
     * null until the first setter runs.
     */
    private GradientDrawable shapeDrawable;
    private Context mContext;

    public SimpleButton(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleButton);
            // Attributes that are absent fall back to the given defaults: a fixed green for the
            // fill, 0 for dimensions, RECTANGLE for the shape.
            int btnBgColor = a.getColor(R.styleable.SimpleButton_simple_btn_bg_color, Color.parseColor("#31AF58"));
            // The plain color background set here is replaced as soon as setBgColor installs the
            // gradient drawable.
            setBackgroundColor(btnBgColor);

            float radius = a.getDimension(R.styleable.SimpleButton_simple_btn_radius, 0);

            setBgColor(btnBgColor);
            setShape(a.getInteger(R.styleable.SimpleButton_simple_btn_shape, GradientDrawable.RECTANGLE));
            // The uniform radius is applied first so that nonzero per-corner values below can
            // override it.
            setRadius(radius);

            float radius_top_left = a.getDimension(R.styleable.SimpleButton_simple_btn_radius_top_left, 0);
            float radius_top_right = a.getDimension(R.styleable.SimpleButton_simple_btn_radius_top_right, 0);
            float radius_bottom_left = a.getDimension(R.styleable.SimpleButton_simple_btn_radius_bottom_left, 0);
            float radius_bottom_right = a.getDimension(R.styleable.SimpleButton_simple_btn_radius_bottom_right, 0);
            // Per-corner radii win only if at least one is nonzero: top-left 8 with the rest 0
            // rounds just that corner and drops the uniform radius.
            if (radius_top_left != 0 || radius_bottom_left != 0 || radius_top_right != 0 || radius_bottom_right != 0) {
                setRadius(radius_top_left, radius_top_right, radius_bottom_left, radius_bottom_right);
            }
            // The cast truncates the pixel size, so 2.7 becomes a 2-pixel stroke.
            int btnBorderWidth = (int) a.getDimension(R.styleable.SimpleButton_simple_btn_border_width, 0);
            // The border color defaults to the fill color, so a border with no color set blends
            // into the fill.
            int btnBorderColor = a.getColor(R.styleable.SimpleButton_simple_btn_border_color, btnBgColor);
            setBorder(btnBorderWidth, btnBorderColor);
            // Recycled only after every attribute has been read.
            a.recycle();
        }
    }

    private void setBorder(int width, int color) {
        getGradientDrawable();
        shapeDrawable.setStroke(width, color);
        setDrawable(shapeDrawable);
    }

    private void setBgColor(int color) {
        getGradientDrawable();
        shapeDrawable.setColor(color);
        setDrawable(shapeDrawable);
    }

    private void setRadius(float radius) {
        getGradientDrawable();
        shapeDrawable.setCornerRadius(radius);
        setDrawable(shapeDrawable);
    }

    private void setRadius(float radius_top_left, float radius_top_right, float radius_bottom_left, float radius_bottom_right) {
        getGradientDrawable();
        // Corner order: top-left, top-right, bottom-right, bottom-left (x/y pairs)
        shapeDrawable.setCornerRadii(new float[]{radius_top_left, radius_top_left, radius_top_right, radius_top_right, radius_bottom_right, radius_bottom_right, radius_bottom_left, radius_bottom_left});
        setDrawable(shapeDrawable);
    }

    private void setShape(int shape) {
        getGradientDrawable();
        shapeDrawable.setShape(shape);
        setDrawable(shapeDrawable);
    }

    private void setDrawable(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    private void getGradientDrawable() {
        // Creates the drawable only on first use, so later setters keep earlier settings.
        if (null == shapeDrawable) {
            shapeDrawable = new GradientDrawable();
        }
    }
}
