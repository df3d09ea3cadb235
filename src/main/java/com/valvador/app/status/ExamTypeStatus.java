package com.valvador.app.status;

/**
 * Name of the question type a collected or wrong-question group holds: 1 single choice, 2
 * multiple choice, 3 true/false, 4 fill in, 5 and 6 case analysis.
 */
public enum ExamTypeStatus {
    SINGLE("1", "单选题"),
    MULTIPLE("2", "多选题"),
    JUDGE("3", "判断题"),
    FILL("4", "填空题"),
    CASE("5", "案例分析题"),
    CASE_ANALYSIS("6", "案例分析题");

    public final String value;
    public final String status;

    ExamTypeStatus(String value, String status) {
        this.value = value;
        this.status = status;
    }

    public static ExamTypeStatus of(String value) {
        for (ExamTypeStatus s : values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return SINGLE;
    }
}
