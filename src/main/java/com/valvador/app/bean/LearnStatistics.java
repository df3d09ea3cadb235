/*
 * Serializable summary of learning totals. Answer count, exam count and correct rate are kept as
 * Strings, while exer_duration is a long. Only the default constructor exists, so exer_duration
 * reads 0 and the Strings read null until their setters run.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class LearnStatistics implements Serializable {
    private String answercnt;
    private long exer_duration;
    private String examcnt;
    private String correctrate;

    public String getAnswercnt() {
        return answercnt;
    }

    public void setAnswercnt(String answercnt) {
        this.answercnt = answercnt;
    }

    public long getExer_duration() {
        return exer_duration;
    }

    public void setExer_duration(long exer_duration) {
        this.exer_duration = exer_duration;
    }

    public String getExamcnt() {
        return examcnt;
    }

    public void setExamcnt(String examcnt) {
        this.examcnt = examcnt;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }
}
