/*
 * Runs the app's main screen. Taps on the bottom tab bar go to setIndexSelected, which hides every
 * tab fragment in one transaction and then shows the chosen one. A fragment is added the first
 * time its tab is used, under the tag "home", "subject", "learn", "message" or "mine", so each one
 * is built once and kept. initView finds those fragments again by tag after the activity is
 * recreated, opens tab 0, asks for storage and camera permissions, and offers the app settings
 * page when notifications are off. initData asks the presenter for the user. Permission and
 * activity results are passed on to all attached fragments.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.NotificationUtil;
import com.valvador.ericsson.common.utils.PermissionUtil;
import com.valvador.ericsson.mvp.home.fragment.HomeFragment;
import com.valvador.ericsson.mvp.learn.fragment.LearnFragment;
import com.valvador.ericsson.mvp.main.contract.MainContract;
import com.valvador.ericsson.mvp.main.listerer.TestListener;
import com.valvador.ericsson.mvp.main.presenter.MainPresenter;
import com.valvador.ericsson.mvp.message.fragment.MessageFragment;
import com.valvador.ericsson.mvp.mine.fragment.MineFragment;
import com.valvador.ericsson.mvp.subject.fragment.SubjectFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.beta.Beta;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends SimpleMvpActivity<MainPresenter> implements MainContract.View,
        EasyPermissions.PermissionCallbacks {
    private MainActivity self = this;
    @BindView(R.id.tab_bottom_nav)
    AlphaTabsIndicator tabBottomNav;
    @BindView(R.id.atv_mine_tab)
    AlphaTabView atvMineTab;

    /**
     * Each tab fragment stays null until its tab is first selected or initView finds it by tag.
     * hideFragmentAll and setIndexSelected treat null as "not yet added".
     */
    private HomeFragment homeFragment;
    private SubjectFragment subjectFragment;
    private LearnFragment learnFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Kept so that onDestroy unregisters the same instance that initView registered.
     */
    private InfoChangeReceiver infoChangeReceiver;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Beta.checkUpgrade();
        // After the activity is recreated, the FragmentManager has already re-added the fragments.
        // They are therefore looked up by the tags used in setIndexSelected; creating new ones
        // would stack a second copy on top of each restored fragment.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
            subjectFragment = (SubjectFragment) fragmentManager.findFragmentByTag("subject");
            learnFragment = (LearnFragment) fragmentManager.findFragmentByTag("learn");
            messageFragment = (MessageFragment) fragmentManager.findFragmentByTag("message");
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        }
        // Tab 0 is shown on every initView, so a recreated activity shows the home content again,
        // whatever tab was open before.
        setIndexSelected(0);
        checkPermission();
        /*动态注册广播*/
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the "fragment_change" action. The receiver is registered through mAty and
        // undone in onDestroy.
        intentFilter.addAction("fragment_change");
        infoChangeReceiver = new InfoChangeReceiver();
        mAty.registerReceiver(infoChangeReceiver, intentFilter);
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts the system prompt
     * under requestCode and returns false, so the caller must wait for onRequestPermissionsResult
     * before acting. call() uses it for CALL_PHONE.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        //首先判断是否有对应的权限
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            //没有对应的权限，开始申请该按权限
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    /**
     * Request code for CALL_PHONE. onRequestPermissionsResult calls call() again only when the
     * result under this code grants the permission.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * The "tel:" scheme makes the ACTION_CALL intent in call() dial this number directly.
     */
    private String phone = "tel:4001234567";

    /**
     * Places the call only when CALL_PHONE is held. Otherwise the prompt is shown, and
     * onRequestPermissionsResult calls call() again if the permission is granted. Any exception
     * from building or starting the intent is printed and swallowed.
     */
    public void call() {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receiver for the "fragment_change" action registered in initView. It reads the "index"
     * extra, which is -1 when the extra is missing.
     */
    private class InfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                intent.getIntExtra("index", -1);
            }
        }
    }

    /**
     * Request code for the PERMISSION group. onPermissionsDenied reacts only to denials that carry
     * this code.
     */
    private static final int RQF_PERMISSION = 1;
    private static final String[] PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Two independent checks run in order. First, PermissionUtil requests PERMISSION if any entry
     * is missing. Then the notification dialog is shown whenever notifications are disabled, even
     * if the permission request is still pending, so both can appear at once.
     */
    private void checkPermission() {
        String[] params = PERMISSION;
        if (!PermissionUtil.checkPermission(this, params)) {
            PermissionUtil.requestPermission(this, "需要使用相关权限", RQF_PERMISSION, params);
        }
        if (!NotificationUtil.isNotificationEnable(getApplicationContext())) {
            new AlertDialog.Builder(this)
                    .setMessage("检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Opens this app's system details page, using a package URI built from
                            // getPackageName(). No result is awaited, so the check only runs again
                            // on the next initView.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every tab change the indicator reports is passed on with the same position. The tab
        // order in the layout must therefore match cases 0 to 4 in setIndexSelected.
        tabBottomNav.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                setIndexSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Success arrives in getUserInfoSuccess and errors arrive in failure.
        mPresenter.getUserInfo();
    }

    /**
     * 切换Fragment
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        // Index 0 is home, 1 subject, 2 learn, 3 message and 4 mine. Any other value hides every
        // fragment, shows none and still commits.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The hides, the add or show, and the commit all go through the single transaction ft, so
        // the switch is applied together.
        hideFragmentAll(ft);
        // Runs on every tab change while the subject fragment exists, including when tab 1 itself
        // is selected.
        if (subjectFragment != null) {
            subjectFragment.switchFragment();
        }
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    // The tag must match the lookup in initView, or the fragment cannot be found
                    // again after the activity is recreated.
                    ft.add(R.id.fl_container, homeFragment, "home");
                } else {
                    ft.show(homeFragment);
                }
                // Every case applies the same ImmersionBar settings: a white status bar, dark
                // status icons, and keyboard handling off.
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 1:
                if (subjectFragment == null) {
                    subjectFragment = SubjectFragment.newInstance();
                    ft.add(R.id.fl_container, subjectFragment, "subject");
                } else {
                    ft.show(subjectFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 2:
                if (learnFragment == null) {
                    learnFragment = LearnFragment.newInstance();
                    ft.add(R.id.fl_container, learnFragment, "learn");
                } else {
                    ft.show(learnFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 3:
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance();
                    ft.add(R.id.fl_container, messageFragment, "message");
                } else {
                    ft.show(messageFragment);
                }
                /**修改显示用户消息数量*/
                messageFragment.setListener(new TestListener() {
                    @Override
                    public void showCount() {
                        AlphaTabView tabView = tabBottomNav.getTabView(3);
                        tabView.showPoint();
                    }

                    @Override
                    public void removeCount() {
                        AlphaTabView tabView = tabBottomNav.getTabView(3);
                        tabView.removeShow();
                    }
                });
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    ft.add(R.id.fl_container, mineFragment, "mine");
                } else {
                    ft.show(mineFragment);
                }
                ImmersionBar.with(this)
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
        }
        // commit schedules the transaction, so the fragments added here are attached on a later
        // pass of the main thread.
        ft.commit();
    }


    /**
     * 隐藏全部Fragment，防止重叠
     *
     * @param ft
     */
    private void hideFragmentAll(FragmentTransaction ft) {
        // The null checks skip tabs that were never opened.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (subjectFragment != null) {
            ft.hide(subjectFragment);
        }
        if (learnFragment != null) {
            ft.hide(learnFragment);
        }
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the call only runs when initView created the receiver.
        if (infoChangeReceiver != null) {
            mAty.unregisterReceiver(infoChangeReceiver);
        }
    }

    /**
     * 双击退出
     */
    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {
        // mPressedTime starts at 0, so the first press always shows the toast. Example: a press at
        // 10,000 ms is recorded. A second press at 11,500 ms is 1,500 ms later, which is not over
        // 2,000, so the activity finishes. A second press at 12,500 ms is 2,500 ms later, so the
        // toast shows again and the window restarts.
        long mNowTime = System.currentTimeMillis();
        if ((mNowTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出继续教育", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {
            finish();
        }
    }

    @Override
    public void failure(String msg) {
        // Presenter errors are shown as a toast with the message unchanged.
        toast(msg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the storage and camera request is handled. If any of those was denied permanently,
        // a new request would show no prompt, so AppSettingsDialog points the user to the app
        // settings instead.
        if (requestCode == RQF_PERMISSION) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("没有该权限，此应用程序可能无法正常工作")
                        .setTitle("必需权限")
                        .build()
                        .show();
            }
        }
    }

    public void switchFragment(int which) {
        // Changes tab through the indicator instead of calling setIndexSelected, so the
        // indicator's own selection changes too.
        tabBottomNav.setTabCurrenItem(which);
    }

    @Override
    public void getUserInfoSuccess(User userBean) {
        // A null user is skipped, so the user already saved is never overwritten with null.
        if (userBean != null) {
            App.getInstance().saveUser(userBean);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to -1 when it is absent. Only indexes 0 to 3 change the tab; any
        // other value leaves the current one.
        int index = intent.getIntExtra("fragment_index", -1);
        if (index > -1 && index < 4) {
            tabBottomNav.setTabCurrenItem(index);
            // When the learn fragment already exists, its data is reloaded along with the tab
            // change.
            if (index == 2 && learnFragment != null) {
                learnFragment.initData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // getFragments lists only this manager's direct fragments, not nested ones. Each of them
        // receives every result whatever the request code, so each fragment must filter by code
        // itself.
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // An empty grantResults counts as a denial. Only index 0 is checked because call()
            // requests a single permission.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                call();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every direct fragment receives each activity result, so each fragment has to match the
        // request code itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
