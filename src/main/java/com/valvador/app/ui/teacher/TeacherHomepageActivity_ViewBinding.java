/*
 * Binds TeacherHomepageActivity's six view fields by id, attaches a click listener to the
 * rl_teacher_detail view that calls onViewClicked, and undoes both on unbind.
 */
package com.valvador.app.ui.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherHomepageActivity_ViewBinding implements Unbinder {
    private TeacherHomepageActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View rlTeacherDetail;

    public TeacherHomepageActivity_ViewBinding(TeacherHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherHomepageActivity_ViewBinding(final TeacherHomepageActivity target, View source) {
        this.target = target;

        View view;
        target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.rvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_label, "field 'rvTeacherLabel'", RecyclerView.class);
        target.tvTeacherField = Utils.findRequiredViewAsType(source, R.id.tv_teacher_field, "field 'tvTeacherField'", TextView.class);
        target.rvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'rvDetailMenu'", RecyclerView.class);
        target.vpTeacherCourse = Utils.findRequiredViewAsType(source, R.id.vp_teacher_course, "field 'vpTeacherCourse'", ViewPager.class);
        // This view has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_teacher_detail, "method 'onViewClicked'");
        rlTeacherDetail = view;
        // DebouncingOnClickListener forwards a click to doClick but drops near-simultaneous
        // repeats, so a double tap does not open the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeacherHomepageActivity target = this.target;
        // Fails on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTeacherHead = null;
        target.tvTeacherName = null;
        target.rvTeacherLabel = null;
        target.tvTeacherField = null;
        target.rvDetailMenu = null;
        target.vpTeacherCourse = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        rlTeacherDetail.setOnClickListener(null);
        rlTeacherDetail = null;
    }
}
