/*
 * A category node with a name and an id, and a children list of the same type that forms the
 * category tree.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class AllCourseCategory implements Serializable {
    private String name;
    private String id;
    /**
     * May be null. CourseAdapter.getChildrenCount treats a null list as empty.
     */
    private List<AllCourseCategory> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AllCourseCategory> getChildren() {
        return children;
    }
}
