/*
 * Binds AnswerSheetActivity's exercise list, status view and submit button from its layout, and
 * sends submit-button taps to onClick() through a debouncing listener. unbind() clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
    private AnswerSheetActivity target;

    private View view7f09079f;

    public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
        this.target = target;

        target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
        // Fetched once as a plain View, then cast for the field. It is also kept in view7f09079f
        // so unbind() can detach its listener after the field is nulled.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f09079f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AnswerSheetActivity target = this.target;
        // this.target doubles as the bound flag, and clearing it right after this check makes any
        // repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExercise = null;
        target.multiStatusLayout = null;
        target.tvSubmit = null;

        view7f09079f.setOnClickListener(null);
        view7f09079f = null;
    }
}
