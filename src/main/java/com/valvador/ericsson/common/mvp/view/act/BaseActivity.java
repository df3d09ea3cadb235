/*
 * Screen base that fixes the setup order for subclasses and registers each screen with AppManager
 * from creation until destruction. It also offers helpers for toasts, view lookup, hiding the
 * keyboard, starting screens, and a single blocking loading dialog. Subclasses supply
 * getLayoutResId and override the init hooks, and views are already bound by the time those hooks
 * run.
 */
package com.valvador.ericsson.common.mvp.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valvador.ericsson.common.dialog.LoadingDialog;
import com.valvador.ericsson.common.utils.ToastUtil;
import com.valvador.ericsson.common.utils.AppManager;

/**
 * Base of the section's screens. onCreate sets the layout from getLayoutResId, binds the views and
 * then runs initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends RxAppActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so subclasses may request window features here.
        initStatusBar();
        // Must come before ButterKnife.bind and ImmersionBar, since both work on the inflated
        // content.
        setContentView(getLayoutResId());
        if (!customizeStatusBar()) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                    .fitsSystemWindows(true).init();
        }
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so AppManager lists only screens that have not
        // yet been destroyed.
        AppManager.get().addActivity(this);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutResId();

    protected void initStatusBar() {
    }

    /**
     * True when the subclass sets the status bar itself; otherwise a white bar with dark icons.
     */
    protected boolean customizeStatusBar() {
        return false;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T vById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T vById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * One loading dialog per screen, shown until dismissLoading.
     */
    public void showLoading() {
        // Skipped while a dialog is already showing, so repeated calls do not stack dialogs and a
        // single dismissLoading closes it. Also skipped once the screen is finishing or its state
        // is saved, because showNow would throw at that point.
        if (loadingDialog != null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        // showNow commits at once, so isAdded is already true if dismissLoading runs right after.
        loadingDialog.showNow(getSupportFragmentManager(), "loading");
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                // Allowing state loss lets this run after onSaveInstanceState without throwing.
                // Clearing the field lets the next showLoading create a fresh dialog.
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = null;
        }
    }

    public void hideInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing when no view has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.get().removeActivity(this);
    }
}
