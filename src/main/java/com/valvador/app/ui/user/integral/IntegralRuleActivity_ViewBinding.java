/*
 * Fills IntegralRuleActivity's single web view field from its layout and clears it on unbind,
 * which throws if the bindings were already cleared.
 */
package com.valvador.app.ui.user.integral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.Html5WebView;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
    private IntegralRuleActivity target;

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target, View source) {
        this.target = target;

        target.wbProtocol = Utils.findRequiredViewAsType(source, R.id.wb_protocol, "field 'wbProtocol'", Html5WebView.class);
    }

    @Override
    public void unbind() {
        IntegralRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a second unbind is detected and rejected.
        this.target = null;

        target.wbProtocol = null;
    }
}
