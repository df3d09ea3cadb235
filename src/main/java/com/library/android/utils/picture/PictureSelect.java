/*
 * Launches the PictureSelector camera or gallery for images and returns the picks to the caller's
 * result handler under the given requestCode. Every variant compresses the output. The crop
 * variants force single selection and a fixed aspect ratio, and each source has one private
 * builder, so the Activity and Fragment overloads differ only in where the selector is created.
 */
package com.library.android.utils.picture;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照与相册选图，结果回到调用方 onActivityResult 的 requestCode，用 PictureSelector.obtainMultipleResult 读取
 */
public class PictureSelect {

    /** 拍照（单张，不裁剪） */
    public static void openCameraNoCrop(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    /** 相册多选（最多 maxSelectNum 张，不裁剪） */
    public static void openAlbumMoreNoCrop(Activity activity, int requestCode, int maxSelectNum) {
        // maxSelectNum caps how many images can be ticked in multiple mode; isCamera(false) leaves
        // the camera entry out of the gallery.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /** 拍照（单张，按 ratioWidth:ratioHeight 裁剪） */
    public static void openCameraCrop(Activity activity, int requestCode, int ratioWidth, int ratioHeight) {
        // The ratio is given as two parts, e.g. 1 and 1 for a square crop or 16 and 9 for a wide
        // one.
        cameraCrop(PictureSelector.create(activity), requestCode, ratioWidth, ratioHeight);
    }

    public static void openCameraCrop(Fragment fragment, int requestCode, int ratioWidth, int ratioHeight) {
        // Created from the fragment rather than its activity, so the fragment is the one the
        // selector is launched from.
        cameraCrop(PictureSelector.create(fragment), requestCode, ratioWidth, ratioHeight);
    }

    /** 相册（单张，按 ratioWidth:ratioHeight 裁剪） */
    public static void openAlbumCrop(Activity activity, int requestCode, int ratioWidth, int ratioHeight) {
        albumCrop(PictureSelector.create(activity), requestCode, ratioWidth, ratioHeight);
    }

    public static void openAlbumCrop(Fragment fragment, int requestCode, int ratioWidth, int ratioHeight) {
        albumCrop(PictureSelector.create(fragment), requestCode, ratioWidth, ratioHeight);
    }

    private static void cameraCrop(PictureSelector selector, int requestCode, int ratioWidth, int ratioHeight) {
        // Crop settings come before forResult, which is the call that actually opens the camera.
        selector.openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(ratioWidth, ratioHeight)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    private static void albumCrop(PictureSelector selector, int requestCode, int ratioWidth, int ratioHeight) {
        selector.openGallery(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(ratioWidth, ratioHeight)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .isCamera(false)
                .forResult(requestCode);
    }
}
