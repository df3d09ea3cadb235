/*
 * Serializable reading-progress entry keyed by course, term and read ids, with viewDuration held
 * as an int. Fields start null or 0 and change only through the setters.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class ReadProgressBean implements Serializable {
    private String courseId;
    private String termId;
    private String readId;
    /**
     * No unit or range is enforced, so negative values are accepted as given.
     */
    private int viewDuration;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public int getViewDuration() {
        return viewDuration;
    }

    public void setViewDuration(int viewDuration) {
        this.viewDuration = viewDuration;
    }
}
