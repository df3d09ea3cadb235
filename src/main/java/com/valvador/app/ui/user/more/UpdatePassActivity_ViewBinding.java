/*
 * Binds UpdatePassActivity's three password inputs and its submit button from a source view, and
 * sends submit clicks to onViewClicked. The submit view is also kept here so unbind can clear its
 * listener after nulling the activity's fields. unbind can succeed only once per instance.
 */
package com.valvador.app.ui.user.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class UpdatePassActivity_ViewBinding implements Unbinder {
    private UpdatePassActivity target;

    private View view7f09079f;

    /**
     * Searches from the window's decor view, so the activity's content must be set before this
     * runs.
     */
    public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", ClearEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", ClearEditText.class);
        // The submit view is found once and then cast, because it serves both as the tvSubmit
        // field and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f09079f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePassActivity target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.tvSubmit = null;

        view7f09079f.setOnClickListener(null);
        view7f09079f = null;
    }
}
