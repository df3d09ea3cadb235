/*
 * Binds LearnResultActivity's six view fields by id from a root view and sends clicks on the back
 * and resolution views to its onClick. The constructor fills the fields and keeps the two
 * clickable views so that unbind can remove their listeners and clear every reference later.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.CircleProgressBar;
import com.valvador.ericsson.widget.NoScrollListView;

public class LearnResultActivity_ViewBinding implements Unbinder {
  private LearnResultActivity target;

  private View tvBackView;
  private View tvResolutionView;

  @UiThread
  public LearnResultActivity_ViewBinding(LearnResultActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnResultActivity_ViewBinding(final LearnResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so a layout missing any bound view fails right here instead of at
    // first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircleProgressBar.class);
    target.tvScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_score_rate, "field 'tvScoreRate'", TextView.class);
    target.tvLearnExplain = Utils.findRequiredViewAsType(source, R.id.tv_learn_explain, "field 'tvLearnExplain'", TextView.class);
    target.tvLearnScore = Utils.findRequiredViewAsType(source, R.id.tv_learn_score, "field 'tvLearnScore'", TextView.class);
    target.lvScoreDetail = Utils.findRequiredViewAsType(source, R.id.lv_score_detail, "field 'lvScoreDetail'", NoScrollListView.class);
    target.rvCoursePackage = Utils.findRequiredViewAsType(source, R.id.rv_course_package, "field 'rvCoursePackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resolution, "method 'onClick'");
    tvResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultActivity target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvScoreRate = null;
    target.tvLearnExplain = null;
    target.tvLearnScore = null;
    target.lvScoreDetail = null;
    target.rvCoursePackage = null;

    // The listeners are removed before the held views are released, so the views no longer
    // reference the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvResolutionView.setOnClickListener(null);
    tvResolutionView = null;
  }
}
