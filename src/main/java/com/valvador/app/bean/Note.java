/*
 * One note with content, creation time, course and teacher names and an id; only content has a
 * setter, so editing a note changes its text in place while the rest stays as filled.
 */
package com.valvador.app.bean;

public class Note {
    private String content;
    private String createTime;
    private String courseName;
    private String teacherName;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getId() {
        return id;
    }
}
