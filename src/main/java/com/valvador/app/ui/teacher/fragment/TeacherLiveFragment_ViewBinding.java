/*
 * Binds the four views of the fragment's layout by id into its annotated fields and clears them
 * again on unbind.
 */
package com.valvador.app.ui.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherLiveFragment_ViewBinding implements Unbinder {
    private TeacherLiveFragment target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails with a message naming the field when
     * the id is absent or the view has another type.
     */
    public TeacherLiveFragment_ViewBinding(TeacherLiveFragment target, View source) {
        this.target = target;

        target.rvSubjectMenu = Utils.findRequiredViewAsType(source, R.id.rv_subject_menu, "field 'rvSubjectMenu'", RecyclerView.class);
        target.rvTeacherLive = Utils.findRequiredViewAsType(source, R.id.rv_teacher_live, "field 'rvTeacherLive'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        TeacherLiveFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views.
        target.rvSubjectMenu = null;
        target.rvTeacherLive = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
