/*
 * Connects PayResultActivity to its layout. It assigns the title bar, both buttons, the icon and
 * the result text, and sends clicks on the two buttons to onViewClicked. Each button view is kept
 * in its own field so unbind can remove its listener, and after that every bound activity field is
 * set to null.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    private View viewGoSelect;
    private View viewGoHome;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // The decor view is the lookup root, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
        // One lookup serves both the field and the click handler, so the same view is cast to
        // SimpleButton and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_go_select, "field 'btnGoSelect' and method 'onViewClicked'");
        target.btnGoSelect = Utils.castView(view, R.id.btn_go_select, "field 'btnGoSelect'", SimpleButton.class);
        viewGoSelect = view;
        // Debouncing drops clicks that arrive before the previous one has been released, so a
        // quick double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_home, "field 'btnGoHome' and method 'onViewClicked'");
        target.btnGoHome = Utils.castView(view, R.id.btn_go_home, "field 'btnGoHome'", SimpleButton.class);
        viewGoHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fails with the quoted description when the id is missing or the view has another type.
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTitleBar = null;
        target.btnGoSelect = null;
        target.btnGoHome = null;
        target.tvIcon = null;
        target.tvResult = null;

        viewGoSelect.setOnClickListener(null);
        viewGoSelect = null;
        viewGoHome.setOnClickListener(null);
        viewGoHome = null;
    }
}
