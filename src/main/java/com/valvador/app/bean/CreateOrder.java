/*
 * Holds the outcome of creating an order: the user's balance, the order amount and the order id,
 * all kept as Strings.
 */
package com.valvador.app.bean;

public class CreateOrder {
    private String userBalance;
    private String orderMoney;
    private String orderId;

    public String getUserBalance() {
        return userBalance;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderId() {
        return orderId;
    }
}
