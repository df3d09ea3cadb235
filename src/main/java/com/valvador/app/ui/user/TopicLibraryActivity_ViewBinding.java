/*
 * Finds the question-library web view under the given root and assigns it to hwvTopic. Unbind
 * clears that field and the kept target, so a second unbind throws.
 */
package com.valvador.app.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.PayWebView;

public class TopicLibraryActivity_ViewBinding implements Unbinder {
    private TopicLibraryActivity target;

    /**
     * This form searches from the window's decor view, so the activity's content must already be
     * set.
     */
    public TopicLibraryActivity_ViewBinding(TopicLibraryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicLibraryActivity_ViewBinding(TopicLibraryActivity target, View source) {
        this.target = target;

        target.hwvTopic = Utils.findRequiredViewAsType(source, R.id.hwv_topic, "field 'hwvTopic'", PayWebView.class);
    }

    @Override
    public void unbind() {
        TopicLibraryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hwvTopic = null;
    }
}
