/*
 * Connects TeacherFreeTrialFragment's four view fields to their views by id. The constructor looks
 * up each view in the given root, and findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind sets those fields back to null and drops the target, so a second unbind
 * throws.
 */
package com.valvador.app.ui.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherFreeTrialFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private TeacherFreeTrialFragment target;

  public TeacherFreeTrialFragment_ViewBinding(TeacherFreeTrialFragment target, View source) {
    this.target = target;

    target.rvSubjectMenu = Utils.findRequiredViewAsType(source, R.id.rv_subject_menu, "field 'rvSubjectMenu'", RecyclerView.class);
    target.rvFreeTrial = Utils.findRequiredViewAsType(source, R.id.rv_free_trial, "field 'rvFreeTrial'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    TeacherFreeTrialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind fails at the
    // check above.
    this.target = null;

    target.rvSubjectMenu = null;
    target.rvFreeTrial = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
