package com.valvador.app.bean;

public class CollectExam {
    private String type;
    private String cnt;

    public String getType() {
        return type;
    }

    public String getCnt() {
        return cnt;
    }
}
