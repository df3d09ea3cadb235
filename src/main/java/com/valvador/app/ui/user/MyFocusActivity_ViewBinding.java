/*
 * Attaches MyFocusActivity's seven view fields and routes clicks on both lesson tabs to its
 * onViewClicked. Each lookup searches the source view by id and throws if a required view is
 * missing or has the wrong type. The two tab views are kept in fields because unbind must remove
 * their click listeners as well as null the activity's fields.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.google.android.material.appbar.AppBarLayout;

public class MyFocusActivity_ViewBinding implements Unbinder {
  private MyFocusActivity target;

  /**
   * Held only so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View recordedLessonView;
  private View liveLessonView;

  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    // Uses the window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyFocusActivity_ViewBinding(final MyFocusActivity target, View source) {
    this.target = target;

    View view;
    target.rvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.rv_course_teacher, "field 'rvCourseTeacher'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_recorded_lesson, "field 'tvRecordedLesson' and method 'onViewClicked'");
    target.tvRecordedLesson = Utils.castView(view, R.id.tv_recorded_lesson, "field 'tvRecordedLesson'", TextView.class);
    recordedLessonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the main
    // thread. It then hands the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Live_lesson, "field 'tvLiveLesson' and method 'onViewClicked'");
    target.tvLiveLesson = Utils.castView(view, R.id.tv_Live_lesson, "field 'tvLiveLesson'", TextView.class);
    liveLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMenuTitle = Utils.findRequiredViewAsType(source, R.id.ll_menu_title, "field 'llMenuTitle'", LinearLayout.class);
    target.ablFocusHeader = Utils.findRequiredViewAsType(source, R.id.abl_focus_header, "field 'ablFocusHeader'", AppBarLayout.class);
    target.vpFocusLesson = Utils.findRequiredViewAsType(source, R.id.vp_focus_lesson, "field 'vpFocusLesson'", ViewPager.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFocusActivity target = this.target;
    // Single use: a second unbind fails here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseTeacher = null;
    target.tvRecordedLesson = null;
    target.tvLiveLesson = null;
    target.llMenuTitle = null;
    target.ablFocusHeader = null;
    target.vpFocusLesson = null;
    target.tvHint = null;

    // Removes the tab listeners so they no longer hold a reference to the activity.
    recordedLessonView.setOnClickListener(null);
    recordedLessonView = null;
    liveLessonView.setOnClickListener(null);
    liveLessonView = null;
  }
}
