/*
 * Connects AddressSelectorActivity's three layout views and its two tap targets under a given root
 * view, and unbind undoes that. The constructors use ButterKnife's required lookups, which fail at
 * bind time when an id is absent. The tap targets route to the activity's onClick through
 * debouncing listeners. The listener views are kept in fields so that unbind can detach them;
 * unbind also nulls the activity's fields.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class AddressSelectorActivity_ViewBinding implements Unbinder {
  private AddressSelectorActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View llTopView;
  private View tvCancelView;

  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectorActivity_ViewBinding(final AddressSelectorActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view_address, "field 'recyclerViewAddress'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    llTopView = view;
    // The debouncing listener ignores rapid repeat taps before handing off to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.recyclerView = null;
    target.recyclerViewAddress = null;

    llTopView.setOnClickListener(null);
    llTopView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
