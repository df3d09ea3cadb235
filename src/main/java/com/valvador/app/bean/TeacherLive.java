/*
 * Serializable record describing one live or recorded session and its teacher: ids, titles,
 * organisation, pricing and sales figures, timing fields and status texts. Almost everything is a
 * String, including counts such as saleAmount and viewAmount and the isFree and liveStatus values,
 * while type, fileAmount and buy are ints. Only the default constructor exists, so Strings start
 * null and ints start 0. The class does no parsing, validation or time comparison between
 * startTime, endTime and liveDate.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class TeacherLive implements Serializable {
    /**
     * id, liveid, recordid, roomid, chapterId and teacherId are separate String fields with no
     * link enforced among them; each is set on its own.
     */
    private String id;
    private String title;
    private String organization;
    private String name;
    /**
     * Kept as a String rather than a boolean, so any text is accepted and callers compare it as
     * text.
     */
    private String isFree;
    private String anchorTypes;
    private String teacherAvatar;
    private String teacherId;
    private String teacherName;
    private String picture;
    /**
     * An int code with no range check; reads 0 when never set.
     */
    private int type;
    private String courseCategory;
    private String year;
    /**
     * startTime, endTime and liveDate are independent Strings; nothing here checks that endTime
     * follows startTime.
     */
    private String startTime;
    private String liveid;
    private String saleAmount;
    /**
     * fileAmount is an int while saleAmount and viewAmount are Strings, so adding them together
     * needs the latter two parsed first.
     */
    private int fileAmount;
    private String liveStatus;
    private String chapterId;
    private String recordid;
    private String viewAmount;
    /**
     * An unset buy reads 0, so it cannot be told apart from one explicitly set to 0.
     */
    private int buy;
    private String liveDate;
    private String roomid;
    private String endTime;

    /**
     * Declared apart from the other fields but handled like them: a plain String with a getter and
     * a setter.
     */
    private String reservationStatus;

    public String getAnchorTypes() {
        return anchorTypes;
    }

    public void setAnchorTypes(String anchorTypes) {
        this.anchorTypes = anchorTypes;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFileAmount() {
        return fileAmount;
    }

    public void setFileAmount(int fileAmount) {
        this.fileAmount = fileAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(String viewAmount) {
        this.viewAmount = viewAmount;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
