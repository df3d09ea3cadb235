/*
 * One saved search, holding only its keywords string.
 */
package com.valvador.app.bean;

public class SearchHistory {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
