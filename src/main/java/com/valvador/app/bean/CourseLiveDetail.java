/*
 * Describes a live course offer with a title, a single-sale int, an activity marker, activity and
 * regular prices as Strings, and a list of CourseBean entries. Each CourseBean carries a name,
 * teacher, price and id plus a selected flag, the only state a caller can change.
 */
package com.valvador.app.bean;

import java.util.List;

public class CourseLiveDetail {
    private String title;
    /**
     * Null when unset; getCourseList hands back this same list, so selection changes made on its
     * CourseBean items are seen through this object too.
     */
    private List<CourseBean> courseList;
    private int singleSale;
    private String isActivity;
    private String activityPrice;
    private String price;
    private String id;

    public String getTitle() {
        return title;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public int getSingleSale() {
        return singleSale;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public static class CourseBean {
        /**
         * Defaults to false and is the only field of CourseBean with a setter.
         */
        private boolean selected;
        private String name;
        private String teacherName;
        private String price;
        private String id;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }
    }
}
