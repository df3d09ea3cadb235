/*
 * Maps one character of a countdown string to its digit drawable through of, which matches on the
 * text.
 */
package com.valvador.app.status;

import com.valvador.app.R;

/**
 * Digit image for one character of the exam countdown, "0" to "9".
 */
public enum CourseCountDownStatus {
    ZERO("0", R.drawable.ic_count_down_0),
    ONE("1", R.drawable.ic_count_down_1),
    TWO("2", R.drawable.ic_count_down_2),
    THREE("3", R.drawable.ic_count_down_3),
    FOUR("4", R.drawable.ic_count_down_4),
    FIVE("5", R.drawable.ic_count_down_5),
    SIX("6", R.drawable.ic_count_down_6),
    SEVEN("7", R.drawable.ic_count_down_7),
    EIGHT("8", R.drawable.ic_count_down_8),
    NINE("9", R.drawable.ic_count_down_9);

    public final String value;
    public final int status;

    CourseCountDownStatus(String value, int status) {
        this.value = value;
        this.status = status;
    }

    /**
     * Any text that is not one of the ten digits, such as "12" or null, falls back to ZERO's
     * image.
     */
    public static CourseCountDownStatus of(String value) {
        for (CourseCountDownStatus s : values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return ZERO;
    }
}
