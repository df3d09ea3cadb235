/*
 * Looks up three required views in the inflated layout by id, casts them to RecyclerView,
 * SmartRefreshLayout and MultiStatusView, and stores them in the fragment's fields, which unbind
 * later nulls. Butter Knife's Utils throws if a view is missing or has the wrong type, and the
 * description string names the field in that error.
 */
package com.valvador.app.ui.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarnRecordedFragment_ViewBinding implements Unbinder {
  private EarnRecordedFragment target;

  public EarnRecordedFragment_ViewBinding(EarnRecordedFragment target, View source) {
    this.target = target;

    target.rvRecordedLesson = Utils.findRequiredViewAsType(source, R.id.rv_recorded_lesson, "field 'rvRecordedLesson'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    EarnRecordedFragment target = this.target;
    // Unbinding may happen only once, because target is nulled on the first call and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordedLesson = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
