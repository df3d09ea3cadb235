package com.valvador.ericsson.wxapi;

public class WXPayBean {
}
