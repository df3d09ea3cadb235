package com.valvador.ericsson.entity;

public class Answer {
    private int index;
    private String options;
    private String content;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOptions() {
        return options;
    }

    public String getContent() {
        return content;
    }
}
