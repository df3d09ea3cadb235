/*
 * Finds the required web view in the inflated layout and stores it in the fragment's wbDetail
 * field, and unbind() nulls that field again; a second unbind() call throws.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.html.Html5WebView;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  public CourseDetailsFragment_ViewBinding(CourseDetailsFragment target, View source) {
    this.target = target;

    target.wbDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'wbDetail'", Html5WebView.class);
  }

  @Override
  public void unbind() {
    CourseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbDetail = null;
  }
}
