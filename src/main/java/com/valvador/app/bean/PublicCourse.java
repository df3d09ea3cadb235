package com.valvador.app.bean;

public class PublicCourse {
    private String organization;
    private String picture;
    private String name;
    private String teacherName;
    private String anchorTypes;
    private String liveTime;
    private String saleAmount;
    private String onlive;
    private String buy;
    private String isFree;
    private String reservationStatus;
    private String id;
    private String roomid;
    private String liveChapters;

    public String getOrganization() {
        return organization;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getOnlive() {
        return onlive;
    }

    public String getBuy() {
        return buy;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public String getId() {
        return id;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getLiveChapters() {
        return liveChapters;
    }
}
