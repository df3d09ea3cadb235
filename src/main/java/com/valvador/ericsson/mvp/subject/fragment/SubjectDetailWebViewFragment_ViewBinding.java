/*
 * Binds SubjectDetailWebViewFragment's progressWebView field to the layout view with that id, and
 * clears the field again in unbind.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.NoScrollWebView;

public class SubjectDetailWebViewFragment_ViewBinding implements Unbinder {
    private SubjectDetailWebViewFragment target;

    public SubjectDetailWebViewFragment_ViewBinding(SubjectDetailWebViewFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a NoScrollWebView.
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", NoScrollWebView.class);
    }

    @Override
    public void unbind() {
        SubjectDetailWebViewFragment target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressWebView = null;
    }
}
