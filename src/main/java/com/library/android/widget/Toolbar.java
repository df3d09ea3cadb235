/*
 * Builds a title bar from three TextViews that it creates in code: a bold title centred in the
 * bar, and a left and a right item, each made of text with an image. Construction first reads the
 * custom XML attributes into fields, then creates the views from those fields, then wires the
 * click handlers, and each step depends on the one before it. The left click finishes the hosting
 * Activity while isBack is true, and the right click does the same while isHome is true; otherwise
 * each calls its own listener, if one is set. The setters update both the stored field and the
 * matching view, so changes take effect at once.
 */
package com.library.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.library.android.R;

/**
 *
 * @Description: 通用标题栏
 */
public class Toolbar extends RelativeLayout {
    /**
     * Defaults used when the XML leaves an attribute out; getAttr overwrites only the attributes
     * that are actually present.
     */
    private String title="";
    private String leftText="";
    private String rightText="";
    private int leftDrawable= R.drawable.ic_back;
    /**
     * A transparent color resource is used as the default drawable, so no visible image appears
     * until one is configured.
     */
    private int rightDrawable= android.R.color.transparent;
    private int titleRightDrawable= android.R.color.transparent;
    /**
     * These hold color resource ids, not color ints; each use resolves them through
     * ContextCompat.getColor.
     */
    private int titleColor= R.color.c3;
    private int leftTextColor= R.color.c3;
    private int rightTextColor= R.color.c3;
    private int backgroundColor= R.color.white;

    /**
     * Read at click time rather than at construction, so setBack and setHome take effect on the
     * next click.
     */
    private boolean isBack=true;
    private boolean isHome=false;

    private TextView tvTitle,tvLeft,tvRight;

    /**
     * Consulted only when the matching isBack or isHome flag is false; a listener on the title is
     * always consulted.
     */
    private OnClickListener leftListener=null;
    private OnClickListener rightListener=null;
    private OnClickListener titleListener=null;

    public Toolbar(Context context) {
        this(context,null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * getAttr must run before init, because init builds the views from the fields that getAttr
     * fills in.
     */
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context,attrs);
        init();
    }

    /**
     * 初始化布局
     */
    private void init() {
        // backgroundColor is a resource id, so it is applied with setBackgroundResource rather
        // than setBackgroundColor.
        setBackgroundResource(backgroundColor);
        initTitle();
        initLeft();
        initRight();
        initListener();
    }

    /**
     * 获取属性
     * @param context
     * @param attrs
     */
    private void getAttr(Context context, AttributeSet attrs) {
        // getIndexCount and getIndex walk only the attributes that have values, so an attribute
        // left out of the XML keeps its field initializer; for example, without isBack the field
        // stays true even though the fallback passed to getBoolean is false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
        int count = typedArray.getIndexCount();

        for (int index = 0;index < count; index++) {
            int attr = typedArray.getIndex(index);
            if (attr == R.styleable.Toolbar_title) {
                title = typedArray.getString(attr);
            } else if (attr == R.styleable.Toolbar_titleRightImage) {
                titleRightDrawable = typedArray.getResourceId(attr, android.R.color.transparent);
            } else if (attr == R.styleable.Toolbar_isBack) {
                isBack = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.Toolbar_isHome) {
                isHome = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.Toolbar_leftText) {
                leftText = typedArray.getString(attr);
            } else if (attr == R.styleable.Toolbar_leftImage) {
                leftDrawable = typedArray.getResourceId(attr, R.drawable.ic_back);
            } else if (attr == R.styleable.Toolbar_rightText) {
                rightText = typedArray.getString(attr);
            } else if (attr == R.styleable.Toolbar_rightImage) {
                rightDrawable = typedArray.getResourceId(attr, android.R.color.transparent);
            } else if (attr == R.styleable.Toolbar_titleColor) {
                titleColor = typedArray.getResourceId(attr,R.color.c3);
            } else if (attr == R.styleable.Toolbar_leftTextColor) {
                leftTextColor = typedArray.getResourceId(attr,R.color.c3);
            } else if (attr == R.styleable.Toolbar_rightTextColor) {
                rightTextColor = typedArray.getResourceId(attr,R.color.c3);
            } else if (attr == R.styleable.Toolbar_backgroundColor) {
                backgroundColor = typedArray.getResourceId(attr,R.color.white);
            }
        }
        // TypedArray must be recycled after use and must not be read after this call.
        typedArray.recycle();
    }

