/*
 * Connects a CourseCatalogsFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view by id in the source view and stores it in the
 * fragment's fields, and it routes clicks on the switch-course image to the fragment's onClick().
 * unbind() clears those fields and removes the click listener, and it may be called only once per
 * binding.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.NestedExpandableListView;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.FooterView;

public class CourseCatalogsFragment_ViewBinding implements Unbinder {
  private CourseCatalogsFragment target;

  /**
   * Kept apart from target.ivSwitchCourse so unbind() can still remove the listener after it has
   * nulled the fragment's field.
   */
  private View ivSwitchCourseView;

  public CourseCatalogsFragment_ViewBinding(final CourseCatalogsFragment target, View source) {
    this.target = target;

    View view;
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", FixedTextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", FixedTextView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_switch_course, "field 'ivSwitchCourse' and method 'onClick'");
    target.ivSwitchCourse = Utils.castView(view, R.id.iv_switch_course, "field 'ivSwitchCourse'", ImageView.class);
    ivSwitchCourseView = view;
    // A debouncing listener is used, so a quick repeated tap on the switch icon does not call
    // target.onClick() more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvSwitchCourse = Utils.findRequiredViewAsType(source, R.id.rv_switch_course, "field 'rvSwitchCourse'", RecyclerView.class);
    target.elvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.elv_course_catalog, "field 'elvCourseCatalog'", NestedExpandableListView.class);
    target.elvLiveCatalog = Utils.findRequiredViewAsType(source, R.id.elv_live_catalog, "field 'elvLiveCatalog'", NestedExpandableListView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", FooterView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogsFragment target = this.target;
    // target is set to null further down, so a second call fails here instead of clearing views of
    // a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvCourseTeacher = null;
    target.tvCourseTitle = null;
    target.ivSwitchCourse = null;
    target.rvSwitchCourse = null;
    target.elvCourseCatalog = null;
    target.elvLiveCatalog = null;
    target.footerView = null;

    // The listener holds the fragment through the anonymous class, so it is removed here so the
    // view no longer holds the fragment.
    ivSwitchCourseView.setOnClickListener(null);
    ivSwitchCourseView = null;
  }
}
