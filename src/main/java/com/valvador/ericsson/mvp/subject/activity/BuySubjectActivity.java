/*
 * Shows one purchasable subject passed in through the launching Intent, and lets the user view its
 * detail or recommendations, contact support, or place an order. toThisActivity packs the
 * SubjectListResult under FLAG_OBJ. initView reads it back, fills the header and collects the two
 * fragments declared in the layout, and instructSwitch shows the one chosen by index. The buy
 * button asks the presenter to save an order, and the presenter answers through saveOrderSuccess
 * or failure. The support popup is built once; its call row goes through call(), which may first
 * request the phone permission and then resume in onRequestPermissionsResult.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.common.utils.Dimens;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.valvador.ericsson.mvp.subject.contract.BuySubjectContract;
import com.valvador.ericsson.mvp.subject.fragment.SubjectDetailWebViewFragment;
import com.valvador.ericsson.mvp.subject.fragment.SubjectRecommendFragment;
import com.valvador.ericsson.mvp.subject.presenter.BuySubjectPresenter;
import com.valvador.ericsson.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 包 名 ： com.valvador.ericsson.mvp.subject.activity
 * 功能描述：购买体系
 */
public class BuySubjectActivity extends SimpleMvpActivity<BuySubjectPresenter> implements BuySubjectContract.View {
    /**
     * Extras key shared by toThisActivity and initView for the parcelled subject.
     */
    public static final String FLAG_OBJ = "subject_obj";

    @BindView(R2.id.rl_root_view)
    RelativeLayout rlRootView;

    private SubjectListResult subjectListResult;
    private FragmentManager mFragmentManager;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_buy_subject;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mFragmentManager = getSupportFragmentManager();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no subject to show, so the screen closes after a toast.
        if (bundle != null) {
            subjectListResult = bundle.getParcelable(FLAG_OBJ);
            initView();
        } else {
            toast("出错了！");
            finish();
        }

