/*
 * One sort entry: an id, an int image, display text and a category name, all fixed at
 * construction.
 */
package com.valvador.app.bean;

public class Sort {
    private int image;
    private String text;
    private String secondId;
    private String categoryName;

    public Sort(String secondId, int image, String text, String categoryName) {
        this.secondId = secondId;
        this.image = image;
        this.text = text;
        this.categoryName = categoryName;
    }

    /**
     * Uses text as the category name too, so Sort("a", 0, "Math") gives both getText and
     * getCategoryName the value "Math".
     */
    public Sort(String secondId, int image, String text) {
        this(secondId, image, text, text);
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
