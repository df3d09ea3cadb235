/*
 * Connects the activity's photoView field to the photo_view view and clears it again. Construct it
 * after the content view is set; unbind may be called only once.
 */
package com.valvador.app.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public class LiveImageDetailsActivity_ViewBinding implements Unbinder {
  private LiveImageDetailsActivity target;

  @UiThread
  public LiveImageDetailsActivity_ViewBinding(LiveImageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveImageDetailsActivity_ViewBinding(LiveImageDetailsActivity target, View source) {
    this.target = target;

    // Throws if photo_view is missing from source or is not a PhotoView, so a layout without it
    // fails at bind time.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveImageDetailsActivity target = this.target;
    // The check comes before nulling target, so a repeat call fails here and touches no field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
