/*
 * Assigns ForgetPasswordActivity's toolbar and pager fields from the activity's view tree, and
 * nulls them on unbind. The views inside the pager pages are bound separately by the three holder
 * binding classes, because those pages are inflated on their own with no parent.
 */
package com.valvador.app.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.NoScrollViewPager;
import com.library.android.widget.Toolbar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so both lookups search the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vpForgetPassword = Utils.findRequiredViewAsType(source, R.id.vp_forget_password, "field 'vpForgetPassword'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw instead of clearing twice.
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.vpForgetPassword = null;
    }
}
