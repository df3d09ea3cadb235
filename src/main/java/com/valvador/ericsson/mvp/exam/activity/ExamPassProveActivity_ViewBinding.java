/*
 * Links ExamPassProveActivity's image and back-button fields and sends clicks on the back and save
 * buttons to onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleButton;

public class ExamPassProveActivity_ViewBinding implements Unbinder {
  private ExamPassProveActivity target;

  /**
   * Back button kept for unbind; viewf95 below holds the save button.
   */
  private View viewf79;

  private View viewf95;

  public ExamPassProveActivity_ViewBinding(ExamPassProveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPassProveActivity_ViewBinding(final ExamPassProveActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", SimpleButton.class);
    viewf79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field in the activity, so only its listener is attached and the view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_image, "method 'onViewClicked'");
    viewf95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamPassProveActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.btnBack = null;

    // Both listeners are detached so the buttons stop calling into the activity.
    viewf79.setOnClickListener(null);
    viewf79 = null;
    viewf95.setOnClickListener(null);
    viewf95 = null;
  }
}
