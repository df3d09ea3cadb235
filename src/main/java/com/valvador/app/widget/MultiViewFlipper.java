/*
 * Rotates a set of caller-supplied views one at a time like a marquee and reports taps with their
 * index. init sets the flip interval and the in and out marquee animations. setViews replaces the
 * children, attaches a click handler to each one and starts flipping.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.valvador.app.R;

import java.util.List;

public class MultiViewFlipper extends ViewFlipper {
    private Context mContext;

    /**
     * While false, the animations keep the durations from their resource files and animDuration is
     * not applied.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 5000; // 默认每隔5秒向上翻页
    private int animDuration = 2000; // 翻页动画时长2秒

    public MultiViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    private void init(Context context, AttributeSet attrs,int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation anim;
        anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in); // in的Animation
        if (isSetAnimDuration)
            anim.setDuration(animDuration);
        setInAnimation(anim);
        anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out); // out的Animation
        if (isSetAnimDuration)
            anim.setDuration(animDuration);
        setOutAnimation(anim);
    }

    public void setViews(final List<View> views) {
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            // Each handler captures its own index in position, so tapping the third view reports 2
            // with that view. The listener field is read at tap time, so it may be set after
            // setViews.
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            // addView rejects a view that already has a parent, so the existing parent is emptied
            // first, which also removes that parent's other children.
            ViewGroup viewGroup = (ViewGroup) views.get(i).getParent();
            if (viewGroup != null)
                viewGroup.removeAllViews();
            addView(views.get(i));
        }
        // Flipping starts as soon as the views are set and advances every interval milliseconds,
        // 5000 by default.
        startFlipping();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
