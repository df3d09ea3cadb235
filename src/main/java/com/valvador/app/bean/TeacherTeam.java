/*
 * One teacher in a team list: id, name, avatar, course category and anchor types, all strings with
 * getters only. Unlike TeacherDetail, it carries an id and no brief.
 */
package com.valvador.app.bean;

public class TeacherTeam {
    private String avatar;
    private String name;
    private String id;
    private String courseCategory;
    private String anchorTypes;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }
}
