/*
 * Finds the title and arrow image of a catalog group row and stores them in the holder. unbind
 * nulls both fields and the stored target, and it throws if called a second time.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class LiveReplayCatalogAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private LiveReplayCatalogAdapter.GroupViewHolder target;

  public LiveReplayCatalogAdapter$GroupViewHolder_ViewBinding(LiveReplayCatalogAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveReplayCatalogAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
