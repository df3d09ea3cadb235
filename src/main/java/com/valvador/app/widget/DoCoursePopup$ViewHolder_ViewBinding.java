/*
 * Binds the four view fields of DoCoursePopup.ViewHolder by looking each one up by id in the given
 * root view, and clears them again in unbind. The constructor fills the target, and unbind can
 * succeed only once, because it drops its reference to the target.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.ericsson.widget.NoScrollListView;

public class DoCoursePopup$ViewHolder_ViewBinding implements Unbinder {
  private DoCoursePopup.ViewHolder target;

  public DoCoursePopup$ViewHolder_ViewBinding(DoCoursePopup.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or has another view type, and
    // the quoted field name appears in the error message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.lvAnswerOptions = Utils.findRequiredViewAsType(source, R.id.lv_answer_options, "field 'lvAnswerOptions'", NoScrollListView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DoCoursePopup.ViewHolder target = this.target;
    // The target is read into a local and then nulled, so a second unbind finds null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvTopicTitle = null;
    target.lvAnswerOptions = null;
    target.tvSubmit = null;
  }
}
