/*
 * Wraps a single WXPayBean under detail, read-only.
 */
package com.valvador.ericsson.entity;

import com.valvador.ericsson.wxapi.WXPayBean;

public class WXPayInfoResult {
    private WXPayBean detail;

    public WXPayBean getDetail() {
        return detail;
    }
}
