package com.valvador.app.player.live.bean;

/**
 * One line (source) of a live stream, as listed in the line picker.
 */
public class LiveLine {
    private String name;
    private boolean choice;

    public LiveLine(String name, boolean choice) {
        this.name = name;
        this.choice = choice;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
