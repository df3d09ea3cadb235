/*
 * Finds the system-message screen's web view and assigns it to wbContent, then clears it on
 * unbind; the lookup throws if the layout lacks wb_content or the view is not an Html5WebView.
 */
package com.valvador.app.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.Html5WebView;

public class SystemInformActivity_ViewBinding implements Unbinder {
    private SystemInformActivity target;

    public SystemInformActivity_ViewBinding(SystemInformActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemInformActivity_ViewBinding(SystemInformActivity target, View source) {
        this.target = target;

        target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", Html5WebView.class);
    }

    @Override
    public void unbind() {
        SystemInformActivity target = this.target;
        // Because target is nulled on the first call, unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbContent = null;
    }
}
