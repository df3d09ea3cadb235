/*
 * Binds LearnFragment's two count text views and its menu grid to their fields, and attaches a
 * click listener to five views that all call the fragment's onClick. The five clickable views are
 * not stored on the fragment. The private fields here are their only references, kept so unbind
 * can remove the listeners. Construction fails with IllegalStateException if any id is missing,
 * and a second unbind throws because target is already null.
 */
package com.valvador.app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class LearnFragment_ViewBinding implements Unbinder {
    private LearnFragment target;

    /**
     * One field per clickable view, in the order they are bound; each is cleared in unbind after
     * its listener is removed.
     */
    private View view7f090213;
    private View view7f0902c4;
    private View view7f0902d0;
    private View view7f0902d4;
    private View view7f090350;

    public LearnFragment_ViewBinding(final LearnFragment target, View source) {
        this.target = target;

        target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
        target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
        target.rvLearnMenu = Utils.findRequiredViewAsType(source, R.id.rv_learn_menu, "field 'rvLearnMenu'", RecyclerView.class);
        View view;
        // Found only for its click, so there is no cast and no fragment field; the description
        // names the method for any lookup error.
        view = Utils.findRequiredView(source, R.id.iv_buy_learn_member, "method 'onClick'");
        view7f090213 = view;
        // Each debounced listener passes the tapped view to onClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect_exam_questions, "method 'onClick'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_do_question_record, "method 'onClick'");
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_error_correction, "method 'onClick'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wrong_question, "method 'onClick'");
        view7f090350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearnFragment target = this.target;
        // Prevents a second unbind; target is cleared right after, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionNum = null;
        target.tvErrorNum = null;
        target.rvLearnMenu = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the fragment.
        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f090350.setOnClickListener(null);
        view7f090350 = null;
    }
}
