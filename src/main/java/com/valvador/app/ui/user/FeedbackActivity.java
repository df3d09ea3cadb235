/*
 * Collects a feedback report. The user picks one of five category labels, types a required
 * description and optional contact text, and may attach images from camera or album. On confirm
 * with no images the report is sent at once. Otherwise each image is uploaded through
 * QiNiuUploadImage under a random UUID key with the token fetched in doOperation. The report is
 * sent only when the success count reaches the image count. images holds the local paths to
 * upload, and imageList mirrors them for the adapter at the same indexes.
 */
package com.valvador.app.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.QiNiuToken;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.QiNiuUploadImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.http.RxObserver2;
import com.library.android.utils.picture.PictureSelect;
import com.library.android.widget.ActionSheetDialog;
import com.library.android.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @function:意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_question_bank)
    TextView tvQuestionBank;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.et_describe)
    ClearEditText etDescribe;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.rv_feedback_image)
    RecyclerView rvFeedbackImage;
    @BindView(R.id.et_qq)
    ClearEditText etQq;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Ordered to match viewPosition 0 to 4 and the reason literal assigned for each in
     * onViewClicked.
     */
    private TextView views[];
    private List<String> imageList;
    private BaseQuickAdapter imageAdapter;
    /**
     * Compressed local paths to upload; imageList holds the same entries for display, and removal
     * deletes the same index from both.
     */
    private List<String> images;
    private List<LocalMedia> list;
    private QiNiuToken qiNiuToken;
    private QiNiuUploadImage qiNiuUploadImage;
    private int viewPosition = 0;
    private String reason = "课程";
    private String[] titles = {"拍照", "相册"};
    /**
     * avatar accumulates uploaded URLs, each followed by a comma, and picNum counts successful
     * uploads; confirm resets both before uploading.
     */
    private String avatar = "";
    private int picNum = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused text field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(View view) {
        // Replaced by the server's token when getQiNiuToken succeeds; uploads pass whichever
        // object is held at that moment.
        qiNiuToken = new QiNiuToken();
        qiNiuUploadImage = QiNiuUploadImage.getInstance();
        qiNiuUploadImage.init();

        views = new TextView[]{tvCourse, tvLive, tvQuestionBank, tvInformation, tvOther};
        setTextStatus(viewPosition);

        images = new ArrayList<>();
        imageList = new ArrayList<>();
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).apply(new RequestOptions().error(R.mipmap.ic_launcher))
                        .into((ImageView) helper.getView(R.id.iv_image));
                // Only the remove icon reports clicks; initListener handles it by deleting that
                // entry.
                helper.addOnClickListener(R.id.iv_remove);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFeedbackImage.setLayoutManager(linearLayoutManager);
        rvFeedbackImage.setAdapter(imageAdapter);
    }

    @Override
    public void doOperation(Context mContext) {
        getQiNiuToken();
    }

    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the same position from both lists keeps them aligned, so the set that
                // is uploaded matches what is shown.
                imageList.remove(position);
                images.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_course, R.id.tv_live, R.id.tv_question_bank, R.id.tv_information, R.id.tv_other, R.id.iv_add_img, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                viewPosition = 0;
                // setTextStatus also sets reason from the label text, but the literal assigned
                // just after it is the value that remains.
                setTextStatus(viewPosition);
                reason = "课程";
                break;
            case R.id.tv_live:
                viewPosition = 1;
                setTextStatus(viewPosition);
                reason = "直播";
                break;
            case R.id.tv_question_bank:
                viewPosition = 2;
                setTextStatus(viewPosition);
                reason = "题库";
                break;
            case R.id.tv_information:
                viewPosition = 3;
                setTextStatus(viewPosition);
                reason = "资讯";
                break;
            case R.id.tv_other:
                viewPosition = 4;
                setTextStatus(viewPosition);
                reason = "其他";
                break;
            case R.id.iv_add_img:
                // Calls the overridden requestPermission below, which for request code 1003 shows
                // the camera or album choice sheet.
                requestPermission(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    toast("问题描述不能为空");
                    return;
                }
                // Example: with two images, avatar and picNum are reset and two uploads start;
                // feedback runs only after the second success, with avatar like "url1,url2," in
                // the order the successes arrive.
                if (images.size() > 0) {
                    avatar = "";
                    picNum = 0;
                    for (int i = 0; i < images.size(); i++) {
                        uploadImage(images.get(i), images.size());
                    }
                } else {
                    // No attachments: the report is sent at once with an empty image string.
                    feedback("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void feedback(String images) {
        String describe = etDescribe.getText().toString();
        String qq = etQq.getText().toString();
        APIUtils.getInstance().feedback(mContext, reason, describe, images, qq, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                etDescribe.setText("");
                etQq.setText("");
                imageList.clear();
                // Qualified because the parameter named images shadows the field; this clears the
                // path list, not the argument.
                FeedbackActivity.this.images.clear();
                imageAdapter.notifyDataSetChanged();
                finish();
                toast("提交成功");
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param picPath 图片路径
     */
    private void uploadImage(final String picPath, int size) {
        // A fresh random UUID gives each upload its own key, even when the same file is submitted
        // again.
        final String picKey = UUID.randomUUID().toString();
        qiNiuUploadImage.upload(picPath, picKey, qiNiuToken);
        qiNiuUploadImage.setUploadListener(new QiNiuUploadImage.OnUploadListener() {
            @Override
            public void failed(final String msg) {
                // Upload callbacks may arrive off the main thread, so the toast and loading change
                // are posted with runOnUiThread.
                FeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        toast(msg);
                    }
                });
            }

            @Override
            public void success(final String url) {
                FeedbackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        avatar = avatar + url + ",";
                        picNum++;
                        // size is the image count at confirm time; a failed upload never advances
                        // picNum, so the report is not sent if any image fails.
                        if (picNum >= size) {
                            feedback(avatar);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取七牛上传token令牌
     */
    private void getQiNiuToken() {
        APIUtils2.getInstance().getQiNiuToken(mContext, new RxObserver2<QiNiuToken>(mContext) {
            @Override
            public void onSuccess(QiNiuToken data) {
                qiNiuToken = data;
            }

            // Without a token no image can be uploaded, so the screen shows the error and closes.
            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
                finish();
            }
        });
    }

    @Override
    public void requestPermission(String[] permission, int requestCode) {
        super.requestPermission(permission, requestCode);
        if (requestCode == 1003) {
            // Sheet item indexes follow titles: 0 opens the camera, 1 the album.
            new ActionSheetDialog.Builder(this).setTitle("请选择").addSheetItem(titles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                @Override
                public void onItemClick(int which, String content) {
                    switch (which) {
                        case 0:
                            PictureSelect.openCameraNoCrop(FeedbackActivity.this, requestCode);
                            break;
                        case 1:
                            // The album cap is 9 minus the images already shown; for example, with
                            // 3 shown the user may pick up to 6 more.
                            PictureSelect.openAlbumMoreNoCrop(FeedbackActivity.this, requestCode, 9 - imageList.size());
                            break;
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to images and imageList is refilled from it. For example, 2
        // earlier picks plus 3 new ones show 5.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            imageList.clear();
            list = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : list) {
                images.add(media.getCompressPath());
            }
            imageList.addAll(images);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选中状态
     *
     * @param position
     */
    private void setTextStatus(int position) {
        // The selected label gets the blue background and white text, and the others grey with c6.
        // For example, position 2 highlights only tvQuestionBank.
        for (int i = 0; i < views.length; i++) {
            if (position == i) {
                reason = views[i].getText().toString();
                views[i].setBackgroundResource(R.drawable.shape_blue_15dp);
                views[i].setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                views[i].setBackgroundResource(R.drawable.shape_grey_15dp);
                views[i].setTextColor(ContextCompat.getColor(mContext, R.color.c6));
            }
        }
    }
}
