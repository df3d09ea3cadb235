/*
 * Fills the four view fields of a ForgetPasswordActivity.CodeViewHolder from the page view passed
 * to ButterKnife.bind in the holder's constructor, and nulls them on unbind. No click listeners
 * are attached here; the activity sets them in initListener.
 */
package com.valvador.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;

public class ForgetPasswordActivity$CodeViewHolder_ViewBinding implements Unbinder {
    private ForgetPasswordActivity.CodeViewHolder target;

    public ForgetPasswordActivity$CodeViewHolder_ViewBinding(ForgetPasswordActivity.CodeViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If the code page lacks one of these ids or the view has
        // another type, construction fails with an exception naming the field.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", FixedTextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared first, so calling unbind a second time throws IllegalStateException.
        ForgetPasswordActivity.CodeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneNumber = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvNext = null;
    }
}
