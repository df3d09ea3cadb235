/*
 * Pairs a keywords String with a choice flag that starts false and is the only field a caller can
 * change.
 */
package com.valvador.app.bean;

public class ErrorKeywords {
    private boolean choice;
    private String keywords;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getKeywords() {
        return keywords;
    }
}
