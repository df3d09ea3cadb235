/*
 * Serializable record of one day's learning figures: date, answer count, correct count and correct
 * rate. All four are kept as Strings, so any arithmetic needs parsing first. No constructor is
 * declared, so the fields start null and are filled through setters.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class LearnRecent implements Serializable {
    private String date;
    private String answercnt;
    private String correctcnt;
    private String correctrate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAnswercnt() {
        return answercnt;
    }

    public void setAnswercnt(String answercnt) {
        this.answercnt = answercnt;
    }

    public String getCorrectcnt() {
        return correctcnt;
    }

    public void setCorrectcnt(String correctcnt) {
        this.correctcnt = correctcnt;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }
}
