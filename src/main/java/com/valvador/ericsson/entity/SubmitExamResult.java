/*
 * Holds the fields of one exam result record, each with a plain getter and setter and no logic.
 */
package com.valvador.ericsson.entity;

public class SubmitExamResult {

    /**
     * Fields left unset keep Java defaults: 0 for int and long, null for String.
     */
    private int isuse;
    /**
     * createtime and updatetime are longs here, unlike the String times in the other result
     * classes, so they hold numbers rather than text.
     */
    private long createtime;
    private int examnum;
    private int comboId;
    private String aptitudename;
    private int studentid;
    /**
     * timer is text, and nothing here parses or checks it.
     */
    private String timer;
    private int score;
    /**
     * isexam and passed are Strings while isuse and score are ints, so callers must compare the
     * first two as text.
     */
    private String isexam;
    private int id;
    private String passed;
    private long updatetime;

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getExamnum() {
        return examnum;
    }

    public void setExamnum(int examnum) {
        this.examnum = examnum;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public String getAptitudename() {
        return aptitudename;
    }

    public void setAptitudename(String aptitudename) {
        this.aptitudename = aptitudename;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIsexam() {
        return isexam;
    }

    public void setIsexam(String isexam) {
        this.isexam = isexam;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
