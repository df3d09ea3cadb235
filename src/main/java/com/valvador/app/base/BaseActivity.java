/*
 * Base activity that runs a fixed setup sequence for subclasses and adds shared helpers for
 * loading dialogs, runtime permissions, animated navigation and mapping server error codes to UI
 * states. onCreate inflates the layout from bindLayout(), binds views, and then calls initView,
 * initListener and doOperation in that order. A MultiStatusView retry calls doOperation again.
 * Permission requests store their request code in one field, and a result is sent to
 * permissionSuccess or permissionFail only when its code matches that field. Code "100" in any
 * showError overload leads to showLogin, which clears the stored session and opens the login
 * screen.
 */
package com.valvador.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.app.jpush.TagAliasOperatorHelper;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.library.android.http.RetrofitHttp;
import com.library.android.utils.AppManager;
import com.library.android.widget.FooterView;
import com.library.android.widget.LoadingTipDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements MultiStatusView.LoadingListener {

    /**
     * Created on the first showLoading call and reused after that. It stays null until then, and
     * hideLoading handles that.
     */
    private LoadingTipDialog loadingTipDialog;

    /**
     * Set to this in initOther before initView runs, so subclasses and helpers can use it from
     * initView onward.
     */
    protected BaseActivity mContext;
    /**
     * Shared intent reused by startActivity(Class) and startActivityForResult(Class, int). Each
     * call resets only its target class, so extras put on it earlier stay attached to later
     * launches.
     */
    protected Intent mIntent;
    protected FooterView mFooterView;

    private Unbinder mUnbinder;

    /**
     * Root view inflated in onCreate. addMultiStatusView searches it, so that method works only
     * after onCreate has inflated the layout.
     */
    private View mContextView;

    private MultiStatusView multiStatusView;

    /**
     * Holds the code of the latest requestPermission call. A second request made before the first
     * result arrives replaces it, and results carrying any other code are ignored.
     */
    private int REQUEST_CODE_PERMISSION = 0x99;

    /**
     * Uses the runtime class, so log lines carry the concrete subclass name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Built for each instance from the external storage root plus a fixed folder name.
     */
    protected String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ValvaDor";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(mContextView);
        // Binding needs the content view set on the line before. initOther then sets mContext,
        // which initView and doOperation rely on.
        mUnbinder = ButterKnife.bind(this);
        initOther();
        initView(mContextView);
        initListener();
        doOperation(this);
        //恢复状态时若SDK尚未初始化 则重新初始化
        if (savedInstanceState != null) {
            if (AppApplication.getDRMServer() == null) {
                if (HawkUtils.isNotFirst()) {
                    AppApplication.getAppApplication().initSDK();
                }
            }
        }
    }

    private void initOther() {
        mContext = this;
        mIntent = new Intent();
        mFooterView = new FooterView(this);
        initBarFitsSystemWindows(true);
        // Locks the orientation to portrait and registers the activity with AppManager; onDestroy
        // removes it again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getInstance().addActivity(mContext);
    }

    /**
     * true gives white status and navigation bars with dark content, laid out below the system
     * bars. false makes the status bar transparent and lets content draw beneath it.
     */
    public void initBarFitsSystemWindows(boolean flag) {
        if (flag) {
            ImmersionBar.with(mContext).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .fitsSystemWindows(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(mContext).fitsSystemWindows(false).transparentStatusBar()
                    .statusBarDarkFont(true).statusBarColor(android.R.color.transparent).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        }
    }

    /**
     * Call from initView or later with the id of a MultiStatusView in the bound layout. The view
     * starts in the loading state, and its retries go to onLoadingListener.
     */
    public void addMultiStatusView(int multiStatus) {
        multiStatusView = (MultiStatusView) mContextView.findViewById(multiStatus);
        multiStatusView.showLoading();
        multiStatusView.setLoadingListener(this);
    }

    @Override
    public void onLoadingListener(View v) {
        doOperation(mContext);
        if (multiStatusView != null) {
            multiStatusView.showLoading();
        }
    }

    public abstract int bindLayout();

    public abstract void initView(View view);

    public void initListener() {

    }

    public abstract void doOperation(Context context);

    /**
     * The dialog is not cancelable, so it stays up until hideLoading or onDestroy dismisses it.
     */
    protected void showLoading() {
        if (loadingTipDialog == null) {
            loadingTipDialog = new LoadingTipDialog(mContext);
            loadingTipDialog.setCancelable(false);
        }

        loadingTipDialog.show();
    }

    protected void hideLoading() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }

    public void toast(String content) {
        Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Below API 23, or when every permission is already granted, permissionSuccess is called at
     * once with no system dialog. Otherwise only the permissions returned by getDeniedPermissions
     * are requested.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    private boolean checkPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A permission is listed if it is not granted, or if the system says a rationale should be
     * shown for it.
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A result whose code differs from the one stored by the latest requestPermission is
        // handled by super only.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * Returns true only if every entry is granted; an empty array also returns true.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hooks for subclasses; by default both only log.
     */
    public void permissionSuccess(int requestCode) {
        Log.d(TAG, "获取权限成功=" + requestCode);
    }

    public void permissionFail(int requestCode) {
        Log.d(TAG, "获取权限失败=" + requestCode);
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-right exit animation to every finish, including the one from
        // finishResult.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reuses mIntent and plays the slide-left transition after the launch.
     */
    public void startActivity(Class<?> clz) {
        mIntent.setClass(this, clz);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivity(Intent intent, Class<?> clz) {
        intent.setClass(this, clz);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Uses a fresh intent, so extras on mIntent are not carried over; bundle may be null.
     */
    public void startActivityFromBottom(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    public void startActivityForResult(Intent intent, Class<?> clz, int requestCode) {
        intent.setClass(mContext, clz);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        mIntent.setClass(mContext, clz);
        startActivityForResult(mIntent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing dialog before the window goes away, then releases the view
        // bindings.
        hideLoading();
        mUnbinder.unbind();
        AppManager.getInstance().removeActivity(mContext);
    }


    /**
     * Ends both the refresh and the load-more state, whichever is active.
     */
    public void showRefreshHide(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Toasts msg for every code; "100" also ends the session through showLogin.
     */
    public void showError(String code, String msg) {
        switch (code) {
            case "100":
                toast(msg);
                showLogin();
                break;
            default:
                toast(msg);
                break;
        }
    }

    /**
     * Maps code to a full-screen state. "100" goes to login without a toast. "1001" shows the
     * no-network state with msg, "1002" to "1005" show msg as an error, and any other code shows
     * the default error without msg.
     */
    public void showError(String code, String msg, MultiStatusView multiStatusView) {
        switch (code) {
            case "100":
                showLogin();
                break;
            case "1001":
                multiStatusView.showNotNetwork(msg);
                break;
            case "1002":
            case "1003":
            case "1004":
            case "1005":
                multiStatusView.showError(msg);
                break;
            default:
                multiStatusView.showError();
                break;
        }
    }

    /**
     * Every code other than "100" shows msg in the footer.
     */
    public void showError(String code, String msg, FooterView footerView) {
        switch (code) {
            case "100":
                showLogin();
                break;
            case "1001":
            case "1002":
            case "1003":
            case "1004":
            case "1005":
            default:
                footerView.isError(msg);
                break;
        }
    }

    /**
     * loadingMore 0 means the first load, where code picks the state and "1" shows the finished
     * state. Any other value means a later page, which always shows finished and toasts msg.
     * Example: code "1003" with loadingMore 0 shows msg as an error, while the same code with
     * loadingMore 2 shows finished and toasts.
     */
    public void showError(String code, String msg, int loadingMore, MultiStatusView multiStatusView) {
        if (loadingMore == 0) {
            switch (code) {
                case "1":
                    multiStatusView.showFinished();
                    break;
                case "100":
                    toast(msg);
                    showLogin();
                    break;
                case "1001":
                    multiStatusView.showNotNetwork(msg);
                    break;
                case "1002":
                case "1003":
                case "1004":
                case "1005":
                    multiStatusView.showError(msg);
                    break;
                default:
                    multiStatusView.showError();
                    break;
            }
        } else {
            multiStatusView.showFinished();
            toast(msg);
        }
    }

    /**
     * Uses the same paging split as the overload above, applied to a footer.
     */
    public void showError(String code, String msg, int loadingMore, FooterView footerView) {
        if (loadingMore == 0) {
            switch (code) {
                case "1":
                    footerView.isFinished();
                    break;
                case "100":
                    toast(msg);
                    showLogin();
                    break;
                case "1001":
                    footerView.isError(msg);
                    break;
                case "1002":
                case "1003":
                case "1004":
                case "1005":
                default:
                    footerView.isError(msg);
                    break;
            }
        } else {
            footerView.isFinished();
            toast(msg);
        }
    }

    /**
     * Removes the push alias first, then clears the login status, session and token before it
     * opens LoginActivity.
     */
    public void showLogin() {
        deleteJPushAlias();
        HawkUtils.saveLoginStatus(false);
        RetrofitHttp.user_session = "";
        HawkUtils.saveToken("");
        startActivity(LoginActivity.class);
    }

    public void deleteJPushAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        // Bumps the shared static sequence so this request gets its own number, which is then
        // passed to handleAction.
        TagAliasOperatorHelper.sequence++;
        // Reads the id from the stored login record, so getLogin must return an object here.
        tagAliasBean.alias = HawkUtils.getLogin().getId();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources resets a non-default font scale as a side effect.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, such as 1.3 from the system settings, is replaced by a
        // default Configuration whose fontScale is 1. Text sizes therefore ignore the user's font
        // setting.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
