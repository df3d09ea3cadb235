/*
 * Binds the recharge grid and the recharge button onto the fields of `RechargeActivity`, and sends
 * button clicks through a debounced listener to `onViewClicked`. `unbind` clears both fields and
 * the listener; a second `unbind` call throws `IllegalStateException`.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f09074f;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view7f09074f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvRecharge = null;
        target.tvRecharge = null;

        // The listener holds `target`, so it is detached so the view no longer refers to the
        // activity.
        view7f09074f.setOnClickListener(null);
        view7f09074f = null;
    }
}
