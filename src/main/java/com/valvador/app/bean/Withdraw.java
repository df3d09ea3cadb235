/*
 * One withdrawal record: type, amount, creation time and user balance, all strings. It implements
 * Serializable, so it can be passed in a Bundle.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class Withdraw implements Serializable {
    private String type;
    private String amount;
    private String createTime;
    private String userBalance;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserBalance() {
        return userBalance;
    }
}
