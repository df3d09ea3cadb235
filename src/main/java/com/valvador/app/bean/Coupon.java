/*
 * Holds one coupon's name, status, start and end times, price, scope, type, consume condition, id
 * and a preformatted date as read-only Strings.
 */
package com.valvador.app.bean;

import java.io.Serializable;

/**
 * Implements Serializable and every field is a String, so an instance can be written whole by Java
 * serialization; no serialVersionUID is declared, so the default computed one applies.
 */
public class Coupon implements Serializable {
    private String userStatus;
    private String name;
    private String startTime;
    private String endTime;
    private String price;
    private String scope;
    private String type;
    private String consumeCondition;
    private String id;
    private String fmtDate;

    public String getUserStatus() {
        return userStatus;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPrice() {
        return price;
    }

    public String getScope() {
        return scope;
    }

    public String getType() {
        return type;
    }

    public String getConsumeCondition() {
        return consumeCondition;
    }

    public String getId() {
        return id;
    }

    public String getFmtDate() {
        return fmtDate;
    }
}
