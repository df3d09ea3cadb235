/*
 * Base for dialog fragments whose position, size, dim and cancel policy come from overridable
 * hooks. onCreate picks a style from the position. onCreateView applies the cancel policy,
 * inflates the subclass layout, binds it and runs initView, initListener and initData in that
 * order. onStart sizes and places the window. The cached dialog is shared with dismissDialog,
 * which onDestroy calls before unbinding.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvador.ericsson.R;

/**
 *封装了初始化view
 */

public abstract class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";
    private static final float DEFAULT_DIM = 0.2f;
    /**
     * Defaults to BOTTOM; setLocal must run before onCreate for the style to follow it, while
     * onStart reads it again for gravity.
     */
    private Local local = Local.BOTTOM;

    /**
     * Stays null when getLayoutId is not positive, as a placeholder view is returned instead.
     */
    protected View rootView;
    private Unbinder unbinder;
    /**
     * Cached from getDialog in onCreateView, fetched again in onStart if null, and cleared by
     * dismissDialog once dismissed.
     */
    private Dialog dialog;
    public FragmentActivity mAty;

    public enum Local {
        TOP, CENTER, BOTTOM
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog exists; TOP shares the centered style
        // and differs only by gravity.
        if (local == Local.BOTTOM) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        } else if (local == Local.CENTER || local == Local.TOP) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAty = getActivity();
        dialog = getDialog();
        if (dialog != null) {
            Log.i("dialog", "dialog");
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setCanceledOnTouchOutside(isCancel());
            setCancelable(isCancel());
        }

        // With no layout id a plain text view is returned, so binding and all three init hooks are
        // skipped.
        if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding comes first so fields bound to the layout are set before initView touches
            // them.
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initListener();
            initData();
        } else {
            TextView textView = new TextView(getActivity());
            textView.setText("没有设置布局文件");
            return textView;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing dialog, then releases the bindings; unbinder is null when no
        // layout was inflated.
        dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = getDialog();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.dimAmount = getDimAmount(); // 设置背景透明度；
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The default getHeight returns MATCH_PARENT, which is -1, so the height falls back to
            // WRAP_CONTENT; a subclass returning 600 gets a 600-pixel tall window.
            params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置对话框位置
            params.gravity = local == Local.TOP ? Gravity.TOP : local == Local.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /*---------------------------------- 覆写方法 或 基类方法 --------------------------------------*/

    /**
     * 自动取消dialog， 点击外部
     *
     * @return
     */
    protected abstract boolean isCancel();

    /**
     * 获取布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化listener
     */
    protected void initListener() {
    }

    /**
     * 加载数据
     */
    public abstract void initData();

    /**
     * 弹窗标签
     *
     * @return
     */
    public String getFragmentTag() {
        // Also the tag used by show, so subclasses that keep it all share one tag.
        return TAG;
    }

    protected Bundle getBundle() {
        return getArguments();
    }

    /**
     * Each getBundle helper returns the given default when there are no arguments or the key is
     * absent.
     */
    protected String getBundleString(String key, String defaultStr) {
        return getBundle() != null ? getBundle().getString(key, defaultStr) : defaultStr;
    }

    protected int getBundleInt(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
    }

    protected boolean getBundleBoolean(String key, boolean defaultValue) {
        return getBundle() != null ? getBundle().getBoolean(key, defaultValue) : defaultValue;
    }

    protected long getBundleLong(String key, long defaultValue) {
        return getBundle() != null ? getBundle().getLong(key, defaultValue) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T getBundleParcelable(String key) {
        T result = null;
        if (getBundle() != null) {
            result = getBundle().getParcelable(key);
        }
        return result;
    }

    public float getDimAmount() // 在 Fragment 里重写，可有背景变化的弹窗动画（如：渐暗，渐亮）
    {
        return DEFAULT_DIM;
    }

    /**
     * 设置显示位置
     */
    public void setLocal(Local local) {
        this.local = local;
    }

    public int getHeight() // 返回值 控制高度
    {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * A null manager is only logged and the dialog is not shown.
     */
    public void show(FragmentManager fm) {
        if (null != fm) {
            show(fm, getFragmentTag());
        } else {
            Log.e("show", "需要设置setFragmentManager");
        }
    }

    /**
     * Does nothing unless the dialog is showing, so repeat calls are no-ops; after dismissing,
     * onStart would fetch the dialog again.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
