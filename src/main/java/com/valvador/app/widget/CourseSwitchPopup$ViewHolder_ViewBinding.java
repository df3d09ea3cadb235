/*
 * Binds the three views of the course-switch popup's holder from the given root view and clears
 * them again in unbind. The constructor must run first, and unbind may run only once.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.flowlayout.TagFlowLayout;

public class CourseSwitchPopup$ViewHolder_ViewBinding implements Unbinder {
    private CourseSwitchPopup.ViewHolder target;

    public CourseSwitchPopup$ViewHolder_ViewBinding(CourseSwitchPopup.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout change fails at bind time rather than later.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tflCourse = Utils.findRequiredViewAsType(source, R.id.tfl_course, "field 'tflCourse'", TagFlowLayout.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseSwitchPopup.ViewHolder target = this.target;
        // A second unbind reaches this check and throws, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.tflCourse = null;
        target.tvDone = null;
    }
}
