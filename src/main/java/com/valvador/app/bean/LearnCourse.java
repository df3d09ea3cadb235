/*
 * Holds a course's name, teacher name and id as read-only Strings.
 */
package com.valvador.app.bean;

public class LearnCourse {
    private String name;
    private String teacherName;
    private String id;

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getId() {
        return id;
    }
}
