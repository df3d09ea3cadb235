/*
 * An id and name pair, set once by the constructor and then only read, since there are no setters.
 */
package com.valvador.ericsson.entity;

public class ComboYearListResult {
    private String name;
    private int id;

    public ComboYearListResult(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
