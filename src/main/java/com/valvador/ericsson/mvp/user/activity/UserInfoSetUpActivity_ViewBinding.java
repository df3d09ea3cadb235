/*
 * Butter Knife binding for UserInfoSetUpActivity: finds the title bar and the avatar, sex and
 * address views in the source view, and sends their clicks through debouncing listeners to
 * onViewClicked. unbind reverses this and can run only once.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class UserInfoSetUpActivity_ViewBinding implements Unbinder {
  private UserInfoSetUpActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View rlSelectAvatarView;
  private View fivUserSexView;
  private View fivUserAddressView;

  public UserInfoSetUpActivity_ViewBinding(UserInfoSetUpActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoSetUpActivity_ViewBinding(final UserInfoSetUpActivity target, View source) {
    this.target = target;

    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    View view;
    // findRequiredView throws if the layout lacks the id; the message names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.rl_select_avatar, "method 'onViewClicked'");
    rlSelectAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_user_sex, "method 'onViewClicked'");
    fivUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_user_address, "method 'onViewClicked'");
    fivUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoSetUpActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTitleBar = null;

    rlSelectAvatarView.setOnClickListener(null);
    rlSelectAvatarView = null;
    fivUserSexView.setOnClickListener(null);
    fivUserSexView = null;
    fivUserAddressView.setOnClickListener(null);
    fivUserAddressView = null;
  }
}
