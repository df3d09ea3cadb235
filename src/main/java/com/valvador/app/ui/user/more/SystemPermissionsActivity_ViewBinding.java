/*
 * Binds the five permission rows of SystemPermissionsActivity. The constructor looks up each row's
 * label TextView and clickable LinearLayout in the source view and stores them into the activity's
 * fields. It also routes clicks on every row to the activity's single onClick method. The row
 * views are kept in this object's own fields as well, so unbind can later detach their click
 * listeners. The constructor must run before unbind, and unbind can succeed only once per
 * instance.
 */
package com.valvador.app.ui.user.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class SystemPermissionsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled here; unbind sets it to null, which marks the binding
     * as cleared.
     */
    private SystemPermissionsActivity target;

    /**
     * Each clickable row is kept so unbind can remove its listener; these are the same objects
     * stored in the activity's ll fields.
     */
    private View view7f0902f1;
    private View view7f090338;
    private View view7f0902bb;
    private View view7f0902ba;
    private View view7f0902f9;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public SystemPermissionsActivity_ViewBinding(SystemPermissionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the quoted field when the id is
     * missing or the view has the wrong type, so the layout and the fields must stay in step.
     */
    public SystemPermissionsActivity_ViewBinding(final SystemPermissionsActivity target, View source) {
        this.target = target;

        View view;
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        view7f0902f1 = view;
        // All five rows share target.onClick, which must tell them apart by the clicked view's id;
        // the debouncing listener ignores clicks that arrive too quickly after a handled one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_storage, "field 'llStorage' and method 'onClick'");
        target.llStorage = Utils.castView(view, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
        view7f090338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onClick'");
        target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onClick'");
        target.llCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMicrophone = Utils.findRequiredViewAsType(source, R.id.tv_microphone, "field 'tvMicrophone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_microphone, "field 'llMicrophone' and method 'onClick'");
        target.llMicrophone = Utils.castView(view, R.id.ll_microphone, "field 'llMicrophone'", LinearLayout.class);
        view7f0902f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the activity's view fields and detaches the row listeners so this object no longer
     * reaches the activity or its views.
     */
    @Override
    public void unbind() {
        SystemPermissionsActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail here rather than calling
        // methods on views that were already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.llLocation = null;
        target.tvStorage = null;
        target.llStorage = null;
        target.tvCamera = null;
        target.llCamera = null;
        target.tvCallPhone = null;
        target.llCallPhone = null;
        target.tvMicrophone = null;
        target.llMicrophone = null;

        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f090338.setOnClickListener(null);
        view7f090338 = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902f9.setOnClickListener(null);
        view7f0902f9 = null;
    }
}
