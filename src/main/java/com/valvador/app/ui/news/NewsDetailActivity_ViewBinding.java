/*
 * Binds the toolbar and web content view of NewsDetailActivity from its layout and nulls both
 * fields again on unbind.
 */
package com.valvador.app.ui.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.Toolbar;
import com.library.android.widget.html.Html5WebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be attached when
   * this runs.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", Html5WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbContent = null;
  }
}
