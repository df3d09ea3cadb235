/*
 * Holds two read-only String values, questionHis and correction.
 */
package com.valvador.app.bean;

public class LearnHome {
    private String questionHis;
    private String correction;

    public String getQuestionHis() {
        return questionHis;
    }

    public String getCorrection() {
        return correction;
    }
}
