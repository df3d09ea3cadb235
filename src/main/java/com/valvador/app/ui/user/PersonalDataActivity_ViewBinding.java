/*
 * Looks up the personal-data screen's views by resource id and stores them in the target
 * activity's fields. Clicks on the avatar row, gender row, region row and submit text all go to
 * the activity's single onViewClicked handler through debouncing listeners. Those four clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * Construction must come after the activity's layout is set, because every lookup is required and
 * throws if its id is absent. Unbind undoes all of this once and throws on a second call.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.library.android.widget.ClearEditText;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private PersonalDataActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove the click listener after it
     * nulls those fields.
     */
    private View llUserImageView;
    private View llGenderView;
    private View llRegionView;
    private View tvSubmitView;

    /**
     * Searches from the window's decor view, so the whole activity hierarchy is covered.
     */
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
        // The description string is what the error names if the id is missing; the one view serves
        // as both the field value and the click source.
        view = Utils.findRequiredView(source, R.id.ll_user_image, "field 'llUserImage' and method 'onViewClicked'");
        target.llUserImage = Utils.castView(view, R.id.ll_user_image, "field 'llUserImage'", LinearLayout.class);
        llUserImageView = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another, and all
        // four listeners call the same handler, which must tell the views apart by the v it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onViewClicked'");
        target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        llGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", ClearEditText.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
        target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
        llRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind stops here instead of touching fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserImage = null;
        target.llUserImage = null;
        target.tvRealName = null;
        target.etUserName = null;
        target.tvGender = null;
        target.llGender = null;
        target.etAge = null;
        target.tvRegion = null;
        target.llRegion = null;
        target.tvSubmit = null;

        // Listeners are cleared before the references are dropped so the views no longer hold the
        // anonymous listeners, each of which captures the activity.
        llUserImageView.setOnClickListener(null);
        llUserImageView = null;
        llGenderView.setOnClickListener(null);
        llGenderView = null;
        llRegionView.setOnClickListener(null);
        llRegionView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
