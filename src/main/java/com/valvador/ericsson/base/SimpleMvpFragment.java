/*
 * Base lazy fragment backed by a SimpleMvpPresenter. The presenter object survives view rebuilds,
 * while its attachment follows the view: it is attached in onCreateView and detached in
 * onDestroyView. It also offers helpers that change the host activity's status bar flags and
 * window alpha.
 */
package com.valvador.ericsson.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.common.mvp.view.frg.LazyFragment;

public abstract class SimpleMvpFragment<P extends SimpleMvpPresenter> extends LazyFragment implements IView {
    public P mPresenter;

    public Activity mAty;

    /**
     * One-based, matching the page numbers that BaseModel's list calls expect.
     */
    protected int pageSize = 20;
    protected int pageNumber = 1;

    protected abstract P createPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * When isLightStatusBar is true, the dark-icon flag is applied only on API 23 and later, where
     * it exists; below that the decor is left unchanged. When false, the flags are replaced by
     * layout-fullscreen and layout-stable, which also clears any light status bar flag.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean isLightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        if (isLightStatusBar) {
            if (Build.VERSION.SDK_INT >= 23) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on each view creation, so mAty is the activity the fragment is currently
        // attached to.
        mAty = getActivity();
        // Created only when there is no presenter yet. The instance outlives a destroyed view,
        // so it is attached again with each new view, as onDestroyView detached it.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        mPresenter.attach(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 添加黑色半透明背景
     */
    protected void setWindowAlpha(float bgAlpha) {
        if (bgAlpha < 0f && 1f < bgAlpha) {
            bgAlpha = 1f;
        }
        // Changes the alpha of the whole host window through its layout params, so mAty must
        // already be set by onCreateView.
        WindowManager.LayoutParams lp = mAty.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mAty.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
