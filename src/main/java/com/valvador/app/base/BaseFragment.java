/*
 * Base fragment that works like the activity base. It inflates bindLayout() in onCreateView, binds
 * views, runs initView and initListener, and defers doOperation to the first onResume. mContext is
 * the host activity cast to BaseActivity in onCreate. Toasts, navigation, transitions and
 * permission checks go through it. The isLoadingFirst flag makes doOperation run once per fragment
 * instance, though a MultiStatusView retry can run it again. Error codes map to UI states, and
 * "100" always toasts before showLogin clears the session.
 */
package com.valvador.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvador.app.R;
import com.valvador.app.jpush.TagAliasOperatorHelper;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RetrofitHttp;
import com.library.android.widget.FooterView;
import com.library.android.widget.LoadingTipDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends RxFragment implements MultiStatusView.LoadingListener {

    private LoadingTipDialog loadingTipDialog;
    /**
     * Host activity, cast in onCreate. If the host is not a BaseActivity, that cast throws a
     * ClassCastException.
     */
    protected BaseActivity mContext;
    protected Intent mIntent;
    protected FooterView mFooterView;

    private Unbinder mUnbinder;

    private View mContextView;

    private MultiStatusView multiStatusView;

    /**
     * Code of the latest requestPermission call. Results with any other code are only passed to
     * super.
     */
    private int REQUEST_CODE_PERMISSION = 0x99;

    protected final String TAG = this.getClass().getSimpleName();

    protected String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ValvaDor";

    /**
     * Set after the first doOperation in onResume and never reset, so coming back to the fragment
     * or recreating its view does not load again.
     */
    protected boolean isLoadingFirst = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initOther can build the footer with this context.
        mContext = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching to it; the view is returned to the
        // fragment manager.
        mContextView = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, mContextView);
        initOther();
        initView(mContextView);
        initListener();
        return mContextView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first onResume runs doOperation and sets the flag, and a later onResume
        // after returning from another screen skips it.
        if (!isLoadingFirst) {
            doOperation(mContext);
            isLoadingFirst = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings and the view are released whenever the fragment's view is destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mContextView = null;
        // Once this is null, a later retry callback skips showLoading. addMultiStatusView also
        // fails until a new view exists.
        multiStatusView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing when the fragment is destroyed.
        hideLoading();
    }

    private void initOther() {
        mIntent = new Intent();
        mFooterView = new FooterView(mContext);
    }

    /**
     * Valid only between onCreateView and onDestroyView, while mContextView is set.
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
     * Creates a non-cancelable dialog on the host once and reuses it on later calls.
     */
    protected void showLoading() {
        if (loadingTipDialog == null) {
            loadingTipDialog = new LoadingTipDialog(mContext);
            loadingTipDialog.setCancelable(false);
            loadingTipDialog.show();
        } else {
            loadingTipDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }

    public void toast(String content) {
        Toast.makeText(mContext.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Below API 23, or when all permissions are already held, success is reported at once without
     * a dialog.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        REQUEST_CODE_PERMISSION = requestCode;
        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            // The request goes through this fragment with the stored code.
            requestPermissions(needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    private boolean checkPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // The rationale check is made against the host activity. A permission is listed if it
            // is not granted or if a rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mContext, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Because the request went through the fragment, the result arrives here. It is handled
        // only if its code matches the stored one.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * An empty grantResults array returns true.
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
     * Subclass hooks; by default both only log.
     */
    public void permissionSuccess(int requestCode) {
        Log.d(TAG, "获取权限成功=" + requestCode);
    }

    public void permissionFail(int requestCode) {
        Log.d(TAG, "获取权限失败=" + requestCode);
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        // Uses the fragment's own startActivity, so no transition override is applied.
        startActivity(intent);
    }

    public void startActivity(Class<?> clz) {
        mIntent.setClass(mContext, clz);
        // Launches through the host and reuses mIntent, so extras set on it earlier stay attached.
        mContext.startActivity(mIntent);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivity(Intent intent, Class<?> clz) {
        intent.setClass(mContext, clz);
        // BaseActivity's overload sets the class again and plays the slide-left transition itself.
        // The transition on the next line is then applied on top.
        mContext.startActivity(intent, clz);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        mIntent.setClass(mContext, clz);
        // Started through the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(mIntent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityForResult(Intent intent, Class<?> clz, int requestCode) {
        intent.setClass(mContext, clz);
        startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void showRefreshHide(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Toasts msg for every code; "100" also goes to login.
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
     * "100" toasts and goes to login, and "1001" shows the no-network state. "1002" to "1005" show
     * msg as an error, and any other code shows the default error.
     */
    public void showError(String code, String msg, MultiStatusView multiStatusView) {
        switch (code) {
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
    }

    /**
     * Every code other than "100" shows msg in the footer.
     */
    public void showError(String code, String msg, FooterView footerView) {
        switch (code) {
            case "100":
                toast(msg);
                showLogin();
                break;
            default:
                footerView.isError(msg);
                break;
        }
    }

    /**
     * loadingMore 0 means the first load, handled like the three-argument overload, and code "1"
     * falls to the default error. Any other value shows finished and toasts msg.
     */
    public void showError(String code, String msg, int loadingMore, MultiStatusView multiStatusView) {
        if (loadingMore == 0) {
            switch (code) {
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
     * Same split for a footer. On the first load msg is shown as an error unless the code is
     * "100"; on later pages the footer is marked finished and msg is toasted.
     */
    public void showError(String code, String msg, int loadingMore, FooterView footerView) {
        if (loadingMore == 0) {
            switch (code) {
                case "100":
                    toast(msg);
                    showLogin();
                    break;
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
     * Clears the alias, login status, token and session in that order, then opens LoginActivity
     * through the host with the slide transition.
     */
    private void showLogin() {
        deleteJPushAlias();
        HawkUtils.saveLoginStatus(false);
        HawkUtils.saveToken("");
        RetrofitHttp.user_session = "";
        startActivity(LoginActivity.class);
    }

    public void deleteJPushAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        // Increments the shared static sequence so this delete request carries a fresh number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = HawkUtils.getLogin().getId();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

}
