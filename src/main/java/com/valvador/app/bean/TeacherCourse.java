/*
 * Pairs a list of course categories with a list of package courses; the class only reads both
 * lists and never assigns them.
 */
package com.valvador.app.bean;

import java.util.List;

public class TeacherCourse {
    private List<CourseCategory> categoryList;
    private List<PackageCourse> coursePage;

    public List<CourseCategory> getCategoryList() {
        return categoryList;
    }

    public List<PackageCourse> getCoursePage() {
        return coursePage;
    }
}
