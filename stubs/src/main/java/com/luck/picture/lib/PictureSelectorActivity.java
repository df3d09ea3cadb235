// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks through the system's gallery or camera, copies each chosen file into the picker folder, crops it
 * (centred, to the asked ratio) and compresses it when asked, and returns the list as LocalMedia. Also
 * shows an image list or plays a video for the preview calls.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "mode", EXTRA_THEME = "theme", EXTRA_MIME_TYPE = "mime_type",
            EXTRA_MULTIPLE = "multiple", EXTRA_MAX = "max", EXTRA_CROP = "crop", EXTRA_RATIO_X = "ratio_x",
            EXTRA_RATIO_Y = "ratio_y", EXTRA_CROP_QUALITY = "crop_quality", EXTRA_COMPRESS = "compress",
            EXTRA_MIN_COMPRESS_KB = "min_compress_kb", EXTRA_FORMAT = "format", EXTRA_VIDEO_QUALITY = "video_quality",
            EXTRA_VIDEO_SECOND = "video_second", EXTRA_POSITION = "position", EXTRA_PATH = "path";
    static final String MODE_GALLERY = "gallery", MODE_CAMERA = "camera", MODE_PREVIEW = "preview", MODE_VIDEO = "video";
    private static final int REQUEST_PICK = 1;

    private boolean video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        video = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        if (MODE_PREVIEW.equals(mode)) {
            showPreview();
        } else if (MODE_VIDEO.equals(mode)) {
            VideoView videoView = new VideoView(this);
            videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
            setContentView(videoView);
            videoView.start();
        } else if (savedInstanceState == null) {
            Intent pick;
            if (MODE_CAMERA.equals(mode)) {
                // No output file is given, so the camera app returns only a small thumbnail and
                // the photo is kept at that size, where the library captures the full picture to a
                // file.
                pick = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                if (video) {
                    // The duration limit applies only to camera recording; videos picked from the
                    // gallery are not checked for length.
                    pick.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra(EXTRA_VIDEO_SECOND, 0));
                    pick.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, getIntent().getIntExtra(EXTRA_VIDEO_QUALITY, 1));
                }
            } else {
                // The system's document picker stands in for the library's own media grid, so its
                // camera button, span count and preselection have no effect.
                pick = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
            }
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    private void showPreview() {
        @SuppressWarnings("unchecked")
        final List<LocalMedia> medias = (List<LocalMedia>) getIntent().getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PictureSelectorActivity.this);
                LocalMedia media = medias.get(position);
                Glide.with(PictureSelectorActivity.this).load(media.isCompressed() ? media.getCompressPath() : media.getPath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int type = video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
        int max = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false) ? getIntent().getIntExtra(EXTRA_MAX, 9) : 1;
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Items beyond the maximum are dropped after picking, since the system picker does
                // not stop the user at the limit as the library's grid does.
                for (int i = 0; i < clip.getItemCount() && i < max; i++) result.add(process(copy(clip.getItemAt(i).getUri()), type));
            } else if (data.getData() != null) {
                result.add(process(copy(data.getData()), type));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera app's own picture when no output file was given.
                result.add(process(write((Bitmap) data.getExtras().get("data"), 100), type));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private File newFile(String suffix) {
        return new File(PictureFileUtils.getCacheDir(this), System.nanoTime() + suffix);
    }

    private String copy(Uri uri) throws IOException {
        File file = newFile(video ? ".mp4" : ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file.getAbsolutePath();
    }

    private String write(Bitmap bitmap, int quality) throws IOException {
        boolean png = ".png".equals(getIntent().getStringExtra(EXTRA_FORMAT));
        File file = newFile(png ? ".png" : ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file.getAbsolutePath();
    }

    private LocalMedia process(String path, int type) throws IOException {
        LocalMedia media = new LocalMedia(path, type);
        if (video) return media;
        String current = path;
        int ratioX = getIntent().getIntExtra(EXTRA_RATIO_X, 0), ratioY = getIntent().getIntExtra(EXTRA_RATIO_Y, 0);
        if (getIntent().getBooleanExtra(EXTRA_CROP, false) && ratioX > 0 && ratioY > 0) {
            Bitmap src = BitmapFactory.decodeFile(current);
            int w = src.getWidth(), h = src.getHeight();
            if ((long) w * ratioY > (long) h * ratioX) w = h * ratioX / ratioY;
            else h = w * ratioY / ratioX;
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            current = write(cropped, getIntent().getIntExtra(EXTRA_CROP_QUALITY, 90));
            media.setCutPath(current);
        }
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            boolean small = new File(current).length() < getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 0) * 1024L;
            // Compression re-encodes at a fixed quality of 80 in the chosen format rather than
            // through the library's own compressor.
            media.setCompressPath(small ? current : write(BitmapFactory.decodeFile(current), 80));
        }
        return media;
    }
}
