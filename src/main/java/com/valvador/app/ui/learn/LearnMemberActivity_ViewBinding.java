/*
 * Binds the learn-member activity's two lists and its continue-buying button by id. It attaches a
 * debounced click listener to the button that calls onViewClicked. The button is also held in
 * view7f0905fb so unbind can remove that listener after clearing the activity's fields. unbind may
 * run only once, and a second call throws.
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
 * 学习会员
 *
 */
public class LearnMemberActivity_ViewBinding implements Unbinder {
    private LearnMemberActivity target;

    private View view7f0905fb;

    public LearnMemberActivity_ViewBinding(LearnMemberActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LearnMemberActivity_ViewBinding(final LearnMemberActivity target, View source) {
        this.target = target;

        View view;
        target.rvMemberPackage = Utils.findRequiredViewAsType(source, R.id.rv_member_package, "field 'rvMemberPackage'", RecyclerView.class);
        target.rvMemberBenefits = Utils.findRequiredViewAsType(source, R.id.rv_member_benefits, "field 'rvMemberBenefits'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_continue_buying, "field 'tvContinueBuying' and method 'onViewClicked'");
        target.tvContinueBuying = Utils.castView(view, R.id.tv_continue_buying, "field 'tvContinueBuying'", TextView.class);
        view7f0905fb = view;
        // The debounce means a quick double tap opens the purchase screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LearnMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMemberPackage = null;
        target.rvMemberBenefits = null;
        target.tvContinueBuying = null;

        // Removing the listener drops the anonymous class's reference to the activity held through
        // the button.
        view7f0905fb.setOnClickListener(null);
        view7f0905fb = null;
    }
}
