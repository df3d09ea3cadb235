/*
 * A selectable entry with name, money and id strings. choose is the only field that can change,
 * through setChoose.
 */
package com.valvador.ericsson.entity;

public class NotOrder {
    private String name;
    private boolean choose;
    private String money;
    private String id;

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getMoney() {
        return money;
    }

    public String getId() {
        return id;
    }
}
