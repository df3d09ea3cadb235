/*
 * One change entry: what changed, when, and its value before and after, all strings with no
 * setters.
 */
package com.valvador.app.bean;

public class RecordChange {
    private String changeProject;
    private String changeTime;
    private String beforeChange;
    private String afterChange;

    public String getChangeProject() {
        return changeProject;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getBeforeChange() {
        return beforeChange;
    }

    public String getAfterChange() {
        return afterChange;
    }
}
