package com.valvador.app.status;

import com.valvador.app.R;

/**
 * Colour resource for the verdict line of CorrectStatus: green when right, red when wrong, grey
 * when not answered.
 */
public enum CorrectColorStatus {
    NOT_ANSWERED(0, R.color.c9),
    CORRECT(1, R.color.color_31AF58),
    ERROR(2, R.color.cff2d46),
    ANALYSIS(4, R.color.c9);

    public final int value;
    public final int status;

    CorrectColorStatus(int value, int status) {
        this.value = value;
        this.status = status;
    }

    public static CorrectColorStatus of(int value) {
        for (CorrectColorStatus s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NOT_ANSWERED;
    }
}
