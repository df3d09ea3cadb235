/*
 * One article entry with id, title, fmurl and browsenum, the last kept as a string. updatetime and
 * updateTime are separate fields with separate getters, so a value filled under only one spelling
 * leaves the other null.
 */
package com.valvador.ericsson.entity;

public class ArticleResult {
    private int id;
    private String title;
    private String updatetime;
    private String updateTime;
    private String fmurl;
    private String browsenum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFmurl() {
        return fmurl;
    }

    public String getBrowsenum() {
        return browsenum;
    }
}
