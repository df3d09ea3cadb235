/*
 * Shows the user's name, avatar and study figures, and routes taps on its cards to other
 * activities. initData asks the presenter for user info and a StudentLeanInfoResult, and the
 * answers arrive through the MineContract.View callbacks. Each callback, and failure, hides the
 * loading indicator and ends the pull-to-refresh spinner. Pulling to refresh reruns initData,
 * while a local USER_INFO_CHANGE broadcast reloads only the user info. A customer-service popup,
 * built once in initView, dims the activity window while shown and restores it on dismiss. The
 * receiver registered in initView is unregistered in onDestroy.
 */
package com.valvador.ericsson.mvp.mine.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.utils.Dimens;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.StudentLeanInfoResult;
import com.valvador.ericsson.mvp.exam.activity.ExamCenterActivity;
import com.valvador.ericsson.mvp.invoice.activity.InvoiceCenterActivity;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.valvador.ericsson.mvp.mine.activity.CertificateActivity;
import com.valvador.ericsson.mvp.mine.activity.HelpCenterActivity;
import com.valvador.ericsson.mvp.mine.activity.SetupActivity;
import com.valvador.ericsson.mvp.mine.contract.MineContract;
import com.valvador.ericsson.mvp.mine.presenter.MinePresenter;
import com.valvador.ericsson.mvp.order.activity.OrderCenterActivity;
import com.valvador.ericsson.mvp.user.activity.UserInfoSetUpActivity;
import com.valvador.ericsson.mvp.user.activity.UserQuestionActivity;
import com.valvador.ericsson.widget.BasePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends SimpleMvpFragment<MinePresenter> implements MineContract.View, OnRefreshListener {
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * Attaches an empty arguments Bundle, so getArguments returns a Bundle rather than null.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ericsson_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both run once per view creation, so the click handler and the broadcast reuse the same
        // popup and receiver afterwards.
        initReceiver();
        initCustomerServicePopupWindow();
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent, and each success callback finishes the refresh on its
        // own. The spinner therefore stops at whichever answer arrives first.
        mPresenter.getUserInfo();
        mPresenter.getStudentLeanInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reuses initData, so a refresh issues both presenter requests again and also reruns the
        // base class's initData.
        initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull gestures on the layout reach onRefresh through this listener.
        srlRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.cv_exam, R.id.cv_certificate, R.id.cv_order, R.id.cv_fapiao, R.id.cv_problem, R.id.cv_customer_service, R.id.cv_help, R.id.iv_btn_setting, R.id.rl_user_info_view})
    public void onViewClicked(View view) {
        // Each id in the annotation maps to one case. Most start an activity; customer service
        // shows the popup instead. An id added to the annotation without a case falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.cv_exam:
                startActivity(ExamCenterActivity.class);
                break;
            case R.id.cv_certificate:
                startActivity(CertificateActivity.class);
                break;
            case R.id.cv_order:
                startActivity(OrderCenterActivity.class);
                break;
            case R.id.cv_fapiao:
                startActivity(InvoiceCenterActivity.class);
                break;
            case R.id.cv_problem:
                startActivity(UserQuestionActivity.class);
                break;
            case R.id.cv_customer_service:
                // Dims the whole activity window to half opacity before showing the popup. The
                // popup's dismiss listener sets alpha back to 1.
                final WindowManager.LayoutParams lp1 = mAty.getWindow().getAttributes();
                lp1.alpha = 0.5f;
                mAty.getWindow().setAttributes(lp1);
                if (null != customerServicePopupWindow) {
                    // The refresh layout serves only as the anchor whose window hosts the popup,
                    // which is centered on screen with no offset.
                    customerServicePopupWindow.showAtLocation(srlRefreshLayout, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.cv_help:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.iv_btn_setting:
                startActivity(SetupActivity.class);
                break;
            case R.id.rl_user_info_view:
                startActivity(UserInfoSetUpActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        // Ends the refresh here too, so a failed request never leaves the spinner running.
        srlRefreshLayout.finishRefresh();
        toast(msg);
    }

    @Override
    public void getUserInfoSuccess(User user) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        // Joins the name and cztype with a space, and a null cztype becomes an empty string. For
        // example, a name A with a null cztype shows "A " with a trailing space.
        tvUsername.setText(user.getName() + " " + (user.getCztype() != null ? user.getCztype() : ""));
        // Loads the avatar from the head image address into the circular view, using the activity
        // as context.
        GlideUtil.loadAvatar(mAty, user.getHeadimg(), civAvatar);
    }

    @Override
    public void getStudentLeanInfo(StudentLeanInfoResult studentLeanInfoResult) {
        dismissLoading();
        srlRefreshLayout.finishRefresh();
        ((TextView) vById(R.id.tv_pro_minute)).setText(studentLeanInfoResult.getZybasepoint());
        ((TextView) vById(R.id.tv_public_minute)).setText(studentLeanInfoResult.getGxbasepoint());
        // Course data, and each of its gxk and zyk parts, may be null. A null part leaves its
        // label unchanged. %S formats the exchange time through its string form and uppercases it,
        // so a null exchange time shows as NULL inside the parentheses.
        if (null != studentLeanInfoResult.getCourseData()) {
            if (null != studentLeanInfoResult.getCourseData().getGxk()) {
                ((TextView) vById(R.id.tv_public_deduct)).setText(String.format("(%S学时)", studentLeanInfoResult.getCourseData().getGxk().getExchangeTime()));
            }
            if (null != studentLeanInfoResult.getCourseData().getZyk()) {
                ((TextView) vById(R.id.tv_pro_deduct)).setText(String.format("(%S学时)", studentLeanInfoResult.getCourseData().getZyk().getExchangeTime()));
            }
        }
    }

    @Override
    public void getAboutUsSuccess(String htmlContent) {

    }

    /**
     * Stays null until initCustomerServicePopupWindow runs, which is why every use checks it
     * first.
     */
    private BasePopupWindow customerServicePopupWindow;

    private void initCustomerServicePopupWindow() {
        // Inflated with no parent, so the layout root's own size attributes are not applied. The
        // builder below sets width and height instead.
        View customerServicePopView = LayoutInflater.from(mAty).inflate(R.layout.layout_ericsson_customer_service, null);
        LinearLayout llHeadset = (LinearLayout) vById(customerServicePopView, R.id.ll_headset);
        llHeadset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed web chat page in WebViewActivity with a fixed title, then closes
                // the popup.
                WebViewActivity.toThisActivity(mAty, "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN", "在线人工");
                if (null != customerServicePopupWindow) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });
        // Shared by the three rows ll_qq1 to ll_qq3. The number appended to the URI is the clicked
        // row's tag, so a row without a tag yields the text "null" in the URI.
        View.OnClickListener qqClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + view.getTag();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                if (null != customerServicePopupWindow) {
                    customerServicePopupWindow.dismiss();
                }
            }
        };
        LinearLayout llqq1 = (LinearLayout) vById(customerServicePopView, R.id.ll_qq1);
        LinearLayout llqq2 = (LinearLayout) vById(customerServicePopView, R.id.ll_qq2);
        LinearLayout llqq3 = (LinearLayout) vById(customerServicePopView, R.id.ll_qq3);
        llqq1.setOnClickListener(qqClickListener);
        llqq2.setOnClickListener(qqClickListener);
        llqq3.setOnClickListener(qqClickListener);

        LinearLayout llWechat = (LinearLayout) vById(customerServicePopView, R.id.ll_wechat);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before the copy and launch. Any exception in either step, such
                // as the target package being absent, is caught and logged, and the popup is
                // dismissed either way.
                try {
                    toast("客服微信已复制到剪贴板！");
                    ClipboardManager cmb = (ClipboardManager) mAty.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "service_wechat_example"));
                    Intent intent = new Intent();
                    // Targets one fixed package's launcher activity by explicit component.
                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != customerServicePopupWindow) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });
        TextView tvCallPhone = (TextView) vById(customerServicePopView, R.id.tv_call_phone);
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) mAty).call();
                if (null != customerServicePopupWindow) {
                    customerServicePopupWindow.dismiss();
                }
            }
        });
        // Width is the screen width less the pixel size of 30dp, while height wraps the content.
        // For example, if 30dp is 90px on a 1080px-wide screen, the popup is 990px wide, leaving
        // 45px on each side when centered.
        customerServicePopupWindow = new BasePopupWindow.Builder(mAty)
                .setView(customerServicePopView)
                .setOutsideTouchable(true)
                .setWidthAndHeight(mAty.getResources().getDisplayMetrics().widthPixels - Dimens.dp2px(30f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popupWindowAnim)
                .create();
        // Runs on every dismiss, including outside touches allowed by setOutsideTouchable, so the
        // dimmed window always returns to full opacity.
        customerServicePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mAty.getWindow().getAttributes();
                lp.alpha = 1f;
                mAty.getWindow().setAttributes(lp);
            }
        });
    }

    private LocalBroadcastManager localBroadcastManager;
    private UserInfoChangeReceiver userInfoChangeReceiver;

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach the
     * receiver.
     */
    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mAty);
        // The action string must match exactly the one used by whatever sends the user-info change
        // broadcast.
        IntentFilter intentFilter = new IntentFilter("USER_INFO_CHANGE");
        userInfoChangeReceiver = new UserInfoChangeReceiver();
        localBroadcastManager.registerReceiver(userInfoChangeReceiver, intentFilter);
    }

    /**
     * An inner class, so it reaches the fragment's presenter. It reloads only user info, not the
     * study figures.
     */
    private class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and the manager are set together in initReceiver, so a non-null receiver
        // means the manager is also set.
        if (null != userInfoChangeReceiver) {
            localBroadcastManager.unregisterReceiver(userInfoChangeReceiver);
        }
    }
}
