/*
 * Connects HomeSearchResultActivity to its layout: it looks up each view by id under the source
 * view, assigns it to the matching activity field and routes taps on the three tab views to
 * onViewClicked. The tab views are also kept in fields here, so unbind can detach their click
 * listeners and drop the references after nulling the activity's view fields.
 */
package com.valvador.app.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchResultActivity_ViewBinding implements Unbinder {
  private HomeSearchResultActivity target;

  private View tvLessonView;

  private View tvLiveView;

  private View tvTeacherView;

  public HomeSearchResultActivity_ViewBinding(HomeSearchResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchResultActivity_ViewBinding(final HomeSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail, naming the quoted field, if an id is missing or the view has the
    // wrong type.
    target.inputKey = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'inputKey'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lesson, "field 'tvLesson' and method 'onViewClicked'");
    target.tvLesson = Utils.castView(view, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    tvLessonView = view;
    // Debounced listener, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusView'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    HomeSearchResultActivity target = this.target;
    // A second unbind throws instead of repeating the work, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputKey = null;
    target.tvLesson = null;
    target.tvLive = null;
    target.tvTeacher = null;
    target.rvSearchResult = null;
    target.refreshLayout = null;
    target.multiStatusView = null;

    tvLessonView.setOnClickListener(null);
    tvLessonView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
  }
}
