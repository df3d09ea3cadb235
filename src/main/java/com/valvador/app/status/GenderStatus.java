package com.valvador.app.status;

/**
 * Display text of the gender codes PersonalDataActivity sends: "Man", "Woman" and "Unknown".
 */
public enum GenderStatus {
    MAN("Man", "男"),
    WOMAN("Woman", "女"),
    UNKNOWN("Unknown", "未知");

    public final String value;
    public final String status;

    GenderStatus(String value, String status) {
        this.value = value;
        this.status = status;
    }

    public static GenderStatus of(String value) {
        for (GenderStatus s : values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
