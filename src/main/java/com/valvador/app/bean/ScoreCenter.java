/*
 * Score summary: a boolean signStatus, with sign score, sign days and user score held as strings,
 * so counts need parsing before arithmetic.
 */
package com.valvador.app.bean;

public class ScoreCenter {
    private boolean signStatus;
    private String signScore;
    private String signDays;
    private String userScore;

    public boolean isSignStatus() {
        return signStatus;
    }

    public String getSignScore() {
        return signScore;
    }

    public String getSignDays() {
        return signDays;
    }

    public String getUserScore() {
        return userScore;
    }
}
