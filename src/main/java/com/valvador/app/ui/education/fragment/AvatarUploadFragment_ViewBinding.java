/*
 * Connects AvatarUploadFragment to its inflated layout. The constructor finds the avatar image and
 * the upload button in the source view, stores the image in the fragment's field, and routes taps
 * on both views to the fragment's onClick. unbind undoes all of this and can run only once.
 */
package com.valvador.app.ui.education.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class AvatarUploadFragment_ViewBinding implements Unbinder {

    private AvatarUploadFragment target;

    private View ivAvatarView;
    private View tvUploadAvatarView;

    @UiThread
    public AvatarUploadFragment_ViewBinding(final AvatarUploadFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        // DebouncingOnClickListener filters out closely spaced repeat taps before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_upload_avatar, "method 'onClick'");
        tvUploadAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AvatarUploadFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAvatar = null;

        // Removing the listeners drops their references to the fragment, along with the stored
        // views.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvUploadAvatarView.setOnClickListener(null);
        tvUploadAvatarView = null;
    }
}
