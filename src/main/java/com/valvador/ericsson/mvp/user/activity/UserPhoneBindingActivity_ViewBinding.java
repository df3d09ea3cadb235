/*
 * Connects a UserPhoneBindingActivity to its layout. The constructor finds the title bar and the
 * phone and code input fields and stores them in the activity's fields. It then gives the get-code
 * view and the submit button debounced click listeners that both forward to the activity's
 * onViewClicked. Those two clicked views are kept so that unbind can detach their listeners.
 * unbind may run only once: it clears the activity's view fields, removes the listeners and drops
 * its own references.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;

public class UserPhoneBindingActivity_ViewBinding implements Unbinder {
  private UserPhoneBindingActivity target;

  private View view2131165359;

  private View view2131165232;

  public UserPhoneBindingActivity_ViewBinding(UserPhoneBindingActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneBindingActivity_ViewBinding(final UserPhoneBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", TextInputEditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cdtv_get_code, "method 'onViewClicked'");
    view2131165359 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap triggers one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPhoneBindingActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTitleBar = null;
    target.etInputPhone = null;
    target.etInputCode = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
