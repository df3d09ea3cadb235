/*
 * Binds the password field and the submit button of ForgetPasswordActivity.PasswordViewHolder to
 * views inside the password page, and nulls them on unbind. The submit click listener is set by
 * the activity, not here.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class ForgetPasswordActivity$PasswordViewHolder_ViewBinding implements Unbinder {
    private ForgetPasswordActivity.PasswordViewHolder target;

    public ForgetPasswordActivity$PasswordViewHolder_ViewBinding(ForgetPasswordActivity.PasswordViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view. It throws if the id is absent from
        // the page or the view is of another type.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        ForgetPasswordActivity.PasswordViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPassword = null;
        target.tvSubmit = null;
    }
}
