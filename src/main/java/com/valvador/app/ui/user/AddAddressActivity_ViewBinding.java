/*
 * Connects AddAddressActivity's annotated fields to views in its layout and sends clicks on the
 * region field and the submit button to the activity's onClick. unbind reverses this by clearing
 * the fields and listeners.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.Toolbar;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View tvAreaView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        // The tv_area view is looked up once and serves both as the tvArea field and as a click
        // source.
        View tvAreaView = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(tvAreaView, R.id.tv_area, "field 'tvArea'", TextView.class);
        this.tvAreaView = tvAreaView;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // so one tap does not submit twice.
        tvAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);

        View tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        this.tvSubmitView = tvSubmitView;
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etAddress = null;

        // Listeners are removed and the view references dropped, so the views no longer call into
        // the activity.
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
