/*
 * One recharge option with currency, price and id as strings, plus a choose flag with a setter
 * that holds selection state.
 */
package com.valvador.app.bean;

public class RechargeList {
    private boolean choose;
    private String currency;
    private String price;
    private String id;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
