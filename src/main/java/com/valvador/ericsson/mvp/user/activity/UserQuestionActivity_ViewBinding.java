/*
 * Connects a UserQuestionActivity to its views. It assigns the title bar and the view pager, then
 * gives the four tab labels debounced click listeners that forward to onViewClicked, which reads
 * each tab's tag. Each tab view is kept in its own field so unbind can detach its listener. unbind
 * may run only once; it nulls the activity's bound fields and its own references.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class UserQuestionActivity_ViewBinding implements Unbinder {
  private UserQuestionActivity target;

  /**
   * The four tab fields are kept only so unbind can reach the views again.
   */
  private View tabAllView;
  private View tabNotReplyView;
  private View tabCommentView;
  private View tabReplyView;

  public UserQuestionActivity_ViewBinding(UserQuestionActivity target) {
    // The window's decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserQuestionActivity_ViewBinding(final UserQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Each tab id is required; if a layout lacks one, construction throws with the method
    // description.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tabAllView = view;
    // Each listener passes the clicked view itself, so onViewClicked can tell tabs apart by id and
    // read the tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_reply, "method 'onViewClicked'");
    tabNotReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
    tabReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserQuestionActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared; the textViews and instructViews arrays that initView
    // fills are left as they are.
    target.simpleTitleBar = null;
    target.viewPager = null;

    // Removing each listener before dropping the reference breaks the link from the view back to
    // the activity.
    tabAllView.setOnClickListener(null);
    tabAllView = null;
    tabNotReplyView.setOnClickListener(null);
    tabNotReplyView = null;
    tabCommentView.setOnClickListener(null);
    tabCommentView = null;
    tabReplyView.setOnClickListener(null);
    tabReplyView = null;
  }
}
