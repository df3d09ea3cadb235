/*
 * A flat, read-only record of one entry: type, teacher, time and name strings, an id, and the two
 * double fields zyTime and gxTime, none of which the class sets itself.
 */
package com.valvador.ericsson.entity;

public class SelectSubjectListResult {
    private String type;
    private String teacher;
    private String time;
    private String name;
    private int id;
    private double zyTime;
    private double gxTime;

    public String getType() {
        return type;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public double getZyTime() {
        return zyTime;
    }

    public double getGxTime() {
        return gxTime;
    }
}
