/*
 * Binds FormItemView's six child view fields by id from a source view and sets them back to null
 * on unbind. Each lookup goes through findRequiredViewAsType, which fails when the id is absent or
 * the view has a different type.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.ClearEditText;

public class FormItemView_ViewBinding implements Unbinder {
  private FormItemView target;

  public FormItemView_ViewBinding(FormItemView target) {
    // Searches the target's own view hierarchy for the child views.
    this(target, target);
  }

  /**
   * ButterKnife.bind(this, view) in FormItemView reaches this constructor, with the inflated view
   * as source.
   */
  public FormItemView_ViewBinding(FormItemView target, View source) {
    this.target = target;

    target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.etRightText = Utils.findRequiredViewAsType(source, R.id.et_right_text, "field 'etRightText'", ClearEditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FormItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind find null and throw.
    this.target = null;

    target.tvMust = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.ivNext = null;
    target.etRightText = null;
    target.rootView = null;
  }
}