    /**
     * 初始化右边布局
     */
    private void initRight() {
        // Pinned to the right edge and centred vertically, with a 10dp margin taken from a
        // dimension resource on both sides; the drawable goes in the start slot, so the image
        // appears to the left of the text.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        params.setMargins((int) getResources().getDimension(R.dimen.dp_10),0,(int) getResources().getDimension(R.dimen.dp_10),0);

        tvRight = new TextView(getContext());
        tvRight.setLayoutParams(params);
        tvRight.setText(rightText);
        tvRight.setTextSize(15);
        tvRight.setTextColor(ContextCompat.getColor(getContext(),rightTextColor));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),rightDrawable),null,null,null);
        addView(tvRight);
    }

    /**
     * 初始化左边布局
     */
    private void initLeft() {
        // With no horizontal rule, RelativeLayout places this view at its left edge, and only the
        // vertical-centre rule is needed.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.setMargins((int) getResources().getDimension(R.dimen.dp_10),0,(int) getResources().getDimension(R.dimen.dp_10),0);

        tvLeft = new TextView(getContext());
        tvLeft.setLayoutParams(params);
        tvLeft.setText(leftText);
        tvLeft.setTextSize(15);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(),leftTextColor));
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),leftDrawable),null,null,null);
        addView(tvLeft);
    }

    /**
     * 初始化标题布局
     */
    private void initTitle() {
        // Added first, so the left and right views, added after it, are drawn on top of it
        // wherever they overlap. Its image goes in the end slot, 10dp after the text.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);

        tvTitle = new TextView(getContext());
        tvTitle.setLayoutParams(params);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),titleColor));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(getContext(),titleRightDrawable),null);
        tvTitle.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_10));
        addView(tvTitle);
    }

    /**
     * Must run after the three init methods, because it attaches listeners to tvLeft, tvRight and
     * tvTitle, which are null until those methods create them.
     */
    private void initListener(){
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isBack takes precedence, so leftListener is ignored while it is true; this
                // branch casts the view's context to Activity, so the toolbar must then be hosted
                // directly in an Activity context.
                if (isBack){
                    ((Activity) getContext()).finish();
                }else if (leftListener!=null){
                    leftListener.onClick(v);
                }
            }
        });

        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left handler: while isHome is true the hosting Activity is finished
                // and rightListener is not called.
                if (isHome){
                    ((Activity) getContext()).finish();
                }else if (rightListener!=null){
                    rightListener.onClick(v);
                }
            }
        });

        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleListener!=null){
                    titleListener.onClick(v);
                }
            }
        });
    }

    public String getTitle() {
        return title;
    }

    /**
     * Like the other setters, this stores the value and pushes it to the view immediately; the
     * getters return the stored field, which holds a resource id for colors and drawables.
     */
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeft.setText(leftText);
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        tvRight.setText(rightText);
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * titleColor is a color resource id; passing a raw color int here would be looked up as a
     * resource id.
     */
    public void setTitleColor(@ColorRes int titleColor) {
        this.titleColor = titleColor;
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),titleColor));
    }

    public int getLeftTextColor() {
        return leftTextColor;
    }

    public void setLeftTextColor(@ColorRes int leftTextColor) {
        this.leftTextColor = leftTextColor;
        tvLeft.setTextColor(ContextCompat.getColor(getContext(),leftTextColor));
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(@ColorRes int rightTextColor) {
        this.rightTextColor = rightTextColor;
        tvRight.setTextColor(ContextCompat.getColor(getContext(),rightTextColor));
    }

    public int getLeftDrawable() {
        return leftDrawable;
    }

    /**
     * Replaces only the start-slot drawable of the left view and clears any other compound
     * drawables it has.
     */
    public void setLeftDrawable(@DrawableRes int leftDrawable) {
        this.leftDrawable = leftDrawable;
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),leftDrawable),null,null,null);
    }

    public int getRightDrawable() {
        return rightDrawable;
    }

    public void setRightDrawable(@DrawableRes int rightDrawable) {
        this.rightDrawable = rightDrawable;
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),rightDrawable),null,null,null);
    }

    /**
     * Takes effect only while isBack is false; otherwise the left click finishes the Activity
     * instead.
     */
    public void setLeftListener(OnClickListener listener){
        leftListener = listener;
    }

    public void setRightListener(OnClickListener listener){
        rightListener = listener;
    }

    public OnClickListener getTitleListener() {
        return titleListener;
    }

    public void setTitleListener(OnClickListener titleListener) {
        this.titleListener = titleListener;
    }

    public boolean isBack() {
        return isBack;
    }

    /**
     * Changes only the flag, which the left click handler reads the next time it runs; the view
     * itself is left as it is.
     */
    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }
}
