/*
 * Connects TeacherCourseFragment's four @BindView fields to views in an inflated layout, and
 * releases them again in unbind.
 */
package com.valvador.app.ui.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherCourseFragment_ViewBinding implements Unbinder {
    private TeacherCourseFragment target;

    /**
     * Each lookup requires a view of the given id and type in source; the string names the field
     * when the lookup fails.
     */
    public TeacherCourseFragment_ViewBinding(TeacherCourseFragment target, View source) {
        this.target = target;

        target.rvSubjectMenu = Utils.findRequiredViewAsType(source, R.id.rv_subject_menu, "field 'rvSubjectMenu'", RecyclerView.class);
        target.rvTeacherCourse = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course, "field 'rvTeacherCourse'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        TeacherCourseFragment target = this.target;
        // A second unbind fails, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first keeps the check above valid, and nulling the fields afterwards
        // drops the fragment's view references.
        this.target = null;

        target.rvSubjectMenu = null;
        target.rvTeacherCourse = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
