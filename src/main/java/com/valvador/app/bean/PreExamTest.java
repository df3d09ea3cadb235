package com.valvador.app.bean;

import java.util.List;

public class PreExamTest {
    private List<?> list;

    public List<?> getList() {
        return list;
    }
}
