/*
 * Wires a PayTypeSelectDialog to its views. The constructor looks up the close icon and three
 * payment-option rows and stores them in the dialog's fields. It sends clicks on all four views to
 * the dialog's one onViewClicked(View) handler, which receives the clicked view so it can tell
 * them apart. The binding keeps its own references to those views only so that unbind can later
 * detach their listeners. unbind clears the dialog's fields and the listeners one time.
 */
package com.valvador.ericsson.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;

public class PayTypeSelectDialog_ViewBinding implements Unbinder {
    private PayTypeSelectDialog target;

    private View view7f090175;
    private View view7f090176;
    private View view7f09018a;
    private View view7f09018c;

    /**
     * When no source view is given, the views are searched for under the dialog window's decor
     * view, so the dialog needs a window with its content already set before binding.
     */
    public PayTypeSelectDialog_ViewBinding(PayTypeSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayTypeSelectDialog_ViewBinding(final PayTypeSelectDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this description when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f090175 = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unionpay, "field 'llUnionpay' and method 'onViewClicked'");
        target.llUnionpay = Utils.castView(view, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes unbind work once; a second
        // call finds null and throws IllegalStateException.
        PayTypeSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.llAlipay = null;
        target.llWechat = null;
        target.llUnionpay = null;

        // Removing the listeners from the kept views drops the views' references back to the
        // dialog through the anonymous click handlers.
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
