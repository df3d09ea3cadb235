/*
 * Connects AuthCodeLoginActivity's ButterKnife fields and click handler to views in its layout,
 * and disconnects them again. The constructor looks up each required view by id and assigns the
 * three fields. It routes clicks on the send-code, login and protocol views to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners and can succeed only
 * once.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class AuthCodeLoginActivity_ViewBinding implements Unbinder {
    private AuthCodeLoginActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners later.
     */
    private View view;
    private View view2;
    private View view3;

    public AuthCodeLoginActivity_ViewBinding(AuthCodeLoginActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public AuthCodeLoginActivity_ViewBinding(final AuthCodeLoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        // One lookup serves both the field and the click listener. The description string names
        // both in the exception thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has
        // accepted, which limits duplicate send-code or login requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing anything means a second unbind call throws instead of
        // clearing twice.
        AuthCodeLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;
        target.tvSendCode = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back to the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
