/*
 * Carries the data used to share a course: name, description, URL, picture, sale amount, price and
 * share text. All are read-only Strings, so amounts such as price and saleAmount need parsing
 * before any arithmetic.
 */
package com.valvador.app.bean;

public class CourseShare {
    private String name;
    private String description;
    private String url;
    private String picture;
    private String saleAmount;
    private String price;
    private String shareTxt;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getShareTxt() {
        return shareTxt;
    }
}
