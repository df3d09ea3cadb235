/*
 * Connects CollectErrorAnswerSheetActivity to its layout by finding the required answer-sheet
 * RecyclerView and assigning it to the activity's field. unbind clears that field, and a second
 * call throws IllegalStateException.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class CollectErrorAnswerSheetActivity_ViewBinding implements Unbinder {
  private CollectErrorAnswerSheetActivity target;

  @UiThread
  public CollectErrorAnswerSheetActivity_ViewBinding(CollectErrorAnswerSheetActivity target) {
    // With only the activity given, the view is looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectErrorAnswerSheetActivity_ViewBinding(CollectErrorAnswerSheetActivity target,
      View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RecyclerView, so initView can use the field
    // without a null check.
    target.rvAnswerSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'rvAnswerSheet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectErrorAnswerSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswerSheet = null;
  }
}
