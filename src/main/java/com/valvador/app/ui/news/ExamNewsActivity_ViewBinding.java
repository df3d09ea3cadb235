/*
 * Wires an ExamNewsActivity to its layout with ButterKnife. The constructor looks up eight
 * required views in the source view. The five header views are assigned to the activity's fields
 * and given debouncing click listeners that forward to onClick; the list, the refresh layout and
 * the status view are only assigned. The five clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners after clearing the activity's references.
 * unbind throws if it is called a second time.
 */
package com.valvador.app.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamNewsActivity_ViewBinding implements Unbinder {
    private ExamNewsActivity target;

    /**
     * References to the five clickable views, in the order they are bound, kept only so that
     * unbind can remove their listeners.
     */
    private View view7f080232;
    private View view7f080364;
    private View view7f0801b0;
    private View view7f08051b;
    private View view7f08056f;

    public ExamNewsActivity_ViewBinding(ExamNewsActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ExamNewsActivity_ViewBinding(final ExamNewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from the layout,
        // and castView checks the type before the field is set. The same view then gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080232 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle' and method 'onClick'");
        target.tvCourseTitle = Utils.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        view7f080364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_client_service, "field 'ivClientService' and method 'onClick'");
        target.ivClientService = Utils.castView(view, R.id.iv_client_service, "field 'ivClientService'", ImageView.class);
        view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exam_register, "field 'tvExamRegister' and method 'onClick'");
        target.tvExamRegister = Utils.castView(view, R.id.tv_exam_register, "field 'tvExamRegister'", TextView.class);
        view7f08051b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view7f08056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no click binding, so no reference to them is kept here.
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the activity's fields can still be cleared after this object drops
        // its reference.
        ExamNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvCourseTitle = null;
        target.ivClientService = null;
        target.tvExamRegister = null;
        target.tvLocation = null;
        target.rvNews = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        view7f080232.setOnClickListener(null);
        view7f080232 = null;
        view7f080364.setOnClickListener(null);
        view7f080364 = null;
        view7f0801b0.setOnClickListener(null);
        view7f0801b0 = null;
        view7f08051b.setOnClickListener(null);
        view7f08051b = null;
        view7f08056f.setOnClickListener(null);
        view7f08056f = null;
    }
}
