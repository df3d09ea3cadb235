/*
 * Binds an EducationalEnhancementActivity's pager and tab list into its fields. It sends taps on
 * the back and customer-service icons to its onClick(View). unbind() clears the fields and the two
 * listeners, and it may run only once.
 */
package com.valvador.app.ui.education;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.NoScrollViewPager;

public class EducationalEnhancementActivity_ViewBinding implements Unbinder {
  private EducationalEnhancementActivity target;

  /**
   * view7f090211 and view7f09021a keep the two clickable icons so unbind() can detach their
   * listeners.
   */
  private View view7f090211;

  private View view7f09021a;

  public EducationalEnhancementActivity_ViewBinding(EducationalEnhancementActivity target) {
    // Looks up views under the window's decor view, which needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public EducationalEnhancementActivity_ViewBinding(final EducationalEnhancementActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.rvTabMenu = Utils.findRequiredViewAsType(source, R.id.rv_tab_menu, "field 'rvTabMenu'", RecyclerView.class);
    // These icons are not stored in target fields; they only get listeners that pass the clicked
    // view to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_client_service, "method 'onClick'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one set target to null.
    EducationalEnhancementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rvTabMenu = null;

    // Removing the listeners drops their captured references to the activity.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
