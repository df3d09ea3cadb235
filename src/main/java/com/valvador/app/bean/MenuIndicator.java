/*
 * Holds one mutable choice flag, given at construction and changed later through setChoice.
 */
package com.valvador.app.bean;

public class MenuIndicator {
    private boolean choice;

    public MenuIndicator(boolean choice) {
        this.choice = choice;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
