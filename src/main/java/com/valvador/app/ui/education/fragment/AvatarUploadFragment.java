/*
 * Lets the user pick, crop and upload a new avatar image, then save it to their profile. On start
 * it fetches an upload token and the current profile avatar in parallel, and the profile result
 * fills the avatar field and the image view. Tapping the image asks for camera and storage
 * permissions, then offers camera or album. The chosen picture comes back through
 * onActivityResult, is uploaded under a random key, and the value the uploader returns replaces
 * avatar. The separate upload button sends whatever avatar currently holds to the profile save
 * endpoint.
 */
package com.valvador.app.ui.education.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.QiNiuToken;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.QiNiuUploadImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.android.http.RxObserver;
import com.library.android.http.RxObserver2;
import com.library.android.utils.picture.PictureSelect;
import com.library.android.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AvatarUploadFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * Order matters: in permissionSuccess, action sheet position 0 opens the camera and position 1
     * opens the album.
     */
    private String[] titles = new String[]{"相机", "相册"};
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Starts as an empty instance created in initView and is replaced when getQiNiuToken succeeds;
     * uploadImage passes whichever instance is current at that moment.
     */
    private QiNiuToken qiNiuToken;
    private QiNiuUploadImage qiNiuUploadImage;
    /**
     * Holds the avatar value to be saved: first the profile's value from getMyProfile, then the
     * result of each successful upload. An empty value means there is nothing to save yet.
     */
    private String avatar = "";

    public static AvatarUploadFragment newInstance() {
        Bundle bundle = new Bundle();
        AvatarUploadFragment fragment = new AvatarUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_avatar_upload;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        qiNiuToken = new QiNiuToken();
        qiNiuUploadImage = QiNiuUploadImage.getInstance();
        qiNiuUploadImage.init();
    }

    @Override
    public void doOperation(Context context) {
        // Both requests start without waiting on each other, and neither result depends on the
        // other.
        getQiNiuToken();
        getMyProfile();
    }

    private void getMyProfile() {
        APIUtils.getInstance().getMyProfile(mContext, new RxObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                // Because the profile value is stored here, the save button works even if no new
                // photo is chosen.
                avatar = data;
                // The error option shows the bundled avatar image when loading the URL fails.
                Glide.with(mContext).load(data).apply(new RequestOptions().error(R.mipmap.avartar)).into(ivAvatar);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    @OnClick({R.id.iv_avatar, R.id.tv_upload_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Request code 1003 is used through the whole flow: permissionSuccess, the picture
                // selector and onActivityResult all match on it.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                break;
            case R.id.tv_upload_avatar:
                // Blocks the save with a prompt toast while avatar is null or empty.
                if (avatar == null || avatar.equals("")) {
                    toast("请选择照片");
                    return;
                }
                save();
                break;
        }
    }

    private void save() {
        APIUtils.getInstance().saveMyProfile(mContext, avatar, new RxObserver<EmptyData>(mContext) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast("上传成功");
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Other request codes that reach this handler are ignored after the base call.
        if (requestCode == 1003){
            new ActionSheetDialog.Builder(getActivity())
                    .setTitle("请选择")
                    .addSheetItem(titles)
                    .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            switch (position) {
                                case 0:
                                    // Passing requestCode (1003) on to the selector lets
                                    // onActivityResult recognise the cropped result.
                                    PictureSelect.openCameraCrop(AvatarUploadFragment.this, requestCode, 1, 1);
                                    break;
                                case 1:
                                    PictureSelect.openAlbumCrop(AvatarUploadFragment.this, requestCode, 1, 1);
                                    break;
                            }
                        }
                    })
                    .show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes do nothing, so avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                list = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and its compressed file path is what gets
                // uploaded.
                uploadImage(list.get(0).getCompressPath());
            }
        }
    }

    private void uploadImage(String path) {
        // A fresh UUID for each upload gives every image its own storage key, so repeated uploads
        // never share a key.
        String key = UUID.randomUUID().toString();
        qiNiuUploadImage.upload(path, key, qiNiuToken);
        qiNiuUploadImage.setUploadListener(new QiNiuUploadImage.OnUploadListener() {
            @Override
            public void failed(String msg) {
                toast(msg);
            }

            @Override
            public void success(String data) {
                // The uploader's returned value becomes the new avatar, but it reaches the profile
                // only when the upload button is pressed.
                avatar = data;
                Glide.with(mContext).load(avatar).apply(new RequestOptions().error(R.mipmap.avartar)).into(ivAvatar);
            }
        });
    }

    private void getQiNiuToken() {
        APIUtils2.getInstance().getQiNiuToken(mContext, new RxObserver2<QiNiuToken>(mContext) {
            @Override
            public void onSuccess(QiNiuToken data) {
                // Replaces the empty placeholder created in initView.
                qiNiuToken = data;
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }
}
