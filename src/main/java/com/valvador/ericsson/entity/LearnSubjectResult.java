/*
 * Read-only values for one item: examPassed as an int, the pairs zytime and zytimeNow and gxtime
 * and gxtimeNow, examTimesLeft, an allowExam boolean, a name and three ids, cid, oid and id. No
 * method here compares the pairs or derives anything from them.
 */
package com.valvador.ericsson.entity;

public class LearnSubjectResult {
    private int examPassed;
    private int zytime;
    private int zytimeNow;
    private int gxtime;
    private int gxtimeNow;
    private int examTimesLeft;
    private boolean allowExam;
    private String name;
    private int cid;
    private int oid;
    private int id;

    public int getExamPassed() {
        return examPassed;
    }

    public int getZytime() {
        return zytime;
    }

    public int getZytimeNow() {
        return zytimeNow;
    }

    public int getGxtime() {
        return gxtime;
    }

    public int getGxtimeNow() {
        return gxtimeNow;
    }

    public int getExamTimesLeft() {
        return examTimesLeft;
    }

    public boolean isAllowExam() {
        return allowExam;
    }

    public String getName() {
        return name;
    }

    public int getCid() {
        return cid;
    }

    public int getOid() {
        return oid;
    }

    public int getId() {
        return id;
    }
}
