/*
 * Startup screen that seeds default category choices. A first-time user is then sent to the guide
 * screen; otherwise the application, push and analytics SDKs are started and the main screen
 * opens. Either way the screen finishes itself, so it does not stay on the back stack.
 */
package com.valvador.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.utils.HawkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;

public class WelcomeActivity extends BaseActivity {
    private boolean isNotFirst = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        // Stores a default name with an empty id only when no course category has been saved, so
        // an existing choice is kept.
        if (HawkUtils.getCourseCategoryName().equals("")) {
            HawkUtils.saveCourseCategory("", "全部");
        }

        if (HawkUtils.getLiveCategoryName().equals("")) {
            HawkUtils.saveLiveCategory("", "全部");
        }

        isNotFirst = HawkUtils.isNotFirst();
        // The SDKs are started only on this branch, so a first run reaches the guide screen
        // without them.
        if (!isNotFirst) {
            startActivity(GuideActivity.class);
        } else {
            AppApplication.getAppApplication().initSDK();
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                    , "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            // Blocks the current thread for 1000 ms before the main screen starts.
            SystemClock.sleep(1000);
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void doOperation(Context activity) {

    }
}
