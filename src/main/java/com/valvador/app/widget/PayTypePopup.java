package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.bean.LiveCond;

import java.util.List;

/**
 * Drop-down of pay-type (and other LiveCond.PayType) filters. It is DateFilterPopup under the
 * name its callers use, callback included.
 */
public class PayTypePopup extends DateFilterPopup {

    public PayTypePopup(Context context, List<LiveCond.PayType> list) {
        super(context, list);
    }
}
