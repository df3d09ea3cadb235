/*
 * Full detail of a course package or single course: type, name, title, pricing and activity price,
 * teacher data, live data such as room id and time, expiry, duration, gifts and the courses inside
 * it. Two values can change after loading, buy through its int setter and collectStatus through
 * its string setter, so a screen can update them in place. Each CourseListBean in courseList
 * carries two independent mutable flags, selected and choice.
 */
package com.valvador.app.bean;

import java.util.List;

public class PackageDetail {
    /**
     * buy is an int while flags such as isFree, isActivity and singleSale are strings, so each is
     * tested in its own way: buy against a number, the others by comparing text.
     */
    private int buy;
    private String type;
    private List<CourseListBean> courseList;
    private String name;
    private String singleSale;
    private String title;
    private String isActivity;
    private String activityPrice;
    private String price;
    private String collectStatus;
    private String onlive;
    private String isFree;
    private String recordVideoId;
    private String courseName;
    private String roomid;
    private String liveChapters;
    private String picture;
    private String teacherName;
    private String teacherTypes;
    /**
     * A long that reads 0 when unfilled, unlike the string fields, which read null.
     */
    private long endTimestamp;
    private String organization;
    private String buyAmount;
    private String amount;
    private String address;
    private String liveTime;
    private List<TeacherListBean> teacherList;
    private String expires;
    private String duration;
    /**
     * Elements are the GiftBean type nested in CourseDetail, not a type declared here, so a change
     * to that class changes what this list holds.
     */
    private List<CourseDetail.GiftBean> giftList;

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public String getType() {
        return type;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public String getName() {
        return name;
    }

    public String getSingleSale() {
        return singleSale;
    }

    public String getTitle() {
        return title;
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

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getOnlive() {
        return onlive;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getRecordVideoId() {
        return recordVideoId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getLiveChapters() {
        return liveChapters;
    }

    public String getPicture() {
        return picture;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherTypes() {
        return teacherTypes;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getOrganization() {
        return organization;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddress() {
        return address;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public String getExpires() {
        return expires;
    }

    public String getDuration() {
        return duration;
    }

    public List<CourseDetail.GiftBean> getGiftList() {
        return giftList;
    }

    public static class CourseListBean {
        /**
         * selected and choice are separate flags with their own setters; setting one leaves the
         * other unchanged, so code must pick the one it means.
         */
        private boolean selected;
        private String id;
        private String type;
        private String name;
        private String teacherName;
        private boolean choice;
        private String isFree;
        /**
         * Each course's own price as a string, kept apart from the package-level price and
         * activityPrice.
         */
        private String price;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getIsFree() {
            return isFree;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * Holds only a name; the top-level teacherName string is a separate field, not derived from
     * this list.
     */
    public static class TeacherListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
