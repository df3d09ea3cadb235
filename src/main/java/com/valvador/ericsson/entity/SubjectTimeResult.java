/*
 * Holds float time figures for one entry and derives a select time and a percentage from them.
 */
package com.valvador.ericsson.entity;

public class SubjectTimeResult {
    private float time;

    private float examTime;
    private float exchangeTime;
    private float scale;
    private float studyTime;
    private String type;

    /**
     * An extra amount that getSelectTime adds on top of time; setSelectTime replaces only this
     * part.
     */
    private float selectTime = 0.0f;


    public float getExamTime() {
        return examTime;
    }

    public void setExamTime(float examTime) {
        this.examTime = examTime;
    }

    public float getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(float exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public float getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(float studyTime) {
        this.studyTime = studyTime;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Gives the select time as a percent of examTime. With time 2.5, selectTime 1.0 and examTime 7
     * this is 3.5 / 7 * 100 = 50. An examTime of 0 gives Infinity, or NaN when the select time is
     * also 0, rather than an exception.
     */
    public float getScale() {
        return getSelectTime() / getExamTime() * 100;
    }

    public float getSelectTime() {
        return selectTime + time;
    }

    public void setSelectTime(float selectTime) {
        this.selectTime = selectTime;
    }
}
