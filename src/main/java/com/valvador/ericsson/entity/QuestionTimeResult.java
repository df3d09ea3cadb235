/*
 * Holds one timer value behind a getter only; nothing in the class sets it, so it reads 0 unless
 * filled from outside.
 */
package com.valvador.ericsson.entity;

public class QuestionTimeResult {
    private int timer;

    public int getTimer() {
        return timer;
    }
}