        initCustomerServicePopupWindow();
    }

    /**
     * Must run after subjectListResult is set and before any tab click, because instructSwitch and
     * the click handler use the arrays and list built here.
     */
    private void initView() {
        ((TextView) vById(R.id.tv_name)).setText(subjectListResult.getName());

        ((TextView) vById(R.id.tv_info)).setText(" 购买学时，享受更多服务");

        ((TextView) vById(R.id.tv_price)).setText("￥ " + subjectListResult.getMoney());

        GlideUtil.load(mAty, subjectListResult.getImgurl(), (ImageView) vById(R.id.iv_subject_image));

        // textViews and instructViews are paired by position: entry 0 is the detail tab and entry
        // 1 the recommend tab. index selects into both arrays and into fragments.
        textViews = new TextView[]{(TextView) vById(R.id.tv_detail), (TextView) vById(R.id.tv_recommend)};
        instructViews = new View[]{(View) vById(R.id.v_detail_instruct), (View) vById(R.id.v_recommend_instruct)};

        fragments = new ArrayList<>();

        // Both fragments come from the layout rather than being added here, so later hide and show
        // calls only toggle their visibility.
        SubjectDetailWebViewFragment subjectDetailFragment = (SubjectDetailWebViewFragment) mFragmentManager.findFragmentById(R.id.web_fragment);

        // The detail fragment receives the subject id as text; for example, id 42 becomes "42".
        subjectDetailFragment.setId(subjectListResult.getId() + "");

        SubjectRecommendFragment subjectRecommendFragment = (SubjectRecommendFragment) mFragmentManager.findFragmentById(R.id.subject_recommend_fragment);

        // The order must match textViews: detail at 0, recommend at 1.
        fragments.add(subjectDetailFragment);
        fragments.add(subjectRecommendFragment);

        instructSwitch();
    }

    @Override
    public BuySubjectPresenter createPresenter() {
        return new BuySubjectPresenter();
    }

    @Override
    public void failure(String message) {
        dismissLoading();
        toast(message);
    }

    public static void toThisActivity(Activity activity, SubjectListResult release) {
        Intent intent = new Intent(activity, BuySubjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(FLAG_OBJ, release);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Selected tab. It is 0 by default, so the detail tab opens first.
     */
    private int index = 0;

    @OnClick({R2.id.tv_detail, R2.id.tv_recommend, R2.id.ll_advisory, R2.id.tv_buy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_detail || id == R.id.tv_recommend) {
            // The tab's tag must parse as an int that is a valid position, 0 or 1. A non-numeric
            // tag throws NumberFormatException, and a larger number goes out of bounds in
            // instructSwitch.
            index = Integer.parseInt(view.getTag() + "");
            instructSwitch();
        } else if (id == R.id.ll_advisory) {// 联系客服
            // Dims the whole window to half opacity behind the popup. The popup's dismiss listener
            // sets it back to 1.
            WindowManager.LayoutParams lp = mAty.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mAty.getWindow().setAttributes(lp);

            if (customerServicePopupWindow != null) {
                customerServicePopupWindow.showAtLocation(rlRootView, Gravity.CENTER, 0, 0);
            }
        } else if (id == R.id.tv_buy) {
            // The loading indicator stays up until saveOrderSuccess or failure dismisses it.
            showLoading();
            mPresenter.saveOrder(subjectListResult.getId());
        }
    }

    View[] instructViews;
    TextView[] textViews;

    /**
     * With index 1, the detail tab turns plain grey and its indicator disappears, while the
     * recommend tab turns bold black and its indicator shows. Every fragment is then hidden, and
     * only fragments[1] is shown.
     */
    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }

        for (int i = 0; i < fragments.size(); i++) {
            // Each hide is committed in its own transaction ahead of the show transaction, so the
            // selected fragment ends up visible even though it is hidden first.
            mFragmentManager.beginTransaction().hide(fragments.get(i)).commit();
        }

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.show(fragments.get(index));
        fragmentTransaction.commit();
    }

    private String phone = "tel:4000000000";
    /**
     * Null until initCustomerServicePopupWindow runs, which is why show and dismiss are guarded by
     * null checks.
     */
    private BasePopupWindow customerServicePopupWindow;

    private void initCustomerServicePopupWindow() {
        // Inflated without a parent because the popup supplies its own window.
        View inflate = LayoutInflater.from(mAty).inflate(R.layout.layout_ericsson_customer_service, null);

        ((LinearLayout) vById(inflate, R.id.ll_headset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the online chat page in the in-app WebView, then closes the popup.
                WebViewActivity.toThisActivity(mAty,
                        "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN", "在线人工");
                if (customerServicePopupWindow != null) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });

        // Shared by three rows. Each row's tag supplies the id appended to the chat URI, so the
        // rows differ only by their tag.
        View.OnClickListener qqClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + v.getTag();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qq)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                if (customerServicePopupWindow != null) {
                    customerServicePopupWindow.dismiss();
                }
            }
        };
        ((LinearLayout) vById(inflate, R.id.ll_qq1)).setOnClickListener(qqClickListener);

        ((LinearLayout) vById(inflate, R.id.ll_qq2)).setOnClickListener(qqClickListener);

        ((LinearLayout) vById(inflate, R.id.ll_qq3)).setOnClickListener(qqClickListener);

        ((LinearLayout) vById(inflate, R.id.ll_wechat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The toast is shown before the copy and the app launch, so it appears even
                    // when a later step fails. Any failure, such as the target app not being
                    // installed, is caught and logged.
                    toast("客服微信已复制到剪贴板！");
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mAty.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", "example_wechat");
                    // 将ClipData内容放到系统剪贴板里
                    cm.setPrimaryClip(mClipData);

                    // 打开微信
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the external app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs whether or not the launch succeeded.
                if (customerServicePopupWindow != null) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });

        ((TextView) vById(inflate, R.id.tv_call_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This may only request the permission; in that case the dial happens later from
                // onRequestPermissionsResult.
                call();
                if (customerServicePopupWindow != null) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });

        // The width is the screen width minus a 30dp margin; for example, a 1080 px screen with
        // 30dp equal to 90 px gives 990 px. The height wraps its content, and a touch outside
        // dismisses the popup.
        customerServicePopupWindow = new BasePopupWindow.Builder(mAty)
                .setView(inflate)
                .setOutsideTouchable(true)
                .setWidthAndHeight(mAty.getResources().getDisplayMetrics().widthPixels - Dimens.dp2px(30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();

        // Every dismissal, including one from an outside touch, restores the full window opacity
        // that the advisory click lowered.
        customerServicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mAty.getWindow().getAttributes();
                lp.alpha = 1f;
                mAty.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Request code matched in onRequestPermissionsResult to resume the call.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request and returns false, and the answer arrives later in
     * onRequestPermissionsResult under requestCode.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;

        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 转发给各个Fragment
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An empty result array, as happens when the request is cancelled, counts as a
                // refusal.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //被用户拒绝的权限就会执行这里的代码
                    Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    // The permission is now granted, so this second call passes the check and
                    // dials.
                    call();
                }
                break;
        }
    }

    public void call() {
        // Dials only once the permission is held. Otherwise the request started inside
        // checkReadPermission comes back through onRequestPermissionsResult.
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

    @Override
    public void saveOrderSuccess(OrderResult orderResult) {
        dismissLoading();

        // The order result is filled with the subject's image and title before it is passed on.
        orderResult.setImgUrl(subjectListResult.getImgurl());
        orderResult.setTitle(subjectListResult.getName());
        SubmitOrderActivity.toThisActivity(mAty, orderResult);

        // Finishing here removes this purchase screen from the back stack once order submission
        // opens.
        finish();
    }
}
