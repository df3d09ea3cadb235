/*
 * Binds AboutActivity's views with ButterKnife. The constructor looks up each view by id under a
 * root view and casts it into the activity's field. For the four clickable views it also attaches
 * a DebouncingOnClickListener that calls onViewClicked, and it keeps those views so unbind can
 * later detach their listeners. unbind also nulls the activity's view fields. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.FormItemView;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    private View ftvPhoneClickView;
    private View ftvAboutCompanyClickView;
    private View tvServiceClickView;
    private View tvPrivacyClickView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires the id to exist under the root; the description string names the field
     * and method so that a missing view gives a readable failure.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.ftv_phone, "field 'ftvPhone' and method 'onViewClicked'");
        target.ftvPhone = Utils.castView(view1, R.id.ftv_phone, "field 'ftvPhone'", FormItemView.class);
        ftvPhoneClickView = view1;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not run
        // onViewClicked twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ftv_about_company, "field 'ftvAboutCompany' and method 'onViewClicked'");
        target.ftvAboutCompany = Utils.castView(view1, R.id.ftv_about_company, "field 'ftvAboutCompany'", FormItemView.class);
        ftvAboutCompanyClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view1, R.id.tv_service, "field 'tvService'", TextView.class);
        tvServiceClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view1, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv1 has no click handler, so it is found and cast in one step and no view is kept for
        // it.
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // target is nulled first, so a second unbind call fails here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ftvPhone = null;
        target.ftvAboutCompany = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.tv1 = null;

        // Removing the listeners drops their references to the activity, and the stored views are
        // then released.
        ftvPhoneClickView.setOnClickListener(null);
        ftvPhoneClickView = null;
        ftvAboutCompanyClickView.setOnClickListener(null);
        ftvAboutCompanyClickView = null;
        tvServiceClickView.setOnClickListener(null);
        tvServiceClickView = null;
        tvPrivacyClickView.setOnClickListener(null);
        tvPrivacyClickView = null;
    }
}
