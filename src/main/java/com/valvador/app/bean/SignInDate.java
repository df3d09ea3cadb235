/*
 * One day's sign-in entry: an int dayOfMonth, whether it was signed, the score string and a date
 * string.
 */
package com.valvador.app.bean;

public class SignInDate {
    private int dayOfMonth;
    private boolean signStatus;
    private String signScore;
    private String date;

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public boolean isSignStatus() {
        return signStatus;
    }

    public String getSignScore() {
        return signScore;
    }

    public String getDate() {
        return date;
    }
}
