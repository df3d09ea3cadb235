/*
 * Holds a code's data: an int type, course and chapter ids, an int buy, course and teacher names,
 * a vid and the code itself. type and buy read 0 when unfilled, so a 0 there may mean the value
 * was absent.
 */
package com.valvador.app.bean;

public class ScanCode {
    private int type;
    private String courseId;
    private String chapterId;
    private int buy;
    private String courseName;
    private String teacherName;
    private String vid;
    private String code;

    public int getType() {
        return type;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getBuy() {
        return buy;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getVid() {
        return vid;
    }

    public String getCode() {
        return code;
    }
}
