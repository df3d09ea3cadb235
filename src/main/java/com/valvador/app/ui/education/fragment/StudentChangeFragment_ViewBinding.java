/*
 * Binds the three views StudentChangeFragment declares with @BindView, looking each up by id under
 * source and typing it to its field, and later releases them. unbind clears the fields and its own
 * target, and a second call throws IllegalStateException.
 */
package com.valvador.app.ui.education.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentChangeFragment_ViewBinding implements Unbinder {
    private StudentChangeFragment target;

    @UiThread
    public StudentChangeFragment_ViewBinding(StudentChangeFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field name, when the layout lacks the id or the view has
        // another type.
        target.rvStudentChange = Utils.findRequiredViewAsType(source, R.id.rv_student_change, "field 'rvStudentChange'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentChangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStudentChange = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
