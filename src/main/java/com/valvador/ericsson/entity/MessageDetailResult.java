/*
 * Title, updateTime and detail strings for one message, readable through getters only.
 */
package com.valvador.ericsson.entity;

public class MessageDetailResult {
    private String title;
    private String updateTime;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDetail() {
        return detail;
    }
}
