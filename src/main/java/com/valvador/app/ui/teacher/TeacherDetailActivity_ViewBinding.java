/*
 * Wires TeacherDetailActivity's five view fields to views found by id under a root view, and
 * clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.valvador.app.ui.teacher;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    private TeacherDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.rvTeacherLabel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_label, "field 'rvTeacherLabel'", RecyclerView.class);
        target.tvTeacherField = Utils.findRequiredViewAsType(source, R.id.tv_teacher_field, "field 'tvTeacherField'", TextView.class);
        target.webTeacherIntro = Utils.findRequiredViewAsType(source, R.id.web_teacher_intro, "field 'webTeacherIntro'", WebView.class);
    }

    @Override
    public void unbind() {
        TeacherDetailActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivTeacherHead = null;
        target.tvTeacherName = null;
        target.rvTeacherLabel = null;
        target.tvTeacherField = null;
        target.webTeacherIntro = null;
    }
}
