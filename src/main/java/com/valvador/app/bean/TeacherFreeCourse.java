/*
 * Like TeacherCourse, but its page holds free courses; it declares its own fields rather than
 * extending TeacherCourse.
 */
package com.valvador.app.bean;

import java.util.List;

public class TeacherFreeCourse {
    private List<CourseCategory> categoryList;
    private List<FreeCourse> coursePage;

    public List<CourseCategory> getCategoryList() {
        return categoryList;
    }

    public List<FreeCourse> getCoursePage() {
        return coursePage;
    }
}
