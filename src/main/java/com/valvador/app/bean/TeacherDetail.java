/*
 * Five text fields about a teacher (avatar, name, anchor types, course category and brief), read
 * through getters only. It implements Serializable, so instances can be written to a Bundle or an
 * object stream.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class TeacherDetail implements Serializable {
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
