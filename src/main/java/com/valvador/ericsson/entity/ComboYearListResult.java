package com.valvador.ericsson.entity;

public class ComboYearListResult {
    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
