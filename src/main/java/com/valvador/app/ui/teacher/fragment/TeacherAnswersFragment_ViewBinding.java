/*
 * Binds TeacherAnswersFragment's list, refresh layout and ask button from the root view the caller
 * passes in, and forwards ask-button taps to onViewClicked. unbind nulls those fields and removes
 * the listener, and a second call throws.
 */
package com.valvador.app.ui.teacher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherAnswersFragment_ViewBinding implements Unbinder {
  private TeacherAnswersFragment target;

  private View view7f0905c7;

  public TeacherAnswersFragment_ViewBinding(final TeacherAnswersFragment target, View source) {
    this.target = target;

    View view;
    target.rvTeacherAnswers = Utils.findRequiredViewAsType(source, R.id.rv_teacher_answers, "field 'rvTeacherAnswers'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The ask button is both a field and a click source, so it is also kept in view7f0905c7 for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    view7f0905c7 = view;
    // DebouncingOnClickListener drops taps that come too soon after a previous one. onViewClicked
    // takes no view, so the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherAnswersFragment target = this.target;
    // target is cleared on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherAnswers = null;
    target.refreshLayout = null;
    target.tvAsk = null;

    // Removing the listener keeps taps from reaching a fragment whose tvAsk field is already null.
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
  }
}
