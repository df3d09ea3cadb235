/*
 * Wires FeaturedCourseActivity's view fields to views under a source view, which defaults to the
 * window's decor view. Clicks from nine views go to a single onViewClicked handler. Eight of those
 * nine views also fill an activity field, while tv_reset_teacher only forwards clicks. The other
 * seven fields are plain lookups: the course and teacher lists, their two SmartRefreshLayouts, the
 * status view, the teacher name input and the teacher panel. The click views are kept in this
 * object so that unbind can detach their listeners after the activity's fields are nulled.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeaturedCourseActivity_ViewBinding implements Unbinder {
  private FeaturedCourseActivity target;

  /**
   * One field per clickable view, held only so that unbind can clear its listener.
   */
  private View ivBackClickView;
  private View tvCourseTitleClickView;
  private View ivClientServiceClickView;
  private View tvCourseTypeClickView;
  private View tvNewClickView;
  private View tvPayTypeClickView;
  private View tvTeacherClickView;
  private View tvTeacherSearchClickView;
  private View tvResetTeacherClickView;

  /**
   * Uses the whole window as the search root, so ids anywhere in the activity's layout resolve.
   */
  public FeaturedCourseActivity_ViewBinding(FeaturedCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onViewClicked.
   */
  public FeaturedCourseActivity_ViewBinding(final FeaturedCourseActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing, the lookup throws with a message naming the field and onViewClicked;
    // castView then rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every click listener here is debounced, so a second rapid tap that comes before clicks are
    // re-enabled on the main thread is dropped and does not reach onViewClicked again.
    ivBackClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle' and method 'onViewClicked'");
    target.tvCourseTitle = Utils.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    tvCourseTitleClickView = view;
    tvCourseTitleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_client_service, "field 'ivClientService' and method 'onViewClicked'");
    target.ivClientService = Utils.castView(view, R.id.iv_client_service, "field 'ivClientService'", ImageView.class);
    ivClientServiceClickView = view;
    ivClientServiceClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_type, "field 'tvCourseType' and method 'onViewClicked'");
    target.tvCourseType = Utils.castView(view, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    tvCourseTypeClickView = view;
    tvCourseTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewClickView = view;
    tvNewClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeClickView = view;
    tvPayTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherClickView = view;
    tvTeacherClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups for views the activity uses but receives no clicks from.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    // The view at this id must be a ClearEditText, or the type check throws.
    target.etTeacherName = Utils.findRequiredViewAsType(source, R.id.et_teacher_name, "field 'etTeacherName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher_search, "field 'tvTeacherSearch' and method 'onViewClicked'");
    target.tvTeacherSearch = Utils.castView(view, R.id.tv_teacher_search, "field 'tvTeacherSearch'", TextView.class);
    tvTeacherSearchClickView = view;
    tvTeacherSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.refreshTeacher = Utils.findRequiredViewAsType(source, R.id.refresh_teacher, "field 'refreshTeacher'", SmartRefreshLayout.class);
    target.llTeacherLayout = Utils.findRequiredViewAsType(source, R.id.ll_teacher_layout, "field 'llTeacherLayout'", LinearLayout.class);
    // Click-only binding: no activity field is assigned, so onViewClicked must recognise this view
    // from the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_reset_teacher, "method 'onViewClicked'");
    tvResetTeacherClickView = view;
    tvResetTeacherClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedCourseActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the click views that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding these views after teardown.
    target.ivBack = null;
    target.tvCourseTitle = null;
    target.ivClientService = null;
    target.tvCourseType = null;
    target.tvNew = null;
    target.tvPayType = null;
    target.tvTeacher = null;
    target.rvCourse = null;
    target.refreshLayout = null;
    target.multiStatusLayout = null;
    target.etTeacherName = null;
    target.tvTeacherSearch = null;
    target.rvTeacher = null;
    target.refreshTeacher = null;
    target.llTeacherLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the captured target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCourseTitleClickView.setOnClickListener(null);
    tvCourseTitleClickView = null;
    ivClientServiceClickView.setOnClickListener(null);
    ivClientServiceClickView = null;
    tvCourseTypeClickView.setOnClickListener(null);
    tvCourseTypeClickView = null;
    tvNewClickView.setOnClickListener(null);
    tvNewClickView = null;
    tvPayTypeClickView.setOnClickListener(null);
    tvPayTypeClickView = null;
    tvTeacherClickView.setOnClickListener(null);
    tvTeacherClickView = null;
    tvTeacherSearchClickView.setOnClickListener(null);
    tvTeacherSearchClickView = null;
    tvResetTeacherClickView.setOnClickListener(null);
    tvResetTeacherClickView = null;
  }
}
