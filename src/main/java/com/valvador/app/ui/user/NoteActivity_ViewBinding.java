/*
 * Binds NoteActivity's annotated view fields to the views with matching ids and connects the
 * add-note button to onViewClicked; unbind clears those fields and the click listener.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View view7f0905ab;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type.
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_note, "field 'tvAddNote' and method 'onViewClicked'");
    target.tvAddNote = Utils.castView(view, R.id.tv_add_note, "field 'tvAddNote'", TextView.class);
    view7f0905ab = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
    target.refreshLayout = null;
    target.tvAddNote = null;
    target.multiStatusLayout = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
