/*
 * Connects CourseNotesFragment's list, refresh layout and take-notes text view to the views with
 * matching ids under the given root, failing when a view is absent or of the wrong type. The
 * take-notes view also gets a click listener that calls the fragment's onClick, and the view is
 * kept so unbind can remove that listener. unbind nulls the fields and the fragment reference, so
 * calling it twice throws IllegalStateException.
 */
package com.valvador.app.ui.course.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseNotesFragment_ViewBinding implements Unbinder {
  private CourseNotesFragment target;

  private View tvTakeNotesView;

  public CourseNotesFragment_ViewBinding(final CourseNotesFragment target, View source) {
    this.target = target;

    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_notes, "field 'tvTakeNotes' and method 'onClick'");
    target.tvTakeNotes = Utils.castView(view, R.id.tv_take_notes, "field 'tvTakeNotes'", TextView.class);
    tvTakeNotesView = view;
    // The debouncing listener keeps rapid taps from each calling onClick and opening several
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
    target.refreshLayout = null;
    target.tvTakeNotes = null;

    // Removing the listener stops later clicks from reaching a fragment whose bindings are gone.
    tvTakeNotesView.setOnClickListener(null);
    tvTakeNotesView = null;
  }
}
