/*
 * Lets the user edit their profile (avatar, nickname, gender, age and region), prefilled from the
 * locally stored user, and saves it with one update request. doOperation fetches an upload token;
 * picking an avatar first needs camera and storage permission, then a camera or album pick, then
 * an upload whose returned URL replaces avatar. Region choices come from an assets file that a
 * background task parses into provinceList the first time the region row is tapped. The fields
 * avatar, gender and adCode hold the pending values that updateUserInfo sends together with the
 * nickname and age text.
 */
package com.valvador.app.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.QiNiuToken;
import com.valvador.app.bean.UserInfo;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.GenderStatus;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.QiNiuUploadImage;
import com.valvador.app.widget.area.CityPickerDialog;
import com.valvador.app.widget.area.address.City;
import com.valvador.app.widget.area.address.County;
import com.valvador.app.widget.area.address.Province;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.library.android.http.RxObserver;
import com.library.android.http.RxObserver2;
import com.library.android.utils.picture.PictureSelect;
import com.library.android.widget.ActionSheetDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import com.library.android.widget.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_age)
    ClearEditText etAge;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_user_image)
    LinearLayout llUserImage;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;

    /**
     * Order matters: index 0 opens the camera and index 1 the album in permissionSuccess.
     */
    private String[] titles = {"拍照", "相册"};
    private String[] sexs = {"男", "女"};
    /**
     * Parallel to sexs: a tap on index i shows sexs[i] and stores sexType[i], so index 1 stores
     * Woman; the third value is not offered by the two-item sheet.
     */
    private String[] sexType = {"Man", "Woman", "Unknown"};
    /**
     * Filled by InitAreaTask; a non-empty list lets the region picker open without parsing the
     * file again.
     */
    private List<Province> provinceList;

    private List<LocalMedia> list;
    /**
     * Pending values sent by updateUserInfo; avatar becomes the uploaded URL and adCode the picked
     * county's id.
     */
    private String avatar = "";
    private String gender = "";
    private String adCode = "";

    /**
     * Replaced by the server's token when getQiNiuToken succeeds, and passed to every avatar
     * upload.
     */
    private QiNiuToken qiNiuToken;

    private UserInfo userInfo;

    private QiNiuUploadImage qiNiuUploadImage;

    @Override
    public int bindLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Initial values come from the stored user; the address is stored comma-separated and
        // shown with spaces, so "A,B,C" is displayed as "A B C".
        userInfo = HawkUtils.getUserInfo();
        avatar = userInfo.getAvatar();
        Glide.with(mContext).load(avatar).apply(new RequestOptions().error(R.mipmap.avartar)).into(ivUserImage);
        tvRealName.setText(userInfo.getRealname());
        etUserName.setText(userInfo.getNickname());

        gender = userInfo.getGender();
        tvGender.setText(GenderStatus.of(gender).status);

        etAge.setText(userInfo.getAge());

        adCode = userInfo.getAdcode();
        tvRegion.setText(userInfo.getAddress().replace(",", " "));

        provinceList = new ArrayList<>();

        qiNiuToken = new QiNiuToken();
        qiNiuUploadImage = QiNiuUploadImage.getInstance();
        qiNiuUploadImage.init();
    }

    @Override
    public void doOperation(Context mContext) {
        // If the token request fails, onError closes the screen, so the page stays open only while
        // the request has not failed.
        getQiNiuToken();
    }

    @OnClick({R.id.ll_user_image, R.id.tv_submit, R.id.ll_gender, R.id.ll_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_image:
                // Request code 1003 ties the permission result to the avatar flow;
                // permissionSuccess then reuses it as the picker's request code, so
                // onActivityResult sees 1003 again.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);

                break;
            case R.id.ll_gender:
                new ActionSheetDialog.Builder(mContext)
                        .setTitle("请选择").addSheetItem(sexs).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String title) {
                        tvGender.setText(title);
                        gender = sexType[position];
                    }
                }).show();
                break;
            case R.id.ll_region:
                // The area file is parsed only while the list is still empty; the task opens the
                // picker itself when done.
                if (provinceList.size() > 0) {
                    showAddressDialog();
                } else {
                    new InitAreaTask(PersonalDataActivity.this).execute(0);
                }

                break;
            case R.id.tv_submit:
                // Only nickname and age are checked for emptiness; avatar, gender and region are
                // sent as currently held.
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    toast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etAge.getText().toString())) {
                    toast("年龄不能为空");
                    return;
                }
                updateUserInfo();
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == 1003) {
            new ActionSheetDialog.Builder(PersonalDataActivity.this)
                    .setTitle("请选择").addSheetItem(titles).setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String title) {
                    switch (position) {
                        case 0: // 拍照
                            // requestCode here is 1003, so the picked image comes back through the
                            // 1003 branch of onActivityResult.
                            PictureSelect.openCameraCrop(PersonalDataActivity.this, requestCode, 1, 1);
                            break;
                        case 1: // 相册
                            PictureSelect.openAlbumCrop(PersonalDataActivity.this, requestCode, 1, 1);
                            break;
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected item is used, and its compressed path is uploaded.
                    list = PictureSelector.obtainMultipleResult(data);
                    String imagePath = list.get(0).getCompressPath(); // 压缩后地址
                    uploadImage(imagePath);
                }
                break;
        }
    }

    private void uploadImage(String imagePath) {
        // A random UUID is the storage key, so each upload gets a new name.
        String key = UUID.randomUUID().toString();
        qiNiuUploadImage.upload(imagePath, key, qiNiuToken);
        // The upload result only changes avatar and the shown image; the profile is not saved
        // until submit is tapped.
        qiNiuUploadImage.setUploadListener(new QiNiuUploadImage.OnUploadListener() {
            @Override
            public void failed(String msg) {
                toast(msg);
            }

            @Override
            public void success(String url) {
                avatar = url;
                Glide.with(mContext).load(avatar).apply(new RequestOptions().error(R.mipmap.avartar)).into(ivUserImage);
            }
        });
    }

    /**
     * 获取七牛云的Token
     */
    private void getQiNiuToken() {
        APIUtils2.getInstance().getQiNiuToken(mContext, new RxObserver2<QiNiuToken>(mContext) {
            @Override
            public void onSuccess(QiNiuToken object) {
                qiNiuToken = object;
            }

            @Override
            public void onError(String code, String msg) {
                // Without a token avatars cannot be uploaded, so the screen is closed after the
                // error is shown.
                showError(code, msg);
                finish();
            }
        });
    }

    /**
     * 保存个人信息
     */
    private void updateUserInfo() {
        // Sends the current nickname and age text with the held avatar, gender and adCode; on
        // success the server message is shown and the screen closes, on error it stays open.
        APIUtils2.getInstance().updateUserInfo(mContext, avatar, etUserName.getText().toString(), gender, etAge.getText().toString(), adCode, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData object, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * 选择地址
     */
    private void showAddressDialog() {
        CityPickerDialog addressDialog = new CityPickerDialog(mContext, provinceList, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                // Area names are joined with no separator, so province A, city B and county C give
                // "ABC", unlike the spaced initial display; adCode becomes the county's id, or
                // empty when no county is given.
                StringBuilder mAddress = new StringBuilder();
                mAddress.append(province != null ? province.getAreaName() : "");
                mAddress.append(city != null ? city.getAreaName() : "");
                mAddress.append(county != null ? county.getAreaName() : "");
                tvRegion.setText(mAddress.toString());
                adCode = county != null ? county.getAreaId() : "";
            }
        });
        addressDialog.show();
    }


    /**
     * 初始化地址
     */
    private class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {
        /**
         * Used only to reach the app's assets in doInBackground.
         */
        Context mContext;

        public InitAreaTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs before the background work and shows the loading indicator that onPostExecute
            // hides.
            showLoading();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            hideLoading();
            // Success is judged by provinceList rather than by result, so a file with some
            // unparsable entries still opens the picker.
            if (provinceList.size() > 0) {
                showAddressDialog();
            } else {
                toast("数据初始化失败");
            }

        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            boolean result = false;
            InputStream is = null;
            try {
                //读取地址数据
                is = mContext.getResources().getAssets().open("address.txt");
                // The buffer is sized by available() and filled by one read call before the bytes
                // are decoded as UTF-8.
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                String result_str = EncodingUtils.getString(buffer, "UTF-8");

                // The text is a JSON array; each element is parsed into a Province separately, and
                // an element that fails to parse is skipped while the rest are kept.
                JSONArray jsonArray = new JSONArray(result_str);
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        provinceList.add(gson.fromJson(jsonArray.getString(i), Province.class));
                    } catch (Exception e) {
                    }
                }

                // result becomes true only when the file was read and the array parsed, but
                // onPostExecute does not read it.
                result = true;
            } catch (Exception e) {
            } finally {
                try {
                    // The stream is closed on both success and failure, and a failure to close is
                    // ignored.
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                }
            }

            return result;
        }
    }

}
