/*
 * Binds the views of UserForgetPasswordActivity to its fields and sends clicks on the captcha
 * image, the get-code button and the submit button to onViewClicked. The constructor does every
 * lookup against one source view, and each required lookup fails if its id is missing or has the
 * wrong type. unbind undoes this once and then rejects any further call.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.google.android.material.textfield.TextInputEditText;

public class UserForgetPasswordActivity_ViewBinding implements Unbinder {
    private UserForgetPasswordActivity target;

    /**
     * These three views are kept only so that unbind can remove the click listeners placed on
     * them.
     */
    private View ivCaptchaView;
    private View cdtvGetCodeView;
    private View btnSubmitView;

    public UserForgetPasswordActivity_ViewBinding(UserForgetPasswordActivity target) {
        // Searches the window's decor view, which covers the whole activity layout. The activity's
        // content must already be set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public UserForgetPasswordActivity_ViewBinding(final UserForgetPasswordActivity target, View source) {
        this.target = target;

        target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInputCaptcha = Utils.findRequiredViewAsType(source, R.id.et_input_captcha, "field 'etInputCaptcha'", TextInputEditText.class);
        // findRequiredView followed by castView keeps the untyped view so a listener can be
        // attached and later removed. The description string names both the field and the method
        // for error messages.
        View view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onViewClicked'");
        target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
        ivCaptchaView = view;
        // Each clickable view gets ButterKnife's debouncing listener, which filters repeated rapid
        // clicks before calling onViewClicked with the clicked view. onViewClicked then branches
        // on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onViewClicked'");
        target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
        cdtvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputPassword1 = Utils.findRequiredViewAsType(source, R.id.et_input_password1, "field 'etInputPassword1'", TextInputEditText.class);
        target.etInputPassword2 = Utils.findRequiredViewAsType(source, R.id.et_input_password2, "field 'etInputPassword2'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputIdCard = Utils.findRequiredViewAsType(source, R.id.et_input_id_card, "field 'etInputIdCard'", TextInputEditText.class);
        target.rlShowPhone = Utils.findRequiredViewAsType(source, R.id.rl_show_phone, "field 'rlShowPhone'", RelativeLayout.class);
        target.rlInputPhone = Utils.findRequiredViewAsType(source, R.id.rl_input_phone, "field 'rlInputPhone'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a second unbind call throw
        // IllegalStateException instead of repeating the cleanup.
        UserForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field drops the activity's references to its views after unbinding.
        target.simpleTitleBar = null;
        target.tvTitle = null;
        target.etInputCaptcha = null;
        target.ivCaptcha = null;
        target.tvPhone = null;
        target.etInputCode = null;
        target.cdtvGetCode = null;
        target.etInputPassword1 = null;
        target.etInputPassword2 = null;
        target.btnSubmit = null;
        target.etInputIdCard = null;
        target.rlShowPhone = null;
        target.rlInputPhone = null;
        target.tv1 = null;
        target.etInputPhone = null;

        // Removing the listeners stops these views from calling back into the activity once it is
        // unbound.
        ivCaptchaView.setOnClickListener(null);
        ivCaptchaView = null;
        cdtvGetCodeView.setOnClickListener(null);
        cdtvGetCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
