/*
 * Shows an exam pass certificate image loaded from a URL passed in the launch extras, with a
 * button to save the image and an optional back button. Launching without a non-empty URL shows a
 * toast and finishes the activity.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.SimpleButton;

public class ExamPassProveActivity extends BaseActivity {
    /**
     * Extras key for the image URL, shared by initView and toThisActivity.
     */
    public static final String FLAG_IMAGE = "image_url";

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_back)
    SimpleButton btnBack;
    /**
     * Visibility of the back button; it defaults to true and is read from the "IS_SHOW_BACK" extra
     * only when a URL is present.
     */
    private boolean isShowBack = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exam_pass_prove;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(FLAG_IMAGE))) {
            isShowBack = bundle.getBoolean("IS_SHOW_BACK", true);
            String imageUrl = bundle.getString(FLAG_IMAGE);
            // Appending the current milliseconds as a "time" query parameter gives each load a
            // different URL, so a cached copy of an earlier image is not reused.
            String token = String.valueOf(System.currentTimeMillis());
            GlideUtil.load(this, imageUrl + "?time=" + token, ivImage);
        } else {
            toast("没有查询到相关凭证！");
            // finish() does not end this method, so the back button visibility below is still set.
            finish();
        }
        btnBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_save_image, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_image:
                // Saving needs a bitmap, so before the image has loaded, or when the drawable is
                // not a BitmapDrawable, the save reports failure.
                if (!(ivImage.getDrawable() instanceof BitmapDrawable)) {
                    toast("保存失败！");
                    break;
                }
                BitmapDrawable drawable = (BitmapDrawable) ivImage.getDrawable();
                String path = BaseUtils.savePicture(this, drawable.getBitmap());
                // savePicture signals failure with a null path; on success the toast shows the
                // saved path.
                if (path == null) {
                    toast("保存失败！");
                } else {
                    toast("保存成功！图片位置：" + path);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Entry point that stores the URL and the back-button flag under the keys initView reads.
     */
    public static void toThisActivity(Activity activity, String imageUrl, boolean isShowBack) {
        Intent intent = new Intent(activity, ExamPassProveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FLAG_IMAGE, imageUrl);
        bundle.putBoolean("IS_SHOW_BACK", isShowBack);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
