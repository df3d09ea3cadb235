/*
 * Describes a chapter node whose children list holds more chapters of the same type, so chapters
 * nest to any depth; each node also carries item and answered counts, a correct rate kept as a
 * String, and an open flag.
 */
package com.valvador.app.bean;

import java.util.List;

public class CourseChapter {
    /**
     * Defaults to false and is the only field with a setter, so it is the one piece of state a
     * caller can change on a node.
     */
    private boolean open;
    private List<CourseChapter> children;
    private String name;
    private int itemCount;
    private int answeredCount;
    private String correctRate;
    private String id;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Returns the stored list itself rather than a copy; it is null if never assigned.
     */
    public List<CourseChapter> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public String getId() {
        return id;
    }
}
