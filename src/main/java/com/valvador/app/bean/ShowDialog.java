/*
 * Serializable wrapper for one int flag, isShowDialog, which reads 0 until set.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class ShowDialog implements Serializable {
    private int isShowDialog;

    public int getIsShowDialog() {
        return isShowDialog;
    }

    public void setIsShowDialog(int isShowDialog) {
        this.isShowDialog = isShowDialog;
    }
}
