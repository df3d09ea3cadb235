package com.valvador.app.utils.updater.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.app.bean.Version;
import com.valvador.ericsson.mvp.main.fragment.UpdateAppDialogFragment;

/**
 * Offers the newer version the API reported. The download and install run in the enterprise
 * section's update dialog, which this opens with the version's number, notes and address.
 */
public class UpdateVersionShowDialog {

    public static void show(AppCompatActivity activity, Version version) {
        UpdateAppDialogFragment.showFragment(activity, false, version.getUrl(),
                "update_" + version.getVersion() + ".apk", version.getContent(),
                activity.getPackageName(), version.getVersion());
    }
}
