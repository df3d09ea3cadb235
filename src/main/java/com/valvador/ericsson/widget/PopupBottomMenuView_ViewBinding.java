/*
 * Binds a PopupBottomMenuView's title text, arrow icon and root row, and sends clicks on the root
 * row to its no-argument onViewClicked; unbind undoes this once.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class PopupBottomMenuView_ViewBinding implements Unbinder {
    private PopupBottomMenuView target;

    private View view7f090239;

    public PopupBottomMenuView_ViewBinding(PopupBottomMenuView target) {
        // The view itself is the search root, because it inflated its layout into itself.
        this(target, target);
    }

    public PopupBottomMenuView_ViewBinding(final PopupBottomMenuView target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.iv_next_icon, "field 'ivNextIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'llRootView' and method 'onViewClicked'");
        target.llRootView = Utils.castView(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PopupBottomMenuView target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivNextIcon = null;
        target.llRootView = null;

        view7f090239.setOnClickListener(null);
        view7f090239 = null;
    }
}
