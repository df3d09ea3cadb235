/*
 * Carries one answer together with its spid and a type string, all set by the constructor.
 */
package com.valvador.ericsson.entity;

public class SubmitAnswerEntity {

    private int spid;
    private String answer;
    private String type;

    /**
     * Stores the three arguments as given, with no null or range checks.
     */
    public SubmitAnswerEntity(int spid, String answer, String type) {
        this.spid = spid;
        this.answer = answer;
        this.type = type;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
