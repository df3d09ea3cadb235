/*
 * Lists five runtime permissions with their state and lets each row request or manage its own.
 * PERMISSIONS, statusViews and the click switch share one index order, from location to
 * microphone, so all three must change together. The state is read again on every resume, which
 * covers coming back from system settings, and after every request result.
 */
package com.valvador.app.ui.user.more;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;

/**
 * Shows whether location, storage, camera, phone and microphone are allowed. Tapping a row asks
 * for a permission not yet given, or opens the app's system settings to change a given one.
 */
public class SystemPermissionsActivity extends BaseActivity {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.tv_microphone)
    TextView tvMicrophone;
    @BindView(R.id.ll_microphone)
    LinearLayout llMicrophone;

    /**
     * The index order must match statusViews and the indices set in onClick.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO
    };

    private TextView[] statusViews;

    @Override
    public int bindLayout() {
        return R.layout.activity_system_permissions;
    }

    @Override
    public void initView(View view) {
        // Same order as PERMISSIONS, so statusViews[i] shows the state of PERMISSIONS[i].
        statusViews = new TextView[]{tvLocation, tvStorage, tvCamera, tvCallPhone, tvMicrophone};
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStatus();
    }

    private void showStatus() {
        for (int i = 0; i < PERMISSIONS.length; i++) {
            statusViews[i].setText(isGranted(i) ? "已开启" : "去设置");
        }
    }

    private boolean isGranted(int index) {
        return ContextCompat.checkSelfPermission(mContext, PERMISSIONS[index]) == PackageManager.PERMISSION_GRANTED;
    }

    @OnClick({R.id.ll_location, R.id.ll_storage, R.id.ll_camera, R.id.ll_call_phone, R.id.ll_microphone})
    public void onClick(View view) {
        // Location is the default: ll_location has no case and keeps index 0.
        int index = 0;
        switch (view.getId()) {
            case R.id.ll_storage:
                index = 1;
                break;
            case R.id.ll_camera:
                index = 2;
                break;
            case R.id.ll_call_phone:
                index = 3;
                break;
            case R.id.ll_microphone:
                index = 4;
                break;
        }
        if (isGranted(index)) {
            openAppSettings();
        } else {
            // Each permission gets its own request code, 2001 plus its index: camera asks with
            // 2003 and microphone with 2005.
            requestPermission(new String[]{PERMISSIONS[index]}, 2001 + index);
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // A granted request and a refused one both redraw the state of every row.
        showStatus();
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        showStatus();
    }
}
