/*
 * Holds one record's type, amount, withdraw status, reason, description, creation time, order
 * number and balance, all as strings. It implements Serializable, so a whole record can be put
 * into an Intent or Bundle extra.
 */
package com.valvador.app.bean;

import java.io.Serializable;

/**
 * Nothing in the class assigns these fields, so an instance made with new returns null from every
 * getter.
 */
public class AccountRecord implements Serializable {
    private String type;
    private String amount;
    private String withdrawStatus;
    private String reason;
    private String description;
    private String createTime;
    private String orderNo;
    private String currentBalance;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }
}
