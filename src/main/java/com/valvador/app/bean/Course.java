/*
 * Models a two-level course tree. A Course holds a name, a choice flag, an open flag and a list of
 * ChildCourse entries, and each ChildCourse holds its own name, choice flag and list of plain
 * strings. Both levels implement Serializable, so a whole tree can be serialized as one object
 * graph, provided every element reached through the lists is serializable too. Fields a
 * constructor does not set keep Java defaults: false for the flags and null for the lists.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {

    private String name;
    private boolean isChoice;
    private boolean isOpen;
    private List<ChildCourse> list;

    /**
     * Leaves list null, so getList returns null for a course built this way until setList runs.
     */
    public Course(String name, boolean isChoice) {
        this.name = name;
        this.isChoice = isChoice;
    }

    /**
     * Both isChoice and isOpen start false here.
     */
    public Course(String name, List<ChildCourse> list) {
        this.name = name;
        this.list = list;
    }

    public Course(String name, boolean isChoice, boolean isOpen, List<ChildCourse> list) {
        this.name = name;
        this.isChoice = isChoice;
        this.isOpen = isOpen;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<ChildCourse> getList() {
        return list;
    }

    public void setList(List<ChildCourse> list) {
        this.list = list;
    }

    /**
     * Declared static, so an instance holds no reference to an enclosing Course and can be
     * serialized on its own.
     */
    public static class ChildCourse implements Serializable {
        private String childName;
        private boolean isChoice;
        private List<String> childList;

        /**
         * childList stays null with this constructor.
         */
        public ChildCourse(String childName, boolean isChoice) {
            this.childName = childName;
            this.isChoice = isChoice;
        }

        public ChildCourse(String childName, List<String> childList) {
            this.childName = childName;
            this.childList = childList;
        }

        public ChildCourse(String childName, boolean isChoice, List<String> childList) {
            this.childName = childName;
            this.isChoice = isChoice;
            this.childList = childList;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public List<String> getChildList() {
            return childList;
        }

        public void setChildList(List<String> childList) {
            this.childList = childList;
        }
    }
}
