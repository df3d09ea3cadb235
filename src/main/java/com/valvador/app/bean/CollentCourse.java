/*
 * Holds a course's name, picture, sale amount, price, organization, course id, id and teacher
 * names.
 */
package com.valvador.app.bean;

import java.util.List;

public class CollentCourse {
    private String pictrue;
    private String name;
    private String saleAmount;
    /**
     * Each teacher entry carries only a name.
     */
    private List<TeacherListBean> teacherList;
    private String price;
    private String organization;
    private String courseId;
    private String id;

    public String getPictrue() {
        return pictrue;
    }

    public String getName() {
        return name;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public String getPrice() {
        return price;
    }

    public String getOrganization() {
        return organization;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public static class TeacherListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
