package com.valvador.app.status;

/**
 * Verdict text for a question's status: 1 answered right, 2 answered wrong; 0 (not answered) and
 * 4 (not answered, shown in the analysis page) read as not answered.
 */
public enum CorrectStatus {
    NOT_ANSWERED(0, "未作答"),
    CORRECT(1, "回答正确"),
    ERROR(2, "回答错误"),
    ANALYSIS(4, "未作答");

    public final int value;
    public final String status;

    CorrectStatus(int value, String status) {
        this.value = value;
        this.status = status;
    }

    public static CorrectStatus of(int value) {
        for (CorrectStatus s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NOT_ANSWERED;
    }
}
