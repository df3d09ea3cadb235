/*
 * Wires the mock-exam activity's views and click handling. The constructors look up eight required
 * views in the given root and store them in the activity's fields. Four of those views also get
 * debounced click listeners, and every one of them calls the activity's onClick with the clicked
 * view. The four clickable views are kept in this object's own fields so unbind can detach their
 * listeners. unbind clears both the fields and the listeners, and a second call throws.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

/**
 * 做模拟考试
 *
 */
public class DoMockExamActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    private DoMockExamActivity target;

    /**
     * Kept only so unbind can remove this view's click listener. The three fields below serve the
     * same purpose for the other clickable views.
     */
    private View view7f090720;
    private View view7f0905bd;
    private View view7f0907a0;
    private View view7f0906e0;

    /**
     * Uses the window's decor view as the search root, so every bound id must be somewhere in the
     * activity's current window hierarchy.
     */
    public DoMockExamActivity_ViewBinding(DoMockExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoMockExamActivity_ViewBinding(final DoMockExamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type. A layout change therefore surfaces here rather than as a later
        // null.
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.tvExerciseType = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type, "field 'tvExerciseType'", TextView.class);
        target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
        target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
        // The lookup and the cast are separate steps so the same View can be stored in the field
        // and also given a listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
        target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", TextView.class);
        view7f090720 = view;
        // DebouncingOnClickListener drops further clicks until it is re-enabled on the main
        // thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons share one handler, so the activity must tell them apart by the
                // view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer_sheet, "field 'tvAnswerSheet' and method 'onClick'");
        target.tvAnswerSheet = Utils.castView(view, R.id.tv_answer_sheet, "field 'tvAnswerSheet'", TextView.class);
        view7f0905bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_exam, "field 'tvSubmitExam' and method 'onClick'");
        target.tvSubmitExam = Utils.castView(view, R.id.tv_submit_exam, "field 'tvSubmitExam'", TextView.class);
        view7f0907a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onClick'");
        target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
        view7f0906e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoMockExamActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExamTime = null;
        target.tvExerciseType = null;
        target.tvExerciseNum = null;
        target.rvExercise = null;
        target.tvPreviousQuestion = null;
        target.tvAnswerSheet = null;
        target.tvSubmitExam = null;
        target.tvNextQuestion = null;

        // Each listener is removed as well as nulled. The anonymous listeners capture target, so
        // otherwise the views would keep the activity reachable.
        view7f090720.setOnClickListener(null);
        view7f090720 = null;
        view7f0905bd.setOnClickListener(null);
        view7f0905bd = null;
        view7f0907a0.setOnClickListener(null);
        view7f0907a0 = null;
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
    }
}
