/*
 * Binds the activity's htmlWeb field to the required Html5WebView in the source view when this
 * object is constructed, and clears that field again on unbind.
 */
package com.valvador.app.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.Html5WebView;

public class UserProtocolActivity_ViewBinding implements Unbinder {
    private UserProtocolActivity target;

    public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
        this.target = target;

        target.htmlWeb = Utils.findRequiredViewAsType(source, R.id.html_web, "field 'htmlWeb'", Html5WebView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the activity's field can still be cleared after this object drops its
        // reference.
        UserProtocolActivity target = this.target;
        // A second call finds the reference gone and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.htmlWeb = null;
    }
}
