/*
 * Looks up the four views of a catalog child row by id and stores them in its holder, and nulls
 * them again on unbind. Unbind works only once, because a second call finds the target already
 * null and throws.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.ericsson.widget.NoScrollListView;

public class LiveReplayCatalogAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private LiveReplayCatalogAdapter.ChildViewHolder target;

  public LiveReplayCatalogAdapter$ChildViewHolder_ViewBinding(LiveReplayCatalogAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type inside source, and the quoted field name
    // appears in the error when the view is absent.
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.lvReplay = Utils.findRequiredViewAsType(source, R.id.lv_replay, "field 'lvReplay'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    LiveReplayCatalogAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.tvReservation = null;
    target.lvReplay = null;
  }
}
