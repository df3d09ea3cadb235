/*
 * Static launchers that start the PictureSelector library's camera, gallery, video recorder and
 * preview screens with the app's picture_default_style theme. Each picking or recording method
 * builds one PictureSelector chain on the given Activity and ends with forResult(requestCode), so
 * the chosen media arrive in that Activity's onActivityResult under the same code. The preview
 * methods open a viewer instead and return nothing. The variants differ in camera versus gallery,
 * single versus multiple selection, cropping and aspect ratio, compression, camera tile and grid
 * width. clearCache deletes the library's cache of cropped and compressed files, so run it only
 * once those files are no longer needed.
 */
package com.valvador.ericsson.common.utils;

import android.app.Activity;
import android.content.Context;

import com.valvador.ericsson.common.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * Holds no state; the methods are static and independent of each other, so they can be called in
 * any order.
 */
public class PictureUtils {

    /**
     * pictue 拍照(单选，裁切)
     */
    public static void openCamera(Activity context, int requestCode) {

        // Camera capture with cropping but no fixed aspect ratio or crop quality, unlike
        // openCameraAndCrap; the output is requested as .png.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .compress(true)// 是否压缩
                .imageFormat(".png")
                .forResult(requestCode);
    }


    /**
     * pictue 拍照(单选，1:1裁切)
     */
    public static void openCameraAndCrap(Activity context, int requestCode) {

        // Same camera chain as openCamera plus a 1:1 crop and a crop quality of 90, so a square
        // image comes back, again as .png.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .withAspectRatio(1, 1)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compress(true)// 是否压缩
                .imageFormat(".png")
                .forResult(requestCode);
    }

    /**
     * pictue 选择默认样式(单选，裁切)
     */
    public static void openAlbumOneAndCrap(Activity context, int requestCode) {
        // Gallery counterpart of openCameraAndCrap: isCamera(false) hides the camera tile, so the
        // user picks an existing image, which is then cropped 1:1; no imageFormat is set here,
        // unlike the camera variants.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .isCamera(false)
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .withAspectRatio(1, 1)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compress(true)// 是否压缩
                .forResult(requestCode);
    }


    /**
     * pictue 拍照(单选，不裁切)
     */
    public static void openCameraNoCrop(Activity context, int requestCode) {
        // Bare camera capture: cropping is off, so the crop-related options used by the other
        // methods are left out, and the shot is compressed.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .enableCrop(false)// 是否裁剪
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .compress(true)// 是否压缩
                .forResult(requestCode);
    }

    /**
     * pictue 选择默认样式(单选，不裁切)
     */
    public static void openAlbumOne(Activity context, int requestCode) {

        // Single gallery pick in a 4-column grid with no cropping and, unlike openAluamOneNoCrop,
        // no compress call.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(false)//是否显示相机按钮
                .forResult(requestCode);

    }

    /**
     * pictue 选择默认样式(单选，不裁切)
     */
    public static void openAluamOneNoCrop(Activity context, int requestCode) {

        // Like openAlbumOne but with compression on and the 100 KB floor; the crop-frame options
        // are omitted because cropping is off.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(false)//是否显示相机按钮
                .forResult(requestCode);

    }


    /**
     * pictue 选择默认样式(多选，不裁切)
     */
    public static void openAlbumMore(List<LocalMedia> checkedLocalMedia,
                                     Activity context, int requestCode) {

        // Multi-select of up to 9 images in a 3-column grid, with the camera tile shown;
        // checkedLocalMedia goes to selectionMedia so items picked earlier appear already selected
        // when the grid reopens.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMedia(checkedLocalMedia)// 已经选择的图片
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(true)
                .forResult(requestCode);

    }
    /**
     * pictue 选择默认样式(多选，不裁切)
     */
    public static void openAlbumMore(Activity context,
                                     int requestCode) {

        // Same as the list-taking overload, but nothing is preselected and the camera tile is
        // hidden.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)
                .forResult(requestCode);

    }


    /**
     * pictue 选择默认样式(多选，不裁切)
     */
    public static void openAlbumMore(Activity context,
                                     List<LocalMedia> list,
                                     int requestCode, int selectNum) {
        // Both the preselected list and the cap selectNum come from the caller, and the camera
        // tile is hidden.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMedia(list)// 已经选择的图片
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * pictue 选择默认样式(多选，不裁切)
     */
    public static void openAlbumMore(Activity context,
                                     int requestCode, int selectNum) {
        // Caller-chosen cap with no preselection; otherwise identical to the two-argument
        // openAlbumMore.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)
                .forResult(requestCode);

    }

    /**
     * pictue 自定义裁切尺寸(单选，裁切)
     */
    public static void openWithAspectRatio(Activity context, int requestCode, int ratioWidth, int ratioHight) {

        // Gallery pick with the crop box locked to ratioWidth:ratioHight (passing 16 and 9 gives a
        // 16:9 box); unlike the 1:1 variants, the crop frame and grid are shown, the camera tile
        // is available and crop quality is 80 rather than 90.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .imageSpanCount(4)// 每行显示个数int
                .compress(true)// 是否压缩 true or false
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or .SINGLE
                .isCamera(true)// 是否显示拍照按钮 true or false
                .withAspectRatio(ratioWidth, ratioHight)
                .cropCompressQuality(80)// 裁剪压缩质量
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * pictue 录制视频
     */
    public static void recordingVideo(Activity context, int requestCode) {
        // ofVideo() switches the camera to recording rather than photos, capped at 10 seconds at
        // quality level 0; the clip still comes back through forResult.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofVideo())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .videoQuality(0)// 视频录制质量 0 or 1
                .videoMaxSecond(10)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(10)// 视频record时长
                .forResult(requestCode);
    }

    /**
     * 图片预览，采用默认的imagesList(传递整个图片列表展示，初试位置)
     */
    public static void photoPreview(Activity context, int position, List<LocalMedia> imagesList) {
        // Opens a full-screen viewer over imagesList starting at index position, so position 2
        // shows the third image first; nothing comes back through onActivityResult.
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .openExternalPreview(position, imagesList);

    }

    /**
     * 视频预览
     */
    public static void videoPreview(Activity context, String videoPaths) {
        // Plays the one video path given, without the theme used elsewhere and with no result
        // returned.
        PictureSelector.create(context)
                .externalPictureVideo(videoPaths);
    }

    /**
     * 清除图片缓存
     */
    public static void clearCache(Activity context) {
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * 清除图片缓存
     */
    public static void clearCache(Context context) {
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(context);
    }
}
