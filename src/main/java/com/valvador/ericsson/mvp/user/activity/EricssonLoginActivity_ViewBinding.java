/*
 * Connects EricssonLoginActivity to its layout. The constructor looks up each view by id, casts it
 * to the field's type and assigns it to the activity's field. For the seven clickable views it
 * also attaches a debouncing listener that forwards to onViewClicked and keeps the view so the
 * listener can be removed later. unbind reverses all of this once, and any later call throws.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.CountDownTextView;
import com.google.android.material.textfield.TextInputEditText;

public class EricssonLoginActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity until unbind, which sets it to null; that null is how a second
     * unbind is detected.
     */
    private EricssonLoginActivity target;

    /**
     * These seven views are kept only so unbind can detach their click listeners, since each
     * listener captures the activity.
     */
    private View loginLoginTxtView;
    private View loginRegisterTxtView;
    private View forgetPasswordView;
    private View loginButtonView;
    private View getCodeView;
    private View registerProtocolView;
    private View registerButtonView;

    /**
     * Searches the whole window from its decor view. The activity's content layout must therefore
     * already be set, or the required lookups fail.
     */
    public EricssonLoginActivity_ViewBinding(EricssonLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can call onViewClicked on it.
     */
    public EricssonLoginActivity_ViewBinding(final EricssonLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message if the id is missing from
        // the layout or has the wrong view type.
        view = Utils.findRequiredView(source, R.id.login_login_txt, "field 'loginLoginTxt' and method 'onViewClicked'");
        target.loginLoginTxt = Utils.castView(view, R.id.login_login_txt, "field 'loginLoginTxt'", TextView.class);
        loginLoginTxtView = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // handles its next message. A fast double tap on login or register therefore calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register_txt, "field 'loginRegisterTxt' and method 'onViewClicked'");
        target.loginRegisterTxt = Utils.castView(view, R.id.login_register_txt, "field 'loginRegisterTxt'", TextView.class);
        loginRegisterTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and keeps no extra reference.
        target.etInputLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_input_login_phone, "field 'etInputLoginPhone'", TextInputEditText.class);
        target.etInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_input_login_password, "field 'etInputLoginPassword'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhoneAndPwdLoginTv = Utils.findRequiredViewAsType(source, R.id.ll_phone_and_pwd_login_tv, "field 'llPhoneAndPwdLoginTv'", LinearLayout.class);
        target.etInputRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_input_register_username, "field 'etInputRegisterUsername'", TextInputEditText.class);
        target.etInputRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_input_register_password, "field 'etInputRegisterPassword'", TextInputEditText.class);
        target.etInputRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_input_register_phone, "field 'etInputRegisterPhone'", TextInputEditText.class);
        target.etInputRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_input_register_code, "field 'etInputRegisterCode'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.cdtv_get_code, "field 'cdtvGetCode' and method 'onViewClicked'");
        target.cdtvGetCode = Utils.castView(view, R.id.cdtv_get_code, "field 'cdtvGetCode'", CountDownTextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement checkbox gets no listener; its checked state is only read when the
        // register button is pressed.
        target.cbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'cbRegisterProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
        target.tvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
        registerProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two panels are the ones whose visibility the header labels toggle.
        target.llLoginRootView = Utils.findRequiredViewAsType(source, R.id.ll_login_root_view, "field 'llLoginRootView'", LinearLayout.class);
        target.llRegisterRootView = Utils.findRequiredViewAsType(source, R.id.ll_register_root_view, "field 'llRegisterRootView'", LinearLayout.class);
    }

    /**
     * Clears the activity reference first, so a repeated call throws instead of running twice.
     */
    @Override
    public void unbind() {
        EricssonLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field in the activity is reset to null, so the activity no longer points at
        // the views.
        target.loginLoginTxt = null;
        target.loginRegisterTxt = null;
        target.etInputLoginPhone = null;
        target.etInputLoginPassword = null;
        target.tvForgetPassword = null;
        target.btnLogin = null;
        target.llPhoneAndPwdLoginTv = null;
        target.etInputRegisterUsername = null;
        target.etInputRegisterPassword = null;
        target.etInputRegisterPhone = null;
        target.etInputRegisterCode = null;
        target.cdtvGetCode = null;
        target.cbRegisterProtocol = null;
        target.tvRegisterProtocol = null;
        target.btnRegister = null;
        target.llLoginRootView = null;
        target.llRegisterRootView = null;

        // Removing each listener drops the view's reference back to the activity through the
        // captured target before the saved view is released.
        loginLoginTxtView.setOnClickListener(null);
        loginLoginTxtView = null;
        loginRegisterTxtView.setOnClickListener(null);
        loginRegisterTxtView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        registerProtocolView.setOnClickListener(null);
        registerProtocolView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
    }
}
