/*
 * Connects CourseLearningFragment's view fields to the views in a given layout and sends clicks on
 * the two tabs and the subject switcher to its onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type; unbind later clears those fields and
 * removes the click listeners. Each instance binds one fragment and can be unbound only once.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseLearningFragment_ViewBinding implements Unbinder {
  private CourseLearningFragment target;

  /**
   * Kept so that unbind can remove the click listeners from the same views they were set on.
   */
  private View lectureRecordView;

  private View signUpView;

  private View switchSubjectView;

  @UiThread
  public CourseLearningFragment_ViewBinding(final CourseLearningFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_lecture_record, "field 'tvLectureRecord' and method 'onViewClicked'");
    target.tvLectureRecord = Utils.castView(view, R.id.tv_lecture_record, "field 'tvLectureRecord'", TextView.class);
    lectureRecordView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", FixedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "field 'tvSwitchSubject' and method 'onViewClicked'");
    target.tvSwitchSubject = Utils.castView(view, R.id.tv_switch_subject, "field 'tvSwitchSubject'", TextView.class);
    switchSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLearningFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLectureRecord = null;
    target.tvSignUp = null;
    target.tvSubjectTitle = null;
    target.tvSwitchSubject = null;
    target.rvCourse = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // Removing the listeners stops these views from holding references to the fragment after
    // unbinding.
    lectureRecordView.setOnClickListener(null);
    lectureRecordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    switchSubjectView.setOnClickListener(null);
    switchSubjectView = null;
  }
}
