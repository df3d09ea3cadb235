/*
 * Shows an app-update dialog and drives download and install of a new APK. showFragment packs the
 * version text, URL, file name and forced-update flag into arguments; initView reads them, wires
 * the buttons and builds the save path. The OK button toggles between starting a download through
 * MyDownloadManager after storage permission, cancelling it, or installing a file already on disk.
 * The download observer reports progress in a notification and on completion goes to the
 * unknown-sources check; isDownloading is the state all these paths set and read.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.Constants;
import com.valvador.ericsson.common.update.DownLoadObserver;
import com.valvador.ericsson.common.update.DownloadTask;
import com.valvador.ericsson.common.update.MyDownloadManager;
import com.valvador.ericsson.utils.NotificationUtils;
import com.valvador.ericsson.utils.UpdateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class UpdateAppDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_app;
    }

    /**
     * Requested together; RxPermissions emits true only when both are granted.
     */
    private static final String[] mPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    //无文件权限时sd卡权限申请和未知来源权限申请
    private final int installPermission = 291;

    ImageView ivTop;
    TextView tvVersionNumber;
    TextView tvDesc;
    TextView tvCancel;
    TextView tvOk;

    private RxPermissions rxPermissions;
    NotificationUtils notificationUtils;
    // 下载地址
    private String apkUrl;
    // 下载文件保存路径
    private String saveApkPath;
    // 文件外部存储名称
    private String apkName;
    private String packageName;
    private String versionNumber;
    private String desc;
    // 是否强制更新
    private boolean isForceUpdate;
    // 是否已在下载中
    private boolean isDownloading = false;

    private AppCompatActivity appCompatActivity;

    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * Builds the arguments, shows the dialog through the activity's fragment manager and returns
     * it; isUpdate marks a forced update.
     */
    public static UpdateAppDialogFragment showFragment(AppCompatActivity supportActivity, boolean isUpdate, String apkUrl, String apkName, String desc, String packageName, String versionNumber) {
        UpdateAppDialogFragment updateAppDialogFragment = new UpdateAppDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("apk_url", apkUrl);
        bundle.putString("desc", desc);
        bundle.putString("apkName", apkName);
        bundle.putBoolean("isUpdate", isUpdate);
        bundle.putString("packageName", packageName);
        bundle.putString("versionNumber", versionNumber);
        updateAppDialogFragment.setArguments(bundle);
        updateAppDialogFragment.setAppCompatActivity(supportActivity);
        updateAppDialogFragment.show(supportActivity.getSupportFragmentManager());
        return updateAppDialogFragment;
    }

    @Override
    protected boolean isCancel() {
        // A forced update makes the dialog impossible to dismiss by tapping outside or pressing
        // back.
        return !getBundleBoolean("isUpdate", false);
    }

    @Override
    public void initView() {
        ivTop = rootView.findViewById(R.id.iv_top);
        tvVersionNumber = rootView.findViewById(R.id.tv_version_number);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvOk = rootView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(view -> dismissDialog());
        tvOk.setOnClickListener(view -> installApkOnClick());
        // Both helpers need the activity cached by onCreateView, which runs before this hook.
        rxPermissions = new RxPermissions(mAty);
        notificationUtils = new NotificationUtils(mAty);

        // Missing values become empty strings, so with no apkName the save path is just the
        // directory.
        apkUrl = getBundleString("apk_url", "");
        desc = getBundleString("desc", "");
        apkName = getBundleString("apkName", "");
        isForceUpdate = getBundleBoolean("isUpdate", false);
        packageName = getBundleString("packageName", "");
        versionNumber = getBundleString("versionNumber", "");

        // Joined by plain concatenation, matching the directory and name later passed to the
        // download.
        saveApkPath = Constants.getFilePath(mAty) + apkName;
        tvDesc.setText(desc);
        tvVersionNumber.setText(versionNumber);
    }


    private void installApkOnClick() {
        // The button toggles: with no download running it installs an existing file or starts a
        // download, otherwise it cancels the download keyed by apkUrl.
        if (!isDownloading) {
            File file = new File(saveApkPath);
            if (file.exists()) {
                installApkPermission();
            } else {
                // The permission request answers later, so the flag and label change at once,
                // before any download begins.
                checkPermissionAndDownApk();
                isDownloading = true;
                tvOk.setText("暂停下载");
            }
        } else {
            MyDownloadManager.getInstance().cancel(apkUrl);
            isDownloading = false;
            tvOk.setText("继续下载");
        }
    }

    // 检查权限并开始下载app
    private void checkPermissionAndDownApk() {
        // mAty is set in onCreateView; without it nothing is requested.
        if (mAty == null) return;
        rxPermissions.request(mPermission).subscribe(granted -> {
            if (granted) {
                // Progress, errors and completion all arrive at the observer field below.
                MyDownloadManager.getInstance().download(apkUrl, Constants.getFilePath(mAty), apkName, observer);
            } else {
                Toast.makeText(mAty, "需要储存文件权限!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 检测安装未知来源权限
     */
    private void installApkPermission() {
        //判断Android版本是否为O及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, installing needs the per-app unknown-sources permission; below
            // that installApk runs directly.
            if (mAty.getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                // The alert has no cancel path; its only button opens the settings screen.
                showAlert(mAty, "安装权限", "需要打开允许来自此来源，请去设置中开启此权限",
                        (dialog, which) -> toInstallPermissionSettingIntent());
            }
        } else {
            installApk();
        }
    }

    /**
     * 跳转到未知来源权限设置界面
     */
    private void toInstallPermissionSettingIntent() {
        Uri packageUri = Uri.parse("package:" + mAty.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Started from the activity with installPermission as request code, which the result
        // callbacks below match.
        mAty.startActivityForResult(intent, installPermission);
    }

    /**
     * 安装apk文件
     */
    private void installApk() {
        // A file the package manager cannot parse is deleted and the button is reset, so the next
        // tap downloads afresh.
        if (isIntactApk(mAty, saveApkPath)) {
            UpdateUtils.installNormal(mAty, saveApkPath, packageName);
            dismissDialog();
        } else {
            UpdateUtils.deleteFile(saveApkPath);
            Toast.makeText(mAty, "安装文件不完整，请重新下载!", Toast.LENGTH_SHORT).show();
            isDownloading = false;
            tvOk.setText("立即更新");
        }
    }

    /**
     * 弹出一个提示
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        builder.setCancelable(false);
        // Not cancelable, so the user must press the single button, which runs the listener.
        builder.create().show();
    }

    /**
     * 判断apk是否完整
     */
    public boolean isIntactApk(Context context, String filePath) {
        try {
            // getPackageArchiveInfo returns null for a file it cannot read as a package, such as a
            // truncated download; any exception counts the same.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    /*---------------------------------------- 重写权限设置回调后操作 --------------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; installApk runs again on return from the settings
        // screen.
        if (requestCode == installPermission) {
            installApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == installPermission) {
            // On denial from Android O on, the unknown-sources settings screen is opened instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    toInstallPermissionSettingIntent();
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /*-------------------------------------------- 监听 ------------------------------------------*/
    private DownLoadObserver observer = new DownLoadObserver() {
        @Override
        public void onNext(DownloadTask downloadTask) {
            super.onNext(downloadTask);
            // Each progress event closes the dialog, which dismissDialog skips once it is gone,
            // and shows the percentage in a notification.
            dismissDialog();
            notificationUtils.sendNotification(100, "正在下载安装文件", "下载进度：" + downloadTask.getProgress() + "%", R.mipmap.ic_logo_launcher);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Deleting the partial file keeps the next tap from finding it and trying to install
            // it; the button is reset to start again.
            UpdateUtils.deleteFile(saveApkPath);
            Toast.makeText(mAty, "下载失败!", Toast.LENGTH_SHORT).show();
            isDownloading = false;
            tvOk.setText("立即更新");


        }

        @Override
        public void onComplete() {
            super.onComplete();

            // On completion the notification is removed; a file on disk goes to the install check,
            // and a missing one restarts the download.
            notificationUtils.clearNotification();
            isDownloading = false;
            File file = new File(saveApkPath);
            if (file.exists()) {
                installApkPermission();
            } else {
                checkPermissionAndDownApk();
                isDownloading = true;
                tvOk.setText("暂停下载");
            }
        }
    };
}
