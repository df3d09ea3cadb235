/*
 * Read-only comment record carrying the comment text, creation time, course, chapter and teacher
 * names, and a star rating.
 */
package com.valvador.app.bean;

public class MyComment {
    private String createTime;
    private String comments;
    private String courseChapterName;
    private String courseName;
    private String teacherName;
    /**
     * A float, so a fractional rating such as 4.5 keeps its half; unfilled it reads 0.0.
     */
    private float star;

    public String getCreateTime() {
        return createTime;
    }

    public String getComments() {
        return comments;
    }

    public String getCourseChapterName() {
        return courseChapterName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public float getStar() {
        return star;
    }
}
