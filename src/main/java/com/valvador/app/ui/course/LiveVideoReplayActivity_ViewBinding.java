/*
 * Binds five views of the video-replay layout (a toolbar, subject text, an expandable catalog list
 * with its container, and a marquee) into LiveVideoReplayActivity, and nulls them on unbind; no
 * click handling is wired. The constructor needs the content view already set, and unbind may run
 * only once.
 */
package com.valvador.app.ui.course;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.Toolbar;
import com.xj.marqueeview.MarqueeView;

public class LiveVideoReplayActivity_ViewBinding implements Unbinder {
  private LiveVideoReplayActivity target;

  @UiThread
  public LiveVideoReplayActivity_ViewBinding(LiveVideoReplayActivity target) {
    // Searching from the decor view resolves ids across the whole window, not within one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoReplayActivity_ViewBinding(LiveVideoReplayActivity target, View source) {
    this.target = target;

    // Toolbar and FixedTextView are the com.library.android.widget classes, so the layout must use
    // those types for these ids or binding throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.elvLiveCatalog = Utils.findRequiredViewAsType(source, R.id.elv_live_catalog, "field 'elvLiveCatalog'", ExpandableListView.class);
    target.llLiveCatalog = Utils.findRequiredViewAsType(source, R.id.ll_live_catalog, "field 'llLiveCatalog'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoReplayActivity target = this.target;
    // Repeat calls throw here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSubject = null;
    target.elvLiveCatalog = null;
    target.llLiveCatalog = null;
    target.marqueeView = null;
  }
}
