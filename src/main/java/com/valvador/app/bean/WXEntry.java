package com.valvador.app.bean;

public class WXEntry {
    private String event;
    private String code;

    public String getEvent() {
        return event;
    }

    public String getCode() {
        return code;
    }
}
