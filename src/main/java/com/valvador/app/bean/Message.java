/*
 * Read-only message record of string fields; nothing here assigns them, so an unfilled field reads
 * as null.
 */
package com.valvador.app.bean;

public class Message {
    private String createTime;
    private String title;
    private String content;
    private String id;

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
