/*
 * Assigns HandoutActivity's four view fields from views in a layout and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches a
 * given root. unbind nulls the fields and may run only once.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class HandoutActivity_ViewBinding implements Unbinder {
    private HandoutActivity target;

    public HandoutActivity_ViewBinding(HandoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HandoutActivity_ViewBinding(HandoutActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another type, so a layout change
        // fails here, at binding time, rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFViewPager.class);
        target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        HandoutActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pdfView = null;
        target.remotePdfRoot = null;
        target.multiStatusLayout = null;
    }
}
