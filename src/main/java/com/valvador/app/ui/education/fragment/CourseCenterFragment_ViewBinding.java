/*
 * Wires CourseCenterFragment to its layout. Both tab text views are found, cast to TextView and
 * assigned to the fragment, and each gets a click listener that forwards to the fragment's
 * onClick. The ViewPager is assigned without a listener. unbind clears the fields and listeners
 * and can run only once.
 */
package com.valvador.app.ui.education.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class CourseCenterFragment_ViewBinding implements Unbinder {

    private CourseCenterFragment target;

    private View tvMyCourseView;
    private View tvLearnScoreView;

    @UiThread
    public CourseCenterFragment_ViewBinding(final CourseCenterFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with the given description when the id is absent, naming the
        // field and the method that need that view.
        view = Utils.findRequiredView(source, R.id.tv_my_course, "field 'tvMyCourse' and method 'onClick'");
        target.tvMyCourse = Utils.castView(view, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
        tvMyCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_learn_score, "field 'tvLearnScore' and method 'onClick'");
        target.tvLearnScore = Utils.castView(view, R.id.tv_learn_score, "field 'tvLearnScore'", TextView.class);
        tvLearnScoreView = view;
        // Each listener filters out closely spaced repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CourseCenterFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMyCourse = null;
        target.tvLearnScore = null;
        target.viewPager = null;

        // Only the two tab views hold listeners, so only they need detaching; no listener is set
        // on the pager here.
        tvMyCourseView.setOnClickListener(null);
        tvMyCourseView = null;
        tvLearnScoreView.setOnClickListener(null);
        tvLearnScoreView = null;
    }
}
