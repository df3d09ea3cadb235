/*
 * Connects LearnRecordActivity's three view fields to the views with matching ids when
 * constructed, and sets them back to null on unbind.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearnRecordActivity_ViewBinding implements Unbinder {
  private LearnRecordActivity target;

  /**
   * With no explicit root, the lookup searches the activity's whole window through its decor view.
   */
  public LearnRecordActivity_ViewBinding(LearnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnRecordActivity_ViewBinding(LearnRecordActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given type. The quoted field name is used in the
    // error raised when the view is absent.
    target.rvLrarnRecord = Utils.findRequiredViewAsType(source, R.id.rv_lrarn_record, "field 'rvLrarnRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    LearnRecordActivity target = this.target;
    // Clearing target on the first call means a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLrarnRecord = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
  }
}
