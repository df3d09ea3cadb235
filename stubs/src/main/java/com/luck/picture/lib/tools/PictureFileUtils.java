// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    /** The folder where picked, cropped and compressed files are written. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    /** Deletes every file written to the picker's folder. */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) file.delete();
    }
}
