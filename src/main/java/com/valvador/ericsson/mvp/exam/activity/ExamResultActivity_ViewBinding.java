/*
 * Connects each view field of ExamResultActivity to the view with the matching id under a root
 * view. It sends clicks on the two back texts and two buttons to onViewClicked through debouncing
 * listeners. The four clickable views are also kept here, so unbind can detach their listeners
 * after nulling the activity's fields. unbind works once; a second call throws.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleProgressBar;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ExamResultActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvSuccessBackView;

  private View btnAgainProveView;

  private View btnAgainExamView;

  private View tvFailureBackView;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // has a different type.
    target.simpleProgressBar = Utils.findRequiredViewAsType(source, R.id.simpleProgressBar, "field 'simpleProgressBar'", SimpleProgressBar.class);
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.rlSuccessRootView = Utils.findRequiredViewAsType(source, R.id.rl_success_root_view, "field 'rlSuccessRootView'", LinearLayout.class);
    // Looked up as a plain View first, because that same reference also receives the listener and
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'tvSuccessBack' and method 'onViewClicked'");
    target.tvSuccessBack = Utils.castView(view, R.id.tv_success_back, "field 'tvSuccessBack'", TextView.class);
    tvSuccessBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFailureRootView = Utils.findRequiredViewAsType(source, R.id.rl_failure_root_view, "field 'rlFailureRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_again_prove, "field 'btnAgainProve' and method 'onViewClicked'");
    target.btnAgainProve = Utils.castView(view, R.id.btn_again_prove, "field 'btnAgainProve'", SimpleButton.class);
    btnAgainProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_exam, "field 'btnAgainExam' and method 'onViewClicked'");
    target.btnAgainExam = Utils.castView(view, R.id.btn_again_exam, "field 'btnAgainExam'", SimpleButton.class);
    btnAgainExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failure_back, "field 'tvFailureBack' and method 'onViewClicked'");
    target.tvFailureBack = Utils.castView(view, R.id.tv_failure_back, "field 'tvFailureBack'", TextView.class);
    tvFailureBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleProgressBar = null;
    target.simpleTitleBar = null;
    target.rlSuccessRootView = null;
    target.tvSuccessBack = null;
    target.rlFailureRootView = null;
    target.btnAgainProve = null;
    target.btnAgainExam = null;
    target.tvFailureBack = null;

    // Detaching the listeners drops the closures that still hold the activity reference.
    tvSuccessBackView.setOnClickListener(null);
    tvSuccessBackView = null;
    btnAgainProveView.setOnClickListener(null);
    btnAgainProveView = null;
    btnAgainExamView.setOnClickListener(null);
    btnAgainExamView = null;
    tvFailureBackView.setOnClickListener(null);
    tvFailureBackView = null;
  }
}
