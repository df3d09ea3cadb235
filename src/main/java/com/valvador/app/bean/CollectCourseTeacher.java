/*
 * Read-only holder of a teacher's avatar, name and id; no code in the class sets them.
 */
package com.valvador.app.bean;

public class CollectCourseTeacher {
    private String avatar;
    private String name;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
