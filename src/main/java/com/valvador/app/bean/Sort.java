package com.valvador.app.bean;

public class Sort {
    private int image;
    private String text;
    private String secondId;
    private String categoryName;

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
