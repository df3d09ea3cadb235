/*
 * Connects AllCourseFragment's annotated view fields and its onClick method to the views of an
 * inflated layout, and clears them again. The constructor looks up each required view and assigns
 * it to the fragment, and unbind reverses this and removes the click listener.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCourseFragment_ViewBinding implements Unbinder {
	private AllCourseFragment target;

	/**
	 * Kept so unbind can remove the listener set on the switch-subject view.
	 */
	private View tvSwitchSubjectView;

	public AllCourseFragment_ViewBinding(final AllCourseFragment target, View source) {
		this.target = target;

		target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", FixedTextView.class);
		View view;
		// Each required-view lookup fails with an exception naming the field if the id is not in
		// the layout.
		view = Utils.findRequiredView(source, R.id.tv_switch_subject, "field 'tvSwitchSubject' and method 'onClick'");
		target.tvSwitchSubject = Utils.castView(view, R.id.tv_switch_subject, "field 'tvSwitchSubject'", TextView.class);
		tvSwitchSubjectView = view;
		// DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick();
			}
		});
		target.rvAllCourse = Utils.findRequiredViewAsType(source, R.id.rv_all_course, "field 'rvAllCourse'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
	}

	@Override
	public void unbind() {
		AllCourseFragment target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSubjectTitle = null;
		target.tvSwitchSubject = null;
		target.rvAllCourse = null;
		target.refreshLayout = null;
		target.multiStatusLayout = null;

		tvSwitchSubjectView.setOnClickListener(null);
		tvSwitchSubjectView = null;
	}
}
