/*
 * One province record: a name and its citycode, both read-only strings.
 */
package com.valvador.app.bean;

public class Province {
    private String name;
    private String citycode;

    public String getName() {
        return name;
    }

    public String getCitycode() {
        return citycode;
    }
}
