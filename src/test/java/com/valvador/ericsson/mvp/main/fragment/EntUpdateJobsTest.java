/*
 * Checks the enterprise app's update prompt. A version published on the stub server before sign-in
 * is offered in UpdateAppDialogFragment; confirming it writes the APK bytes to the app's file path
 * and then asks for install permission. offered looks through the main activity's fragments and
 * returns null when no update dialog is attached, which the same-version test relies on. Unlike
 * the other classes, the server is started before every test.
 */
package com.valvador.ericsson.mvp.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.valvador.app.AppDriver;
import com.valvador.ericsson.R;
import com.valvador.ericsson.app.Constants;
import com.valvador.stubserver.Publish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** J42: the version check on the enterprise home tab offers a newer version and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class EntUpdateJobsTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    private static UpdateAppDialogFragment offered(FragmentActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateAppDialogFragment) return (UpdateAppDialogFragment) f;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedAtStartAndItsApkDownloaded() throws Exception {
        byte[] apk = "new build".getBytes();
        Publish.entVersion("1.1.0", "修复已知问题", apk);
        // Storage permissions are granted before sign-in, ahead of the download that writes the
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity main = (FragmentActivity) AppDriver.ericssonSignIn("zhangsan", "123456");
        UpdateAppDialogFragment dialog = offered(main);
        assertTrue(AppDriver.visibleTexts(dialog.getDialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1.1.0", "修复已知问题", "立即更新")));
        AppDriver.tapIn((android.view.ViewGroup) dialog.getDialog().getWindow().getDecorView(), dialog.getDialog().findViewById(R.id.tv_ok));
        // Settles up to 20 times until the install-permission dialog appears, since the download
        // finishes after the tap returns.
        for (int i = 0; i < 20 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) AppDriver.settle();
        // The file name is built from the version, here valvador_1.1.0.apk, and the file must hold
        // exactly the published bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(Constants.getFilePath(main) + "valvador_1.1.0.apk").toPath()));
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("安装权限", shadowOf(install).getTitle());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // With nothing newer published, no update fragment is attached after sign-in.
        assertNull(offered((FragmentActivity) AppDriver.ericssonSignIn("zhangsan", "123456")));
    }
}
