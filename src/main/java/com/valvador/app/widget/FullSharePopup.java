/*
 * Shows a popup with share targets for one Share item, built from its URL, title and description.
 * Views are bound through the nested holder, and initView creates the WeChat and QQ SDK clients
 * that the click handlers later use. Each share click sends its request and then closes the popup.
 * QQ results come back through a listener field that shows a toast.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.Share;
import com.valvador.app.utils.Util;
import com.library.android.utils.ToastUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class FullSharePopup extends PopupWindow {
    private Activity mContext;
    private Share share;

    private ViewHolder viewHolder;
    private View view;

    private Tencent mTencent;
    private IWXAPI api;

    public FullSharePopup(Activity context, Share share) {
        super(context);
        this.mContext = context;
        this.share = share;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_full_share_popup, null);
        // The holder must be bound before initListener, which reads its fields.
        viewHolder = new ViewHolder(view);

        initView(view);
        initListener();
        setContentView(view);

        view.setAlpha(0.9f);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive touch and key input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(null);
        update();
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        // The WeChat client must exist before the WeChat click handler calls isWXAppInstalled on
        // it.
        api = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mTencent = Tencent.createInstance("", mContext.getApplicationContext());
    }

    private void initListener() {
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewHolder.ivWeChatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat app nothing can receive the request, so the user gets a toast
                // and the popup stays open.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(mContext, "您未安装微信！");
                    return;
                }
                weChatShare();
                dismiss();
            }
        });

        viewHolder.ivQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tencentShare();
                dismiss();
            }
        });

        viewHolder.ivSinaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(mContext, "Sina");
                dismiss();
            }
        });
    }

    /**
     * 微信分享
     */
    private void weChatShare() {
        // The item is shared as a web page link whose card shows the title and description.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share.getTitle();
        msg.description = share.getDesc();
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo_launcher);
        // The thumbnail is the app launcher icon, converted to bytes for the message.
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the share to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * 腾讯分享
     */
    private void tencentShare() {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary and target URL set
        // below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, share.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, share.getDesc());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, share.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "爱尔信");
        // The Activity is passed to the QQ SDK, and the outcome is reported to qqShareListener.
        mTencent.shareToQQ(mContext, params, qqShareListener);
    }

    /**
     * QQ监听
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showToast(mContext, "分享取消了");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(mContext, "分享出错了");
        }
    };

    /**
     * Holder whose annotated fields are filled by ButterKnife.bind in its constructor, using the
     * matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.iv_we_chat_share)
        ImageView ivWeChatShare;
        @BindView(R.id.iv_qq_share)
        ImageView ivQqShare;
        @BindView(R.id.iv_sina_share)
        ImageView ivSinaShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
