/*
 * Assigns VideoDetailActivity's six view fields (toolbar, title, teacher avatar and info, course
 * catalog list and scroll container) from a layout root, and nulls them on unbind. The
 * one-argument constructor uses the activity's decor view as the root. Binding must happen before
 * any of these fields is used, and after unbind they are null again.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.library.android.widget.Toolbar;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view has a different type, and
        // the message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", CircleImageView.class);
        target.tvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tvTeacherInfo'", TextView.class);
        target.rvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog, "field 'rvCourseCatalog'", RecyclerView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // Guards against a second unbind. The target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so each new binding needs a matching
        // reset.
        target.toolbar = null;
        target.tvCourseTitle = null;
        target.ivTeacherAvatar = null;
        target.tvTeacherInfo = null;
        target.rvCourseCatalog = null;
        target.nestedScroll = null;
    }
}
