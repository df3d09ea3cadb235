/*
 * Wires EarnCommissionActivity's views and clicks. It fills the four fields and keeps the two tab
 * labels and the subject switcher in view7f090753, view7f0905a5 and view7f0907a4. Each of their
 * clicks is routed to onViewClicked. unbind nulls the fields, removes those three listeners, and
 * may be called only once.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;

public class EarnCommissionActivity_ViewBinding implements Unbinder {
    private EarnCommissionActivity target;

    private View view7f090753;
    private View view7f0905a5;
    private View view7f0907a4;

    public EarnCommissionActivity_ViewBinding(EarnCommissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one, so a layout lacking any of these ids fails here at bind time
     * instead of later in the activity.
     */
    public EarnCommissionActivity_ViewBinding(final EarnCommissionActivity target, View source) {
        this.target = target;

        View view;
        target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", FixedTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recorded_lesson, "field 'tvRecordedLesson' and method 'onViewClicked'");
        target.tvRecordedLesson = Utils.castView(view, R.id.tv_recorded_lesson, "field 'tvRecordedLesson'", TextView.class);
        view7f090753 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Live_lesson, "field 'tvLiveLesson' and method 'onViewClicked'");
        target.tvLiveLesson = Utils.castView(view, R.id.tv_Live_lesson, "field 'tvLiveLesson'", TextView.class);
        view7f0905a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
        // tv_switch_subject has no field in the activity, only a click handler, so this stored
        // view exists solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_switch_subject, "method 'onViewClicked'");
        view7f0907a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarnCommissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectTitle = null;
        target.tvRecordedLesson = null;
        target.tvLiveLesson = null;
        target.vpCourse = null;

        // Each listener captures target, so detaching them drops the views' references to the
        // unbound activity; the stored views are then nulled too.
        view7f090753.setOnClickListener(null);
        view7f090753 = null;
        view7f0905a5.setOnClickListener(null);
        view7f0905a5 = null;
        view7f0907a4.setOnClickListener(null);
        view7f0907a4 = null;
    }
}
