/*
 * Holds an article category's name and id as read-only Strings.
 */
package com.valvador.app.bean;

public class EduArticleCategory {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
