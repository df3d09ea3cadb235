/*
 * Binds QuestionDetailActivity's web view and title bar fields from the layout by id, and clears
 * them again in unbind.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.ProgressWebView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    private QuestionDetailActivity target;

    /**
     * Looks the views up from the window's decor view, so the content layout must be set first.
     */
    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
        this.target = target;

        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    }

    @Override
    public void unbind() {
        QuestionDetailActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressWebView = null;
        target.simpleTitleBar = null;
    }
}
