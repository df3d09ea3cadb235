/*
 * Looks up the views of a CourseFragment's layout by id, stores them in the fragment's fields, and
 * sends clicks on tv_course_title and tv_more_teacher to the fragment's onViewClicked. The
 * constructor does all the binding at once, so every listed id must exist under source or
 * construction fails. The two clickable views are also kept in private fields so unbind can detach
 * their listeners after the fragment's own fields are cleared. unbind is meant to run once; a
 * second call throws because the target reference is already null.
 */
package com.valvador.app.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.MultiViewFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is what marks the bindings
     * as already released.
     */
    private CourseFragment target;

    /**
     * Private references to the clickable views, needed because unbind nulls the fragment's fields
     * before it removes the listeners.
     */
    private View view7f090617;
    private View view7f0906c9;

    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
        // only names the field in that error. This view keeps the plain View type, so no cast is
        // made.
        target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        View view;
        // Looked up once as a plain View so the same instance can be cast into tvCourseTitle and
        // also given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle' and method 'onViewClicked'");
        target.tvCourseTitle = Utils.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        view7f090617 = view;
        // Both clickable views forward to the same onViewClicked, so the fragment must tell them
        // apart by the view it receives. The debouncing wrapper collapses rapid repeat taps into
        // one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step; a missing view, or a view of
        // another class, raises IllegalStateException naming the field.
        target.llCourseLayout = Utils.findRequiredViewAsType(source, R.id.ll_course_layout, "field 'llCourseLayout'", RelativeLayout.class);
        target.rvCountdownDay = Utils.findRequiredViewAsType(source, R.id.rv_countdown_day, "field 'rvCountdownDay'", RecyclerView.class);
        target.tvCountdownTip = Utils.findRequiredViewAsType(source, R.id.tv_countdown_tip, "field 'tvCountdownTip'", TextView.class);
        target.rlCountdown = Utils.findRequiredViewAsType(source, R.id.rl_countdown, "field 'rlCountdown'", RelativeLayout.class);
        target.rvCourseSort = Utils.findRequiredViewAsType(source, R.id.rv_course_sort, "field 'rvCourseSort'", RecyclerView.class);
        target.mvfNews = Utils.findRequiredViewAsType(source, R.id.mvf_news, "field 'mvfNews'", MultiViewFlipper.class);
        target.rvTeacherTeam = Utils.findRequiredViewAsType(source, R.id.rv_teacher_team, "field 'rvTeacherTeam'", RecyclerView.class);
        target.rlTeacherTeam = Utils.findRequiredViewAsType(source, R.id.rl_teacher_team, "field 'rlTeacherTeam'", RelativeLayout.class);
        target.rvCoursePackage = Utils.findRequiredViewAsType(source, R.id.rv_course_package, "field 'rvCoursePackage'", RecyclerView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_teacher, "field 'tvMoreTeacher' and method 'onViewClicked'");
        target.tvMoreTeacher = Utils.castView(view, R.id.tv_more_teacher, "field 'tvMoreTeacher'", TextView.class);
        view7f0906c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseFragment target = this.target;
        // Rejects a second unbind, and because target is cleared on the next line, any later call
        // lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the fragment's hold on the views it was given.
        target.viewTitle = null;
        target.tvCourseTitle = null;
        target.llCourseLayout = null;
        target.rvCountdownDay = null;
        target.tvCountdownTip = null;
        target.rlCountdown = null;
        target.rvCourseSort = null;
        target.mvfNews = null;
        target.rvTeacherTeam = null;
        target.rlTeacherTeam = null;
        target.rvCoursePackage = null;
        target.nestedScroll = null;
        target.tvMoreTeacher = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the fragment reachable.
        view7f090617.setOnClickListener(null);
        view7f090617 = null;
        view7f0906c9.setOnClickListener(null);
        view7f0906c9 = null;
    }
}
