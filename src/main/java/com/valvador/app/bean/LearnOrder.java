/*
 * Holds an order id, user balance and price as read-only Strings.
 */
package com.valvador.app.bean;

public class LearnOrder {
    private String orderId;
    private String userBalance;
    private String price;

    public String getOrderId() {
        return orderId;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getPrice() {
        return price;
    }
}
