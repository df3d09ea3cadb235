/*
 * Holds a single keywords String, read-only and null until assigned.
 */
package com.valvador.app.bean;

public class HotSearch {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
