/*
 * Wraps a list of MockExercises entries; the list reads null when never filled.
 */
package com.valvador.app.bean;

import java.util.List;

public class PreExamTest {
    private List<MockExercises> list;

    public List<MockExercises> getList() {
        return list;
    }
}
