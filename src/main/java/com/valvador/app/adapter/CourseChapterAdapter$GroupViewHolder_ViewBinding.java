/*
 * Binds the expand icon and title of a chapter group row into a
 * CourseChapterAdapter.GroupViewHolder, looking each up by id in the source view. unbind clears
 * both fields and the stored target, so a repeated unbind throws IllegalStateException.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class CourseChapterAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CourseChapterAdapter.GroupViewHolder target;

  public CourseChapterAdapter$GroupViewHolder_ViewBinding(CourseChapterAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivOpenImage = Utils.findRequiredViewAsType(source, R.id.iv_open_image, "field 'ivOpenImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseChapterAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what turns a second unbind into the exception above.
    this.target = null;

    target.ivOpenImage = null;
    target.tvTitle = null;
  }
}
