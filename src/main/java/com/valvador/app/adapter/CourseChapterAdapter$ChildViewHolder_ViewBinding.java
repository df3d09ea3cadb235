/*
 * Binds the eight views of a chapter section row into a CourseChapterAdapter.ChildViewHolder and
 * releases them again. The constructor looks up each field by its id in the given source view.
 * Butter Knife's Utils fails there if an id is missing or the view has the wrong type. unbind
 * nulls every bound field and the stored target, so the holder must be bound before it is unbound,
 * and only once.
 */
package com.valvador.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.ericsson.widget.NoScrollListView;

public class CourseChapterAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CourseChapterAdapter.ChildViewHolder target;

  public CourseChapterAdapter$ChildViewHolder_ViewBinding(CourseChapterAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // viewLine uses findRequiredView without a type argument because the field is declared as a
    // plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivOpenImage = Utils.findRequiredViewAsType(source, R.id.iv_open_image, "field 'ivOpenImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgressRate = Utils.findRequiredViewAsType(source, R.id.tv_progress_rate, "field 'tvProgressRate'", TextView.class);
    target.llChildLayout = Utils.findRequiredViewAsType(source, R.id.ll_child_layout, "field 'llChildLayout'", RelativeLayout.class);
    target.lvQuestionList = Utils.findRequiredViewAsType(source, R.id.lv_question_list, "field 'lvQuestionList'", NoScrollListView.class);
    target.tvDoneTest = Utils.findRequiredViewAsType(source, R.id.tv_done_test, "field 'tvDoneTest'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseChapterAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any second unbind call hit the null check
    // above and throw.
    this.target = null;

    target.viewLine = null;
    target.ivOpenImage = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvProgressRate = null;
    target.llChildLayout = null;
    target.lvQuestionList = null;
    target.tvDoneTest = null;
  }
}
