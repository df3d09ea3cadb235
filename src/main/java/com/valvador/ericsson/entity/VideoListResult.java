/*
 * Describes one video entry: vid and siteid strings, name, studyNum and teacher strings, and int
 * fields for index, id, scheduleSec and isandit. Only index has a setter, so it is the one field a
 * caller can assign after the object is built.
 */
package com.valvador.ericsson.entity;

public class VideoListResult {
    private String vid;
    private String siteid;
    private int index;
    private String name;
    private String studyNum;
    private String teacherName;
    private String teacherSrc;
    private int id;
    private int scheduleSec;
    /**
     * isandit is held as an int; the class attaches no meaning to its values.
     */
    private int isandit;

    public String getVid() {
        return vid;
    }

    public String getSiteid() {
        return siteid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherSrc() {
        return teacherSrc;
    }

    public int getId() {
        return id;
    }

    public int getScheduleSec() {
        return scheduleSec;
    }

    public int getIsandit() {
        return isandit;
    }
}
