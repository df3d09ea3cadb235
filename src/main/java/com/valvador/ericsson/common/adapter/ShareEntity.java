package com.valvador.ericsson.common.adapter;

/**
 * One share target: its logo and its name.
 */
public class ShareEntity {

    private int logo;
    private String name;

    public ShareEntity(int logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
