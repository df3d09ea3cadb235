/*
 * Pairs a category name and id with a boolean choice flag that, unlike the name and id, can be
 * changed after construction.
 */
package com.valvador.app.bean;

public class CourseCategory {
    private String name;
    private boolean choice;
    private String id;

    /**
     * Sets all three fields at once; afterwards only choice can change, through setChoice.
     */
    public CourseCategory(String name, String id, boolean choice) {
        this.name = name;
        this.id = id;
        this.choice = choice;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getId() {
        return id;
    }
}
