/*
 * Binds MainActivity's two @BindView fields. The constructor finds tab_bottom_nav and atv_mine_tab
 * in the source view and assigns them; the lookup fails if either view is missing or has another
 * type. unbind() clears both fields and the target reference, and calling it a second time throws
 * IllegalStateException.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.tabBottomNav = Utils.findRequiredViewAsType(source, R.id.tab_bottom_nav, "field 'tabBottomNav'", AlphaTabsIndicator.class);
        target.atvMineTab = Utils.findRequiredViewAsType(source, R.id.atv_mine_tab, "field 'atvMineTab'", AlphaTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabBottomNav = null;
        target.atvMineTab = null;
    }
}
