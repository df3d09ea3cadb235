/*
 * One exercise entry with name, participation count held as a string, id, and an int answerStatus
 * that reads 0 when never filled.
 */
package com.valvador.app.bean;

public class MockExercises {
    private String name;
    private String participationAmount;
    private String id;
    private int answerStatus;

    public String getName() {
        return name;
    }

    public String getParticipationAmount() {
        return participationAmount;
    }

    public String getId() {
        return id;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }
}
