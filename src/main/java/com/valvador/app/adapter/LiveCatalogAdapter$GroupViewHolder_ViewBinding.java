/*
 * Connects a catalog group row's title and arrow image to LiveCatalogAdapter.GroupViewHolder and
 * clears them on unbind, which may be called only once.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class LiveCatalogAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private LiveCatalogAdapter.GroupViewHolder target;

  public LiveCatalogAdapter$GroupViewHolder_ViewBinding(LiveCatalogAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type raises an exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveCatalogAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
