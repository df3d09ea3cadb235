/*
 * Read-only description of one mock exam: name, year, score, exam type, duration and organization,
 * all strings, so any numeric use such as comparing scores needs parsing by the caller.
 */
package com.valvador.app.bean;

public class MockDetail {
    private String name;
    private String year;
    private String score;
    private String examType;
    private String duration;
    private String organization;

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public String getScore() {
        return score;
    }

    public String getExamType() {
        return examType;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrganization() {
        return organization;
    }
}
