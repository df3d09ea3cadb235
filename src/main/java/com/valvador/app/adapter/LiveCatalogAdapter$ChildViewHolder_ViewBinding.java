/*
 * Connects a child row's views to the fields of LiveCatalogAdapter.ChildViewHolder and later
 * releases them. The constructor must run before those fields are used, and unbind may be called
 * only once.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.ericsson.widget.NoScrollListView;

public class LiveCatalogAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private LiveCatalogAdapter.ChildViewHolder target;

  public LiveCatalogAdapter$ChildViewHolder_ViewBinding(LiveCatalogAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source view or
    // the view has a different type.
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.lvReplay = Utils.findRequiredViewAsType(source, R.id.lv_replay, "field 'lvReplay'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    LiveCatalogAdapter.ChildViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.tvReservation = null;
    target.lvReplay = null;
  }
}
