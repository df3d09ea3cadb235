/*
 * Describes a free course listing by picture, course name, teacher name, anchor types, price, id
 * and title, all read-only Strings; price stays text, so comparisons need parsing first.
 */
package com.valvador.app.bean;

public class FreeCourse {
    private String picture;
    private String courseName;
    private String teacherName;
    private String anchorTypes;
    private String price;
    private String id;
    private String title;

    public String getPicture() {
        return picture;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
