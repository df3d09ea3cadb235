/*
 * Connects the layout's views to SubmitErrorCorrectionActivity. The question number, reason tag
 * layout and remark field are looked up by id and stored in the activity's fields. Taps on the
 * submit view reach onClick through a debouncing listener. unbind reverses this by nulling the
 * fields and the listener, and a second unbind throws because target is already null.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;

public class SubmitErrorCorrectionActivity_ViewBinding implements Unbinder {
    private SubmitErrorCorrectionActivity target;

    private View tvSubmit;

    public SubmitErrorCorrectionActivity_ViewBinding(SubmitErrorCorrectionActivity target) {
        // With only the activity given, all views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitErrorCorrectionActivity_ViewBinding(final SubmitErrorCorrectionActivity target, View source) {
        this.target = target;

        target.tvExerciseNumber = Utils.findRequiredViewAsType(source, R.id.tv_exercise_number, "field 'tvExerciseNumber'", FixedTextView.class);
        target.tflReason = Utils.findRequiredViewAsType(source, R.id.tfl_reason, "field 'tflReason'", TagFlowLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
        View view;
        // The submit view is kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SubmitErrorCorrectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExerciseNumber = null;
        target.tflReason = null;
        target.etRemark = null;

        tvSubmit.setOnClickListener(null);
        tvSubmit = null;
    }
}
