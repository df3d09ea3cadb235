/*
 * Holds a chapter's name, video id and id as read-only Strings.
 */
package com.valvador.app.bean;

public class EducationChapter {
    private String name;
    private String videoId;
    private String id;

    public String getName() {
        return name;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getId() {
        return id;
    }
}
