/*
 * Holds a name, a category, a course id, an id and a teacher list.
 */
package com.valvador.app.bean;

import java.util.List;

public class CollentLive {
    private String name;
    private String category;
    /**
     * Each teacher entry has an avatar and a name.
     */
    private List<TeacherBean> teacherList;
    private String courseId;
    private String id;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public List<TeacherBean> getTeacherList() {
        return teacherList;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public static class TeacherBean {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
