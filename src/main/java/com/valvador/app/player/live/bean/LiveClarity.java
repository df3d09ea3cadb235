package com.valvador.app.player.live.bean;

/**
 * One quality of a live stream, as listed in the clarity picker.
 */
public class LiveClarity {
    private String clarity;
    private boolean choice;

    public LiveClarity(String clarity, boolean choice) {
        this.clarity = clarity;
        this.choice = choice;
    }

    public String getClarity() {
        return clarity;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
