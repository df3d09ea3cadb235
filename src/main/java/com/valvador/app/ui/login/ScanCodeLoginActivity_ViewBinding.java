/*
 * Connects a ScanCodeLoginActivity to its confirm and cancel views with ButterKnife. The
 * constructor looks up both required views in the source view and routes their clicks, through
 * debouncing listeners, to the activity's onViewClicked. unbind detaches both listeners and drops
 * the references, and it may run only once.
 */
package com.valvador.app.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class ScanCodeLoginActivity_ViewBinding implements Unbinder {
    private ScanCodeLoginActivity target;

    /**
     * Both fields are kept only so that unbind can take the click listeners off these two views.
     */
    private View view7f0804f1;
    private View view7f08010f;

    public ScanCodeLoginActivity_ViewBinding(ScanCodeLoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanCodeLoginActivity_ViewBinding(final ScanCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_login, "method 'onViewClicked'");
        view7f0804f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_login, "method 'onViewClicked'");
        view7f08010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0804f1.setOnClickListener(null);
        view7f0804f1 = null;
        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
    }
}
