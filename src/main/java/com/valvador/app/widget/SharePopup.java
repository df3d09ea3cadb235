/*
 * Bottom popup that offers sharing a Share item's link to WeChat or QQ. The constructor inflates
 * the layout and binds the buttons through ViewHolder. It creates and registers the WeChat API and
 * a Tencent instance, wires the clicks, and dims the host activity window to half opacity until
 * dismissal restores it. The WeChat button checks that WeChat is installed, then sends a webpage
 * message. The QQ button sends a link bundle whose outcome returns through qqShareListener. Each
 * successful button press dismisses the popup.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class SharePopup extends PopupWindow {

    private View view;
    private Activity mContext;
    private SharePopup.ViewHolder viewHolder;

    /**
     * Created and registered in initView; the WeChat button uses it both for the install check and
     * for sending the request.
     */
    private IWXAPI api;
    private Tencent mTencent;
    /**
     * Holds the url, title and description for both share paths; its getters are read when a share
     * button is clicked, not in the constructor.
     */
    private Share share;

    public SharePopup(Activity context, Share share) {
        super(context);
        this.mContext = context;
        this.share = share;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_share_popup, null);
        // The holder must exist before initListener runs, because initListener dereferences the
        // bound views.
        viewHolder = new SharePopup.ViewHolder(view);
        initView(view);
        initListener();
        // 导入布局
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Changes the alpha of the whole activity window while the popup shows; the dismiss
        // listener sets it back to 1.0.
        backgroundAlpha(0.5f);
        this.update();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        this.setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        api = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), null);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //分享到QQ，创建 Tencent 实例
        mTencent = Tencent.createInstance("",mContext.getApplicationContext());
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
                //判断是否已安装微信
                if (!api.isWXAppInstalled()) {
                    // When WeChat is missing, the popup stays open so another target can still be
                    // picked.
                    ToastUtil.showToast(mContext, "您未安装微信！");
                } else {
                    weChatShare();
                    dismiss();
                }
            }
        });
        viewHolder.ivQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the WeChat path, no install check is made here; the result arrives later
                // through qqShareListener.
                tencentShare();
                dismiss();
            }
        });
        viewHolder.ivSinaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a toast and closes; no share request is built for this button.
                ToastUtil.showToast(mContext, "Sina");
                dismiss();
            }
        });
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the host activity's window attributes, so everything behind the
        // popup fades; the value is passed through unchanged.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 微信分享
     */
    private void weChatShare() {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share.getUrl();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share.getTitle();
        msg.description = share.getDesc();
        // The thumbnail is decoded from the launcher icon again on every WeChat click.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the message to a chat session rather than to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 腾讯系分享
     */
    private void tencentShare() {
        Bundle params = new Bundle();
        // The default type shares a link card built from the title, summary and target url below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, share.getTitle());//必填
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, share.getDesc());//选填
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, share.getUrl());//必填
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");//选填
        mTencent.shareToQQ(mContext, params, qqShareListener);
    }

    /**
     * Receives the outcome of shareToQQ and only shows a toast for cancel, success or error.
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
     * ButterKnife.bind fills these fields through SharePopup$ViewHolder_ViewBinding; the Unbinder
     * it returns is discarded here.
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
