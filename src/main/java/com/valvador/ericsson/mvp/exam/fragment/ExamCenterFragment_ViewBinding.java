/*
 * Looks up the exam-center fragment's six views in an inflated layout and stores them on the
 * fragment's fields, failing if any required id is missing or has the wrong type. unbind clears
 * the same fields.
 */
package com.valvador.ericsson.mvp.exam.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamCenterFragment_ViewBinding implements Unbinder {
  private ExamCenterFragment target;

  public ExamCenterFragment_ViewBinding(ExamCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    ExamCenterFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
    target.rlEmpty = null;
    target.tvPrompt = null;
    target.multiStatusView = null;
  }
}
