/*
 * One day cell: a week label, a day label and whether it is chosen, all fixed at construction
 * because the class has no setters.
 */
package com.valvador.app.bean;

public class WeekDay {
    private String week;
    private String day;
    private boolean choose;

    public WeekDay(String week, String day, boolean choose) {
        this.week = week;
        this.day = day;
        this.choose = choose;
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public boolean isChoose() {
        return choose;
    }
}
