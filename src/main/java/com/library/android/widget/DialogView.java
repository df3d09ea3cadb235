/*
 * Dialog using the shared dialog style with the given layout resource as its content; it stays
 * hidden until show() is called.
 */
package com.library.android.widget;

import android.app.Dialog;
import android.content.Context;

import com.library.android.R;

/**
 * 以指定布局为内容的对话框，由 DialogManager.initView 创建；布局中的控件用 findViewById 取得
 */
public class DialogView extends Dialog {

    public DialogView(Context context, int layout) {
        super(context, R.style.AlertDialogStyle);
        setContentView(layout);
    }
}
