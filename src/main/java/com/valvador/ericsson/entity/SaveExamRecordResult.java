/*
 * Carries a single id value with a getter and no setter; it reads 0 until assigned from outside
 * the class.
 */
package com.valvador.ericsson.entity;

public class SaveExamRecordResult {
    private int id;

    public int getId() {
        return id;
    }
}
