/*
 * One score history entry: an int type, score and source strings and a formatted time string.
 */
package com.valvador.app.bean;

public class ScoreDetailed {
    private int type;
    private String score;
    private String source;
    private String fmtTime;

    public int getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public String getFmtTime() {
        return fmtTime;
    }
}
