/*
 * Connects StudentCardFragment's @BindView fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id under source and casts the view to the field's
 * type. unbind nulls the same thirteen fields and drops its target, so each binding can be unbound
 * only once.
 */
package com.valvador.app.ui.education.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentCardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private StudentCardFragment target;

    @UiThread
    public StudentCardFragment_ViewBinding(StudentCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that quotes the field name when
        // the id is missing or the view has another type, so the layout must hold every one of
        // these ids.
        target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", CircleImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", FixedTextView.class);
        target.tvStudentSex = Utils.findRequiredViewAsType(source, R.id.tv_student_sex, "field 'tvStudentSex'", FixedTextView.class);
        target.tvLearnWay = Utils.findRequiredViewAsType(source, R.id.tv_learn_way, "field 'tvLearnWay'", FixedTextView.class);
        target.tvEntryGrade = Utils.findRequiredViewAsType(source, R.id.tv_entry_grade, "field 'tvEntryGrade'", FixedTextView.class);
        target.tvLearnProfession = Utils.findRequiredViewAsType(source, R.id.tv_learn_profession, "field 'tvLearnProfession'", FixedTextView.class);
        target.tvTrainingLevel = Utils.findRequiredViewAsType(source, R.id.tv_training_level, "field 'tvTrainingLevel'", FixedTextView.class);
        target.tvLearnSite = Utils.findRequiredViewAsType(source, R.id.tv_learn_site, "field 'tvLearnSite'", FixedTextView.class);
        target.tvLearnClass = Utils.findRequiredViewAsType(source, R.id.tv_learn_class, "field 'tvLearnClass'", FixedTextView.class);
        target.tvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_student_status, "field 'tvStudentStatus'", FixedTextView.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
        target.rvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.rv_payment_status, "field 'rvPaymentStatus'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCardFragment target = this.target;
        // A second call finds target null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding these views after they are released,
        // and any later access to them sees null.
        target.ivStudentAvatar = null;
        target.tvStudentName = null;
        target.tvStudentSex = null;
        target.tvLearnWay = null;
        target.tvEntryGrade = null;
        target.tvLearnProfession = null;
        target.tvTrainingLevel = null;
        target.tvLearnSite = null;
        target.tvLearnClass = null;
        target.tvStudentStatus = null;
        target.multiStatusLayout = null;
        target.rvPaymentStatus = null;
        target.refreshLayout = null;
    }
}
