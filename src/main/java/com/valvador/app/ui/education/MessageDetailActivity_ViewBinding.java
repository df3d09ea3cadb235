/*
 * Looks up MessageDetailActivity's single web view by id, assigns it to the activity's field, and
 * clears that field on unbind. When no root is given, the activity's decor view is searched.
 */
package com.valvador.app.ui.education;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.Html5WebView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an Html5WebView, naming the field in the
        // message.
        target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", Html5WebView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // Dropping the target first makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbContent = null;
    }
}
