package com.valvador.ericsson.entity;

public class SaveExamRecordResult {
    private String id;

    public String getId() {
        return id;
    }
}
