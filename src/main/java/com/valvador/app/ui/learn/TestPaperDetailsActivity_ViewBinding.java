/*
 * Connects the layout's views to TestPaperDetailsActivity. The six detail text views and the
 * status view are looked up by id and stored in the activity's fields. The practice and
 * real-machine views both get debouncing listeners that call the same onClick with the tapped
 * view, so onClick tells them apart by id. unbind nulls every field and detaches both listeners,
 * and it throws if called twice.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;

public class TestPaperDetailsActivity_ViewBinding implements Unbinder {
    private TestPaperDetailsActivity target;

    private View tvPracticeMode;
    private View tvRealMachine;

    public TestPaperDetailsActivity_ViewBinding(TestPaperDetailsActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public TestPaperDetailsActivity_ViewBinding(final TestPaperDetailsActivity target, View source) {
        this.target = target;

        target.tvTestPagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_pager_title, "field 'tvTestPagerTitle'", TextView.class);
        target.tvTestPagerYear = Utils.findRequiredViewAsType(source, R.id.tv_test_pager_year, "field 'tvTestPagerYear'", FixedTextView.class);
        target.tvExamTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_total_score, "field 'tvExamTotalScore'", FixedTextView.class);
        target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", FixedTextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", FixedTextView.class);
        target.tvCopyrightAgency = Utils.findRequiredViewAsType(source, R.id.tv_copyright_agency, "field 'tvCopyrightAgency'", FixedTextView.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_practice_mode, "method 'onClick'");
        // Both clickable views are kept in fields so unbind can remove their listeners.
        tvPracticeMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the switch in onClick can pick the mode by its
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_real_machine, "method 'onClick'");
        tvRealMachine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestPaperDetailsActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a second call throws instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTestPagerTitle = null;
        target.tvTestPagerYear = null;
        target.tvExamTotalScore = null;
        target.tvExamType = null;
        target.tvExamTime = null;
        target.tvCopyrightAgency = null;
        target.multiStatusLayout = null;

        tvPracticeMode.setOnClickListener(null);
        tvPracticeMode = null;
        tvRealMachine.setOnClickListener(null);
        tvRealMachine = null;
    }
}
