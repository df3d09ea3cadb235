/*
 * Pairs an event name with a code, both set once in the constructor and never changed.
 */
package com.valvador.app.bean;

public class WXEntry {
    private String event;
    private String code;

    public WXEntry(String event, String code) {
        this.event = event;
        this.code = code;
    }

    public String getEvent() {
        return event;
    }

    public String getCode() {
        return code;
    }
}
