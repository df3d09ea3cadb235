package com.valvador.app.bean;

public class TeacherDetail {
    private String avatar;
    private String name;
    private String anchorTypes;
    private String courseCategory;
    private String brief;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getBrief() {
        return brief;
    }
}
