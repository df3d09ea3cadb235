/*
 * Builds a PopupWindow in two steps: the Builder collects the content view, size, animation and
 * outside-touch choice, and create() builds the window and applies them. The constructor is
 * private, so instances come only from the Builder. The ViewInterface callback runs inside
 * create(), before the popup is returned, so the owner can wire up child views before showing it.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from a content view with Builder. With outside touch on, a tap outside closes it.
 */
public class BasePopupWindow extends PopupWindow {

    private BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Lets the owner set up the popup's views once it is created.
     */
    public interface ViewInterface {
        /**
         * create() always passes 0 as layoutResId.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means the PopupWindow keeps its default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public BasePopupWindow create() {
            if (view == null) {
                // Without a view, an empty View stands in, so the PopupWindow can still be
                // constructed.
                view = new View(context);
            }
            BasePopupWindow popupWindow = new BasePopupWindow(view, width, height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // The background is fully transparent, so only the content view's own drawing shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusability follows the same flag. When it is true, the popup takes focus and a tap
            // outside closes it. When it is false, outside touches pass to the window below.
            popupWindow.setFocusable(outsideTouchable);
            if (viewInterface != null) {
                // The callback receives the content view itself, so it can look up children and
                // set their listeners.
                viewInterface.getChildView(view, 0);
            }
            return popupWindow;
        }
    }
}
