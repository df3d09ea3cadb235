/*
 * Binds the three views of the course-switch popup's holder by resource id and releases them
 * again. The constructor fills the holder's fields from the inflated layout and throws if an id is
 * absent or of the wrong type; unbind clears the fields and may run only once.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class LiveCourseSwitchPopup$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private LiveCourseSwitchPopup.ViewHolder target;

  public LiveCourseSwitchPopup$ViewHolder_ViewBinding(LiveCourseSwitchPopup.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCourseSwitchPopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvCourse = null;
    target.tvDone = null;
  }
}
