/*
 * Holds the author's avatar and name, a creation time and the note's content, with getters only.
 */
package com.valvador.app.bean;

public class ChapterNote {
    private String userAvatar;
    private String userName;
    private String createTime;
    private String content;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
