/*
 * A type paired with a cnt, both strings. It is Serializable, so it can be passed in extras.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class CollectExam implements Serializable {
    private String type;
    private String cnt;

    public String getType() {
        return type;
    }

    public String getCnt() {
        return cnt;
    }
}
