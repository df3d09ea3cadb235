/*
 * Connects MockExamActivity's annotated fields and click handler to the views of its layout, and
 * releases them again. The constructor looks up four views by id and sets the listener on the
 * switch-subject view. unbind clears those same references and may run only once.
 */
package com.valvador.app.ui.learn;

import android.view.View;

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

public class MockExamActivity_ViewBinding implements Unbinder {
  private MockExamActivity target;

  private View viewTvSwitchSubject;

  @UiThread
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamActivity_ViewBinding(final MockExamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type, naming the
    // field in the message.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.rvMockExam = Utils.findRequiredViewAsType(source, R.id.rv_mock_exam, "field 'rvMockExam'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "method 'onClick'");
    viewTvSwitchSubject = view;
    // The debouncing listener ignores quick repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.rvMockExam = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // The listener is detached so the view no longer holds the activity.
    viewTvSwitchSubject.setOnClickListener(null);
    viewTvSwitchSubject = null;
  }
}
