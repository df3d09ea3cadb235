/*
 * Runs the first-start guide: four full-screen images in a pager with a dot indicator. A skip icon
 * shows on every page but the last, and a start button shows on the last page. A non-cancelable
 * personal-info dialog opens the service and privacy pages in WebViewActivity, and its confirm
 * button starts the permission and notification checks. Skip and start both record that the guide
 * was seen. They open login when no token is stored and the main screen otherwise, then close.
 * serviceAndSecretResult begins with fixed page links from initData and is replaced wholesale by
 * serviceAndSecretSuccess.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.dialog.PersonInfoDialog;
import com.valvador.ericsson.common.utils.NotificationUtil;
import com.valvador.ericsson.common.utils.PermissionUtil;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.mvp.main.contract.GuideContract;
import com.valvador.ericsson.mvp.main.presenter.GuidePresenter;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 引导页面
 * <p/>
 */
public class GuideActivity extends SimpleMvpActivity<GuidePresenter> implements GuideContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * The request code that onPermissionsDenied matches against.
     */
    private static final int PERMISSION_REQUEST = 0x1;
    /**
     * These are requested together in one prompt whenever any one of them is missing.
     */
    private static final String[] PERMISSION = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_PHONE_STATE,
    };

    private ViewPager vpGuidePage;
    private CircleIndicator ciIndicator;
    private ImageView btnStartUp;
    private ImageView ivSkip;
    private List<Integer> imageResList;
    private List<ImageView> imageViewList;
    private ServiceAndSecretResult serviceAndSecretResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Android rejects requestWindowFeature once content has been added, so this call must
        // happen before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the guide images fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ericsson_guide;
    }

    @Override
    public void initData() {
        super.initData();
        serviceAndSecretResult = new ServiceAndSecretResult();
        // Default page links, used by the dialog's links until serviceAndSecretSuccess replaces
        // the whole object.
        serviceAndSecretResult.setService("http://203.0.113.10:8080/admin/api/view/article/24.jhtml");
        serviceAndSecretResult.setSecret("http://203.0.113.10:8080/admin/api/view/article/23.jhtml");
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        vpGuidePage = (ViewPager) findViewById(R.id.vp_guide_page);
        ciIndicator = (CircleIndicator) findViewById(R.id.ci_indicator);
        btnStartUp = (ImageView) findViewById(R.id.btn_start_up);
        ivSkip = (ImageView) findViewById(R.id.iv_skip);
        imageResList = new ArrayList<>();
        // List order is page order; the pager and indicator read the size, so adding an image adds
        // a page.
        imageResList.add(R.mipmap.bg_guide_1);
        imageResList.add(R.mipmap.bg_guide_2);
        imageResList.add(R.mipmap.bg_guide_3);
        imageResList.add(R.mipmap.bg_guide_4);
        imageViewList = new ArrayList<>();
        initGuideViewPager();

        // Attached after initGuideViewPager sets the adapter, so the indicator can read the page
        // count.
        ciIndicator.setViewPager(vpGuidePage);

        PersonInfoDialog personInfoDialog = new PersonInfoDialog(this, this);
        // Not cancelable, so the dialog can only be left through one of its own buttons.
        personInfoDialog.setCancelable(false);
        personInfoDialog.setOnContentClickListener(new PersonInfoDialog.OnContentClickListener() {
            @Override
            public void onUserAgreement() {
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getService(), "服务协议");
            }

            @Override
            public void onPrivacyAgreement() {
                WebViewActivity.toThisActivity(mAty, serviceAndSecretResult.getSecret(), "隐私政策");
            }
        });
        personInfoDialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onRefuseClick() {
            }

            @Override
            public void onOkClick() {
                // Permission and notification checks start only after the user agrees in the
                // dialog.
                checkedP();
            }
        });
        personInfoDialog.show();

    }

    private void checkedP() {
        // Asks only when at least one of the listed permissions is not yet granted.
        if (!PermissionUtil.checkPermission(this, PERMISSION))
            PermissionUtil.requestPermission(this, "需要使用相关权限", PERMISSION_REQUEST, PERMISSION);

        // Runs whatever the permission prompt's outcome, because the request above does not block
        // this method.
        if (!NotificationUtil.isNotificationEnable(getApplicationContext())) {
            new AlertDialog.Builder(this).setMessage("检测到您没有打开通知权限，是否去打开").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    Intent localIntent = new Intent();
                    // The flag is needed because the settings screen is launched as a separate
                    // task.
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package-scheme URI built from this app's package name targets this app's
                    // own details page in settings.
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(localIntent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }


    @Override
    public void initListener() {
        ivSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under "is_first_start_up" before leaving, so the flag is set on both
                // exits.
                EasySP.init(GuideActivity.this).putBoolean("is_first_start_up", true);
                // An empty or null token sends the user to login; any other value goes straight to
                // the main screen.
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(GuideActivity.this, EricssonLoginActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
                // Finishing means back from the next screen does not return to the guide.
                finish();
            }
        });
        btnStartUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag and routing as the skip icon, reached from the last page.
                EasySP.init(GuideActivity.this).putBoolean("is_first_start_up", true);
                if (TextUtils.isEmpty(UserSP.get().getToken())) {
                    startActivity(new Intent(GuideActivity.this, EricssonLoginActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
                finish();
            }
        });
    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void serviceAndSecretSuccess(ServiceAndSecretResult result) {
        this.serviceAndSecretResult = result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions routes the outcome to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_REQUEST) {
            // Applies only when the user has chosen not to be asked again; the dialog then points
            // to the app settings screen.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作").setTitle("必需权限").build().show();
            }
        }
    }

    private void initGuideViewPager() {
        // One params object is shared by every image, and each fills its page.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageResList.size(); i++) {
            ImageView imageView = new ImageView(mAty);
            imageView.setLayoutParams(mParams);
            // FIT_XY stretches each image to the page size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageResList.get(i));
            imageViewList.add(imageView);
        }
        // The views are built once above and reused; this adapter only attaches and detaches them.
        vpGuidePage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViewList.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the view itself as the page key, so a plain identity
                // check matches them.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageViewList.get(position));
                return imageViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is removed when its page is destroyed, so it has no parent when addView
                // attaches it again later.
                container.removeView(imageViewList.get(position));
            }
        });

        vpGuidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, only position 3 shows the start button and hides skip.
                if (position == imageViewList.size() - 1) {
                    btnStartUp.setVisibility(View.VISIBLE);
                    ivSkip.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the button's layout space, while skip is shown again.
                    btnStartUp.setVisibility(View.INVISIBLE);
                    ivSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean customizeStatusBar() {
        return true;
    }

    private class GuideAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuideAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }
    }

}
