// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The picker's options, gathered into the intent that starts PictureSelectorActivity. Options about the
 * original picker's own screens (grid, crop frame, preselection) have no screen here and are not kept.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.intent = selector.intent(camera ? PictureSelectorActivity.MODE_CAMERA : PictureSelectorActivity.MODE_GALLERY)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        return this;
    }

    /**
     * No crop screen follows here: the picker cuts the largest centred area of this ratio by
     * itself, unlike the library.
     */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(PictureSelectorActivity.EXTRA_RATIO_X, x).putExtra(PictureSelectorActivity.EXTRA_RATIO_Y, y);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /** Files under this size (kB) are not recompressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, size);
        return this;
    }

    /** ".png" writes PNG, anything else JPEG. */
    public PictureSelectionModel imageFormat(String suffix) {
        intent.putExtra(PictureSelectorActivity.EXTRA_FORMAT, suffix);
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_QUALITY, videoQuality);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int second) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_SECOND, second);
        return this;
    }

    /**
     * The limit is ignored, so videos of any length come back; the library leaves longer ones out
     * of its list.
     */
    public PictureSelectionModel videoMaxSecond(int second) {
        return this;
    }

    /**
     * Ignored: the crop is a fixed centred cut with no frame to move, unlike the library's crop
     * screen.
     */
    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
