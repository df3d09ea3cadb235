/*
 * Binds TeacherTeamActivity's views by resource id and sends taps on the back icon, course title
 * and customer-service icon to its onClick; unbind reverses this. The one-argument constructor
 * binds against the activity window's decor view. The three view fields hold the clickable views,
 * so unbind can detach their listeners after clearing the target's fields. A second unbind throws.
 */
package com.valvador.app.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherTeamActivity_ViewBinding implements Unbinder {
  private TeacherTeamActivity target;

  private View view7f090211;

  private View view7f090617;

  private View view7f09021a;

  public TeacherTeamActivity_ViewBinding(TeacherTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherTeamActivity_ViewBinding(final TeacherTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and its message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090211 = view;
    // DebouncingOnClickListener drops taps that come too close after a previous one before
    // forwarding to onClick with the tapped view, which onClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle' and method 'onClick'");
    target.tvCourseTitle = Utils.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    view7f090617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_client_service, "field 'ivClientService' and method 'onClick'");
    target.ivClientService = Utils.castView(view, R.id.iv_client_service, "field 'ivClientService'", ImageView.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast to their field type in one call.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    TeacherTeamActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCourseTitle = null;
    target.ivClientService = null;
    target.rvTeacher = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields are already
    // null.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
