/*
 * Looks up the phone number text, the code input and the send-code button in a
 * ChangePhoneActivity's view tree, stores them in the activity's fields, and routes clicks on the
 * send-code and next views to the activity's onClick. The constructor does all the binding, and
 * unbind reverses it once.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    /**
     * Kept so unbind can detach the click listeners; tvNext is not stored on the activity, so this
     * is its only reference.
     */
    private View tvSendCodeView;
    private View tvNextView;

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;


        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", FixedTextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);

        tvSendCodeView = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(tvSendCodeView, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);

        // Debounced, so a tap that arrives before the previous one is handled is dropped; the
        // clicked view is passed on.
        tvSendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.tvPhoneNumber = null;
        target.etCode = null;
        target.tvSendCode = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

    }
}
