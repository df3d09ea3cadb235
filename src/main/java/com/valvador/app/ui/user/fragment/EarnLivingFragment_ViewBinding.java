/*
 * Finds the fragment's list, refresh layout and status view by id and assigns them to its fields,
 * failing if a required view is missing or of the wrong type. unbind clears those fields and the
 * stored target; a second call throws IllegalStateException.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarnLivingFragment_ViewBinding implements Unbinder {
  private EarnLivingFragment target;

  public EarnLivingFragment_ViewBinding(EarnLivingFragment target, View source) {
    this.target = target;

    target.rvLivingLesson = Utils.findRequiredViewAsType(source, R.id.rv_living_lesson, "field 'rvLivingLesson'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    EarnLivingFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLivingLesson = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
