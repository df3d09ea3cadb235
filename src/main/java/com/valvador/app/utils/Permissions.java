/*
 * Requests runtime permissions and reports one combined result through a callback. On API 23 and
 * above, any permission not yet held is requested by a headless framework Fragment, which calls
 * requestPermissions in onCreate. When the result arrives, the fragment removes itself and reports
 * PERMISSION_GRANTED only if every result was granted, otherwise PERMISSION_DENIED. When
 * everything is already held, or below API 23, the callback runs at once on the calling thread
 * with no fragment.
 */
package com.valvador.app.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permissions {

    public static class PermissionRequestFragment extends Fragment {
        private final String[] mPermissions;
        private final Consumer<Integer> mCallback;

        /**
         * Public no-argument constructor needed when the framework recreates the fragment; such an
         * instance requests nothing and, without a callback, reports nothing.
         */
        public PermissionRequestFragment() {
            mPermissions = null;
            mCallback = null;
        }

        @SuppressWarnings("unused")
        public PermissionRequestFragment(String[] pArray, Consumer<Integer> pCallback) {
            mPermissions = pArray;
            mCallback = pCallback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions != null) {
                // Fixed request code 0; each fragment receives only the result of its own request.
                requestPermissions(mPermissions, 0);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removes the fragment before any early return, so it does not stay attached even when
            // the result is empty or there is no callback.
            getFragmentManager().beginTransaction().remove(this).commit(); // 移除 Fragment
            // Empty grantResults means the request was interrupted; in that case the callback is
            // never called.
            if (mCallback == null || grantResults.length == 0) return;
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // Example: camera granted and storage denied reports PERMISSION_DENIED.
            mCallback.accept(granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        }
    }

    public static void request(Activity activity, String permission, Consumer<Integer> callback) {
        // Below API 23, permissions are granted at install, so the current state is reported
        // without any prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            request2(activity, permission, callback);
        } else if (has(activity, permission)) {
            callback.accept(PackageManager.PERMISSION_GRANTED);
        } else {
            callback.accept(PackageManager.PERMISSION_DENIED);
        }
    }

    public static void request(Activity activity, String[] permissionArray, Consumer<Integer> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            request2(activity, permissionArray, callback);
        } else if (has(activity, permissionArray)) {
            callback.accept(PackageManager.PERMISSION_GRANTED);
        } else {
            callback.accept(PackageManager.PERMISSION_DENIED);
        }
    }

    public static void request2(Activity activity, String permission, Consumer<Integer> callback) {
        FragmentManager fm = activity.getFragmentManager();
        if (!has(activity, permission)) {
            // The fragment is added without a tag and committed allowing state loss. The request
            // starts once the transaction runs, so the callback arrives later.
            fm.beginTransaction().add(new PermissionRequestFragment(new String[]{permission}, callback), null).commitAllowingStateLoss();
        } else {
            callback.accept(PackageManager.PERMISSION_GRANTED);
        }
    }

    public static void request2(Activity activity, String[] permissionArray, Consumer<Integer> callback) {
        FragmentManager fm = activity.getFragmentManager();
        if (!has(activity, permissionArray)) {
            // Every permission in the array is requested again, including any that are already
            // granted.
            fm.beginTransaction().add(new PermissionRequestFragment(permissionArray, callback), null).commitAllowingStateLoss();
        } else {
            callback.accept(PackageManager.PERMISSION_GRANTED);
        }
    }

    public interface Consumer<T> {
        void accept(T value);
    }

    /**
     * An empty array counts as held, so requesting one reports PERMISSION_GRANTED with no prompt.
     */
    private static boolean has(Context context, String... permissions) {
        List<String> noPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noPermissions.add(permission);
            }
        }
        return noPermissions.size() == 0;
    }

    private static boolean has(Context context, String permission) {
        int permissionGranted = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        return permissionGranted == PackageManager.PERMISSION_GRANTED;
    }

    private static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
