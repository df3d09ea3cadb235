/*
 * Single shared factory for DialogView; initView builds a fresh dialog on every call, caches
 * nothing and leaves showing it to the caller.
 */
package com.library.android.utils;

import android.content.Context;

import com.library.android.widget.DialogView;

/**
 * DialogView 管理
 */
public class DialogManager {
    private static DialogManager instance;

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * 以 layout 为内容创建对话框，不立即显示
     */
    public DialogView initView(Context context, int layout) {
        return new DialogView(context, layout);
    }
}
