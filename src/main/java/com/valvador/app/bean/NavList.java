/*
 * One navigation entry with icon, name, an int type, and the id and name of a category; type reads
 * 0 when unfilled.
 */
package com.valvador.app.bean;

public class NavList {
    private String icon;
    private String name;
    private int type;
    private String categoryId;
    private String categoryName;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
