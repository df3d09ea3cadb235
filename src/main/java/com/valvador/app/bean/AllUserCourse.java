/*
 * Holds a course's name, id, room id, live chapter id and several status values. Every value is
 * kept as a string.
 */
package com.valvador.app.bean;

public class AllUserCourse {
    private String courseType;
    private String courseName;
    /**
     * liveStatus, divideStatus, isExpire, courseType and type are strings, so any check against
     * them has to compare strings, not numbers.
     */
    private String liveStatus;
    private String type;
    private String divideStatus;
    private String isExpire;
    private String id;
    private String roomId;
    private String liveChapterId;

    public String getCourseType() {
        return courseType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getType() {
        return type;
    }

    public String getDivideStatus() {
        return divideStatus;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveChapterId() {
        return liveChapterId;
    }
}
