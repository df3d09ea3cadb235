/*
 * Loading dialog with a fixed layout that ignores taps outside it; the back key can still cancel
 * it because cancelable stays at its default.
 */
package com.library.android.widget;

import android.app.Dialog;
import android.content.Context;

import com.library.android.R;

/**
 * 请求时的加载提示框
 */
public class LoadingTipDialog extends Dialog {

    public LoadingTipDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.layout_loading_tip_dialog);
        setCanceledOnTouchOutside(false);
    }
}
