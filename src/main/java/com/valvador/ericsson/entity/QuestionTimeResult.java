package com.valvador.ericsson.entity;

public class QuestionTimeResult {
    private String timer;

    public String getTimer() {
        return timer;
    }
}
