/*
 * Holds a number and a date as strings, set once in the constructor and only read afterwards.
 */
package com.valvador.app.bean;

public class StatisticalNum {
    private String number;
    private String date;

    public StatisticalNum(String number, String date) {
        this.number = number;
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }
}
