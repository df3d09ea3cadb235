/*
 * Wraps a PopupWindow whose root is a fixed-size frame holding a content container and a close
 * icon. mX and mY hold the window's screen position. resetPosition places the window at the right
 * edge, a quarter of the way down the screen, and drag moves shift the position by the finger's
 * travel and apply it with update. Callers set content with addView and then call show or dismiss.
 * A tap on close dismisses the window first and then notifies the listener.
 */
package com.valvador.app.player.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.valvador.app.R;

/**
 * Small window floating over the live room that holds one view (the document or the video). It
 * can be dragged, and its close button hides it and tells the listener.
 */
public class FloatingPopupView {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private FrameLayout mContainer;
    private FloatDismissListener mFloatDismissListener;
    private int mWidth;
    private int mHeight;
    private int mX;
    private int mY;

    public interface FloatDismissListener {
        void dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    public FloatingPopupView(Context context) {
        mContext = context;
        // The window is 160 by 90 dp in pixels; for example, at density 2.0 it is 320 by 180.
        float density = context.getResources().getDisplayMetrics().density;
        mWidth = (int) (160 * density);
        mHeight = (int) (90 * density);
        FrameLayout root = new FrameLayout(context);
        mContainer = new FrameLayout(context);
        // The container and the window share this size, so the content fills the whole window.
        root.addView(mContainer, new FrameLayout.LayoutParams(mWidth, mHeight));
        ImageView close = new ImageView(context);
        close.setImageResource(R.mipmap.ic_reduce);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mFloatDismissListener != null) {
                    mFloatDismissListener.dismiss();
                }
            }
        });
        // The close icon is 24 dp square and sits at the top end. Because it is added after the
        // container, it is drawn over the content.
        root.addView(close, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density), Gravity.END));
        mPopupWindow = new PopupWindow(root, mWidth, mHeight);
        root.setOnTouchListener(new View.OnTouchListener() {
            // These hold the raw coordinates of the last touch, so each move adds only the
            // distance travelled since the previous event.
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, if the finger moves from raw x 500 to 520, mX grows by 20
                        // and lastX becomes 520, so the next step counts from there.
                        mX += (int) (event.getRawX() - lastX);
                        mY += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // Passing -1 for width and height keeps the current size.
                        mPopupWindow.update(mX, mY, -1, -1);
                        break;
                }
                // Returning true on ACTION_DOWN is what makes the later ACTION_MOVE events arrive.
                return true;
            }
        });
        // Sets the starting position before the first show.
        resetPosition();
    }

    public void setFloatDismissListener(FloatDismissListener floatDismissListener) {
        mFloatDismissListener = floatDismissListener;
    }

    /**
     * The window holds one view at a time; a new one replaces the old.
     */
    public void addView(View view) {
        mContainer.removeAllViews();
        mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show(View root) {
        if (!mPopupWindow.isShowing()) {
            // The isShowing check prevents a second show. With TOP|START gravity, mX and mY are
            // offsets from the screen's top-left corner.
            mPopupWindow.showAtLocation(root, Gravity.TOP | Gravity.START, mX, mY);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * After a rotation the window goes back to the right edge of the new screen.
     */
    public void onConfigurationChanged(int orientation) {
        resetPosition();
        if (mPopupWindow.isShowing()) {
            // The new position is applied only while the window is visible; otherwise show uses it
            // later.
            mPopupWindow.update(mX, mY, -1, -1);
        }
    }

    private void resetPosition() {
        // For example, on a screen 1080 wide and 2340 tall with a 320-pixel window, x = 760, flush
        // with the right edge, and y = 2340 / 4 = 585.
        mX = mContext.getResources().getDisplayMetrics().widthPixels - mWidth;
        mY = mContext.getResources().getDisplayMetrics().heightPixels / 4;
    }
}
