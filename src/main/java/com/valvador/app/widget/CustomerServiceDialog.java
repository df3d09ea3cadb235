/*
 * Shows a dialog of customer-service contact routes: an in-app web page, three numbered contacts
 * opened through openQQChat, openWeChat, and a phone number. Builder inflates the layout and
 * creates the Dialog. It sizes the panel relative to the screen. setClickListener must be called
 * before show, or none of the rows reacts to taps. onClick routes each tap by view id to its
 * action and then closes the dialog. checkReadPermission is a separate helper that does not
 * interact with the dialog.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.utils.ToolUtils;
import com.valvador.ericsson.mvp.main.activity.WebViewActivity;
import com.library.android.utils.DimenUtils;
import com.library.android.utils.ToolUtil;

public class CustomerServiceDialog {
    public static class Builder implements View.OnClickListener {

        private Activity context;
        private Dialog dialog;
        private LinearLayout llLayout;
        private ImageView cancel;
        private LinearLayout headset, qq1, qq2, qq3, wechat;
        private TextView phoneNumber;

        /**
         * phone is passed to the dial helper and url is opened in WebViewActivity by the headset
         * row.
         */
        private String phone = "4000000000";
        private String url = "https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/1";

        public Builder(Activity context) {
            this.context = context;
            View v = LayoutInflater.from(context).inflate(R.layout.layout_customer_service, null);
            llLayout = v.findViewById(R.id.ll_layout);
            cancel = v.findViewById(R.id.iv_cancel);
            headset = v.findViewById(R.id.ll_headset);
            qq1 = v.findViewById(R.id.ll_qq1);
            qq2 = v.findViewById(R.id.ll_qq2);
            qq3 = v.findViewById(R.id.ll_qq3);
            wechat = v.findViewById(R.id.ll_wechat);
            phoneNumber = v.findViewById(R.id.tv_phone_number);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(v);
            // Sizes the panel to 90% of screen width and 70% of screen height, truncated to int.
            // For example, 1080 by 1920 gives 972 by 1344.
            llLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (DimenUtils.getScreenWidth(context) * 0.9), (int) (DimenUtils.getScreenHeight(context) * 0.7)));
        }

        /**
         * Returns the builder so calls can be chained before show.
         */
        public Builder setCancelable(boolean isCancel) {
            dialog.setCancelable(isCancel);
            return this;
        }

        /**
         * Registers this builder as the single listener for all seven views; onClick then tells
         * them apart by id.
         */
        public Builder setClickListener() {
            cancel.setOnClickListener(this);
            headset.setOnClickListener(this);
            qq1.setOnClickListener(this);
            qq2.setOnClickListener(this);
            qq3.setOnClickListener(this);
            wechat.setOnClickListener(this);
            phoneNumber.setOnClickListener(this);
            return this;
        }

        public void show() {
            dialog.show();
        }

        @Override
        public void onClick(View v) {
            // An id not listed here does nothing, and the dialog stays open.
            switch (v.getId()) {
                case R.id.iv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.ll_headset:
                    WebViewActivity.toThisActivity(context, url, "在线人工");
                    dialog.dismiss();
                    break;
                case R.id.ll_qq1:
                    // When the app check inside openQQChat fails, it returns early, but the
                    // dismiss on the next line still closes the dialog.
                    openQQChat("10000001");
                    dialog.dismiss();
                    break;
                case R.id.ll_qq2:
                    openQQChat("10000002");
                    dialog.dismiss();
                    break;
                case R.id.ll_qq3:
                    openQQChat("10000003");
                    dialog.dismiss();
                    break;
                case R.id.ll_wechat:
                    openWeChat();
                    dialog.dismiss();
                    break;
                case R.id.tv_phone_number:
                    ToolUtil.dialPhoneNumber(context, phone);
                    dialog.dismiss();
                    break;
            }
        }

        private void openWeChat() {
            // The toast and the clipboard copy happen before the launch. If the launch throws, for
            // example because the package is not installed, the exception is caught and printed,
            // and the copied text stays on the clipboard.
            try {
                //跳转微信首页
                Toast.makeText(context, "客服微信已复制到剪贴板", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", "example_service_wechat");
                clipboard.setPrimaryClip(clip);
                Intent intent = new Intent();
                // Explicitly targets the launcher activity of package com.tencent.mm, started in a
                // new task as a main launcher entry.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs whether or not the launch succeeded, so the dialog always closes after
            // this method.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void openQQChat(String number) {
            // This check is the only guard here, because the startActivity below is not wrapped in
            // a try/catch.
            if (!ToolUtils.isApplicationAvilible(context, "com.tencent.mobileqq")) {
                Toast.makeText(context, "您尚未安装QQ", Toast.LENGTH_SHORT).show();
                return;
            }
            // The contact number is appended to a custom-scheme URI, which is opened with
            // ACTION_VIEW.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + number;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * 检查权限，未授予时发起申请
         */
        public boolean checkReadPermission(String permission, int requestCode) {
            // Returns true only when the permission is already granted. Otherwise it starts the
            // request and returns false at once; the user's answer arrives later in the activity's
            // onRequestPermissionsResult under requestCode.
            boolean flag = true;
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
                flag = false;
            }
            return flag;
        }

    }
}
