// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker (PictureSelectorActivity) for an activity or fragment; the chosen media come back to its
 * onActivityResult and are read with {@link #obtainMultipleResult}.
 */
public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;
    private int themeStyle;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        themeStyle = themeStyleId;
        return this;
    }

    /** Shows the images of the list, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // The images are paged in a plain pager with no title bar, unlike the library's own
        // preview screen.
        activity.startActivity(intent(PictureSelectorActivity.MODE_PREVIEW)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(medias)));
    }

    /** Plays the video at the given path. */
    public void externalPictureVideo(String path) {
        // The video plays in a bare VideoView with no playback controls, where the library opens
        // its own player screen.
        activity.startActivity(intent(PictureSelectorActivity.MODE_VIDEO).putExtra(PictureSelectorActivity.EXTRA_PATH, path));
    }

    Intent intent(String mode) {
        return new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, mode)
                .putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyle);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null || !data.hasExtra(PictureConfig.EXTRA_RESULT_SELECTION)) return new ArrayList<>();
        return (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
    }
}
