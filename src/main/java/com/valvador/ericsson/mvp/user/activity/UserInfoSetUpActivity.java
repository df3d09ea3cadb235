/*
 * Shows and edits the signed-in user's profile: avatar, sex, name, age and address. initData asks
 * the presenter for the user, and userInfoSuccess fills the form rows. Avatar changes go through a
 * permission check, the picture picker, onActivityResult, uploadImage and the presenter upload;
 * uploadFileSuccess keeps the returned URL in avatarPath. Sex is changed with a dialog and address
 * with AddressSelectorActivity; both only change the displayed rows or the area field. Pressing
 * back sets isFinish and sends the row texts, area and avatarPath through setUserInfo; a later
 * userInfoSuccess then broadcasts USER_INFO_CHANGE and finishes.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.valvador.ericsson.common.dialog.BottomSheetListDialog;
import com.valvador.ericsson.common.dialog.SexChooseDialog;
import com.valvador.ericsson.common.utils.PermissionUtil;
import com.valvador.ericsson.common.utils.PictureUtils;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.mvp.main.activity.AddressSelectorActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.mvp.user.presenter.UserInfoSetUpPresenter;
import com.valvador.ericsson.utils.BaseUtils;
import com.valvador.ericsson.widget.FormItemView;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserInfoSetUpActivity extends SimpleMvpActivity<UserInfoSetUpPresenter> implements UserInfoSetUpContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes are used both to start the picker and to request permissions, so
     * onActivityResult and onPermissionsGranted can tell camera from album.
     */
    private static final int ALBUM_REQUEST = 0x01;
    private static final int CAMERA_REQUEST = 0x02;
    /**
     * Both permissions are checked and requested together, whichever source is chosen.
     */
    private static final String[] PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;

    /**
     * Last profile delivered to userInfoSuccess; the save in onBackPressed reads the form rows
     * instead of this object.
     */
    private User user;

    /**
     * URL returned by the last successful upload; stays empty if no avatar was uploaded, and is
     * passed to setUserInfo as it is.
     */
    private String avatarPath = "";

    @Override
    public UserInfoSetUpPresenter createPresenter() {
        return new UserInfoSetUpPresenter();
    }

    @Override
    public void failure(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // The loading indicator is dismissed by userInfoSuccess or failure.
        mPresenter.getUserInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any click on the title bar goes through onBackPressed, so leaving this way also saves
        // the profile.
        simpleTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info_setup;
    }

    @Override
    public void userInfoSuccess(User user) {
        this.user = user;
        dismissLoading();
        // With no avatar URL, the layout's default image stays.
        if (user.getHeadimg() != null) {
            GlideUtil.loadAvatar(mAty, user.getHeadimg(), (CircleImageView) vById(R.id.civ_avatar));
        }

        // When sex is null it is taken from the ID number (element 0 of the helper's result);
        // otherwise "0" shows 男 and any other value shows 女.
        if (this.user.getSex() == null) {
            ((FormItemView) vById(R.id.fiv_user_sex)).setRightText(BaseUtils.getBirthAndSexByIdNo(this.user.getIdcard())[0]);
        } else {
            ((FormItemView) vById(R.id.fiv_user_sex)).setRightText(this.user.getSex().equals("0") ? "男" : "女");
        }
        ((FormItemView) vById(R.id.fiv_user_name)).setRightText(user.getName());
        ((FormItemView) vById(R.id.fiv_user_age)).setRightText(user.getAge() + "");
        // Commas in the stored address become spaces, e.g. "A,B,C" shows as "A B C"; a null
        // address shows a single space.
        if (user.getAddressName() != null) {
            ((FormItemView) vById(R.id.fiv_user_address)).setRightText(user.getAddressName().replaceAll(",", " "));
        } else {
            ((FormItemView) vById(R.id.fiv_user_address)).setRightText(" ");
        }
        // isFinish is only set in onBackPressed, so the broadcast and finish happen only for a
        // result that arrives after a save was started.
        if (isFinish) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("USER_INFO_CHANGE"));
            finish();
        }
    }

    @Override
    public void uploadFileSuccess(String imageUrl) {
        // The URL is only stored and shown here; it reaches the server when onBackPressed saves.
        avatarPath = imageUrl;
        dismissLoading();
        GlideUtil.loadAvatar(mAty, avatarPath, (CircleImageView) vById(R.id.civ_avatar));
    }

    public void onChooseSexDialog() {

        final SexChooseDialog sexChooseDialog = new SexChooseDialog(mAty);
        // Only the row text changes: position 0 shows 男, any other position 女; onBackPressed turns
        // that text into the saved code.
        sexChooseDialog.setOnSexChooseListener(new SexChooseDialog.OnSexChooseListener() {
            @Override
            public void onChoose(SexChooseDialog dialog, int position) {
                ((FormItemView) vById(R.id.fiv_user_sex)).setRightText(position == 0 ? "男" : "女");
                sexChooseDialog.dismiss();
            }

            @Override
            public void onCancel(SexChooseDialog dialog) {
                dialog.dismiss();
            }
        });
        if (sexChooseDialog.isShowing()) {
            sexChooseDialog.dismiss();
        } else {
            sexChooseDialog.show();
        }
    }

    public void onChooseAvatarDialog() {
        BottomSheetListDialog avatarDialog = new BottomSheetListDialog(mAty);
        // Item order fixes the positions used below: 0 is camera, anything else is album.
        avatarDialog.setItem("拍照", "相册选择");
        avatarDialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object tag, int position) {
                if (position == 0) {
                    gotoCamera();
                } else {
                    gotoAlbum();
                }
                avatarDialog.dismiss();
            }
        });
        if (avatarDialog.isShowing()) {
            avatarDialog.dismiss();
        } else {
            avatarDialog.show();
        }
    }

    private void gotoAlbum() {
        // With both permissions the cropping album opens; otherwise they are requested under
        // ALBUM_REQUEST, and onPermissionsGranted opens the album afterwards.
        if (PermissionUtil.checkPermission(mAty, PERMISSION)) {
            PictureUtils.openAlbumOneAndCrap(mAty, ALBUM_REQUEST);
        } else {
            PermissionUtil.requestPermission(mAty, "需求使用相机权限", ALBUM_REQUEST, PERMISSION);
        }
    }

    private void gotoCamera() {
        if (PermissionUtil.checkPermission(mAty, PERMISSION)) {
            PictureUtils.openCameraAndCrap(mAty, CAMERA_REQUEST);
        } else {
            PermissionUtil.requestPermission(this.mAty, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    @OnClick({R.id.rl_select_avatar, R.id.fiv_user_sex, R.id.fiv_user_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_avatar:
                onChooseAvatarDialog();
                break;
            case R.id.fiv_user_sex:
                onChooseSexDialog();
                break;
            case R.id.fiv_user_address:
                // 1001 is the request code matched in onActivityResult to read the chosen area.
                startActivityForResult(AddressSelectorActivity.class, 1001);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST:
                case CAMERA_REQUEST:
                    uploadImage(data);
                    break;
                case 1001:
                    // The area is kept so onBackPressed can build the address path from its tree
                    // path and id.
                    area = (AddressSelectorResult) data.getExtras().getSerializable("area");
                    ((FormItemView) vById(R.id.fiv_user_address)).setRightText(area.getFullAddress());
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any code other than CAMERA_REQUEST opens the album.
        if (requestCode == CAMERA_REQUEST) {
            PictureUtils.openCameraAndCrap(mAty, CAMERA_REQUEST);
        } else {
            PictureUtils.openAlbumOneAndCrap(mAty, ALBUM_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A settings dialog is shown only when some permission is permanently denied; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(mAty, perms)) {
            new AppSettingsDialog.Builder(mAty)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。")
                    .setTitle("必需权限")
                    .build().show();
        }
    }

    private void uploadImage(Intent data) {
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection returns before the loading indicator is shown.
        if (selectList == null || selectList.isEmpty()) return;
        showLoading();
        // 已压缩则取压缩后路径，否则取原图路径
        boolean compressed = selectList.get(0).isCompressed();
        LocalMedia media = selectList.get(0);
        String filePath = compressed ? media.getCompressPath() : media.getPath();
        File file = new File(filePath);
        // uploadFileSuccess or failure dismisses the loading indicator.
        mPresenter.uploadFile(file);
    }

    private AddressSelectorResult area;
    /**
     * Set only by onBackPressed; it makes the next userInfoSuccess close the screen.
     */
    private boolean isFinish = false;

    @Override
    public void onBackPressed() {
        // The flag must be set before the request so the reply closes the screen rather than only
        // refreshing it.
        isFinish = true;
        showLoading();
        if (mPresenter != null) {
            // Address is "treePath,id" only if an area was picked, otherwise null; age is parsed
            // from the row text. Sex is (男 ? 1 : 0) ^ 1: 男 gives "0" and 女 gives "1", the same
            // mapping userInfoSuccess reads.
            mPresenter.setUserInfo(null,
                    area != null ? area.getTreePath() + "," + area.getId() : null,
                    ((FormItemView) vById(R.id.fiv_user_name)).getRightText(),
                    null,
                    Integer.valueOf(((FormItemView) vById(R.id.fiv_user_age)).getRightText()),
                    "" + ((((FormItemView) vById(R.id.fiv_user_sex)).getRightText().equals("男") ? 1 : 0) ^ 1),
                    null,
                    null,
                    null,
                    avatarPath);
        }
    }

    /**
     * Empty because the shared view contract requires them; this screen uses no SMS code.
     */
    @Override
    public void checkSmsCodeSuccess() {

    }

    @Override
    public void sendCodeSuccess() {

    }


}
