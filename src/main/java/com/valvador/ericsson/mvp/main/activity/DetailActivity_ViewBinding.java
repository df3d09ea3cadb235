/*
 * Binds DetailActivity's web view and title bar under a root view through ButterKnife's required
 * lookups. unbind clears both fields and drops the reference to the activity.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.ProgressWebView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWebView = null;
    target.simpleTitleBar = null;
  }
}
