package com.valvador.app.event;

/**
 * EventBus message sent when another course of a package is picked, so the evaluation and
 * courseware tabs follow it.
 */
public class PackageDetailsEvent {

    private String courseType;
    private String courseId;

    public PackageDetailsEvent(String courseType, String courseId) {
        this.courseType = courseType;
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
