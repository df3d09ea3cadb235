package com.valvador.ericsson.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * Folder for downloaded files such as update packages, ending with a separator.
     */
    public static String getFilePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
