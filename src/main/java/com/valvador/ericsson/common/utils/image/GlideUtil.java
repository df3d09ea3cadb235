/*
 * Glide shortcuts that load an image url into an ImageView as is, cropped to a circle, or
 * center-cropped with rounded corners. Each request follows the lifecycle of the given context.
 */
package com.valvador.ericsson.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvador.ericsson.common.utils.Dimens;

public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A round head picture.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Cropped to the view with corners rounded by radiusDp.
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int radiusDp) {
        // CenterCrop runs first, so the corners are rounded on the cropped image. radiusDp is
        // converted using the system screen density.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Dimens.dp2px(radiusDp)))
                .into(imageView);
    }
}
