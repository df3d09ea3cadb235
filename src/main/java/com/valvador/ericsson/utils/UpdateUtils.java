/*
 * Opens the system installer for a downloaded apk and deletes files by path. From API 24,
 * installNormal needs a FileProvider declared with the authority packageName + ".fileprovider"
 * whose paths cover the apk's folder; otherwise getUriForFile throws IllegalArgumentException.
 */
package com.valvador.ericsson.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs a downloaded update package.
 */
public class UpdateUtils {

    /**
     * Opens the system installer for the apk; from Android 7 the file goes through the
     * packageName + ".fileprovider" FileProvider.
     */
    public static void installNormal(Context context, String apkPath, String packageName) {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an activity, such as a
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, packageName + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both when the file is missing and when deletion fails.
        return file.exists() && file.delete();
    }
}
