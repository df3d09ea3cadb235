/*
 * Builds a dialog that promotes a course from a CourseShare: its image, title, buyer count, price
 * and a QR code for the share URL with the app logo in the centre. Long-pressing the QR code sends
 * the link to a WeChat chat when WeChat is installed, and shows a toast otherwise. setEarnInfo
 * must be called before create or show, because setLayout reads every value from the share object.
 * The dialog and the WeChat API are set up in the constructor.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.CourseShare;
import com.valvador.app.utils.Util;
import com.valvador.app.utils.ZXingUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.android.utils.DimenUtils;
import com.library.android.utils.ToastUtil;
import com.library.android.utils.ToolUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class EarnCommissionDialog {

    public static class Builder {
        private Context context;
        private Dialog dialog;
        private IWXAPI api;
        private CourseShare share;
        private ViewHolder mViewHolder;

        public Builder(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.view_earn_commission, null);
            mViewHolder = new ViewHolder(view);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // The card takes 95% of the screen width; for example, a 1080 px screen gives 1026 px.
            mViewHolder.llLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (DimenUtils.getScreenWidth
                    (context) * 0.95), LinearLayout.LayoutParams.WRAP_CONTENT));
            // The WeChat API is built on the application context, and the app is registered once
            // here so that later share requests can go through it.
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }

        public Builder setEarnInfo(CourseShare share) {
            this.share = share;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * The dialog is dismissed first and the listener runs afterwards; a null listener only
         * closes the dialog.
         */
        public Builder setNegativeButton(final View.OnClickListener listener) {
            mViewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onClick(view);
                }
            });
            return this;
        }

        /**
         * Both create and show run setLayout, so calling both reloads the image and rebuilds the
         * QR bitmap twice.
         */
        public Dialog create() {
            setLayout();
            return dialog;
        }

        public void show() {
            setLayout();
            dialog.show();
        }

        private void setLayout() {
            Glide.with(context).load(share.getPicture()).apply(new RequestOptions
                    ().error(R.mipmap.ic_kczwt)).into(mViewHolder.ivCourseImage);
            mViewHolder.tvCourseTitle.setText(share.getName());
            // Produces, for example, "已有12人购买" (12 people have bought) for a sale amount of 12.
            mViewHolder.tvReservationNumber.setText("已有" + share.getSaleAmount() + "人购买");
            mViewHolder.tvCoursePrice.setText("￥ " + ToolUtil.formatDecimal(share.getPrice()));

            // The launcher logo is passed into the QR generator, and the dp_200 dimension is
            // converted to pixels and truncated to an int for both the width and the height.
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_logo_launcher);

            //根据网址生成二维码
            Bitmap qrBitmap = ZXingUtils.createQRCodeBitmap(share.getUrl(), (int) context.getResources().getDimension(R
                            .dimen.dp_200),
                    (int) context.getResources().getDimension(R.dimen
                            .dp_200), logoBitmap);

            mViewHolder.ivEarnQRCode.setImageBitmap(qrBitmap);
            // Returning false reports the long click as not consumed, so Android may still run
            // other long-press handling on this view.
            mViewHolder.ivEarnQRCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast(context, "您未安装微信！");
                    } else {
                        weChatShare();
                    }

                    return false;
                }
            });
        }

        static class ViewHolder {

            @BindView(R.id.iv_cancel)
            ImageView ivCancel;
            @BindView(R.id.iv_course_image)
            ImageView ivCourseImage;
            @BindView(R.id.tv_course_title)
            TextView tvCourseTitle;
            @BindView(R.id.tv_reservation_number)
            TextView tvReservationNumber;
            @BindView(R.id.tv_course_price)
            TextView tvCoursePrice;
            @BindView(R.id.iv_earn_qrcode)
            ImageView ivEarnQRCode;
            @BindView(R.id.ll_layout)
            LinearLayout llLayout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * 微信分享
         */
        private void weChatShare() {
            //初始化WXWebpageObject，设置url
            WXWebpageObject webpageObject = new WXWebpageObject();
            // The shared page is the same URL that the QR code encodes, so scanning the code and
            // sharing it lead to the same place.
            webpageObject.webpageUrl = share.getUrl();

            //初始化WXMediaMessage消息对象，设置title description
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = share.getName();
            msg.description = share.getShareTxt();

            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_logo_launcher);
            //设置缩略图
            msg.thumbData = Util.bmpToByteArray(thumb, true);

            //初始化SendMessageToWX.Req消息对象
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is used as the request's transaction tag.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends the message to a single chat, not to the moments feed or to
            // favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            //将req对象作为参数，调用WXApi对象的sendReq方法即可将消息发送到微信：
            api.sendReq(req);
        }
    }
}
