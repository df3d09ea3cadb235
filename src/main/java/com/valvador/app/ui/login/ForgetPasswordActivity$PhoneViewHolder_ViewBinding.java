/*
 * Binds the phone field and the next button of ForgetPasswordActivity.PhoneViewHolder to views
 * inside the phone page, and nulls them on unbind. The activity attaches the click behaviour
 * itself.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class ForgetPasswordActivity$PhoneViewHolder_ViewBinding implements Unbinder {
    private ForgetPasswordActivity.PhoneViewHolder target;

    public ForgetPasswordActivity$PhoneViewHolder_ViewBinding(ForgetPasswordActivity.PhoneViewHolder target, View source) {
        this.target = target;

        // Both views are required, so a page missing either id fails as soon as the holder is
        // built.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        ForgetPasswordActivity.PhoneViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.tvNext = null;
    }
}
