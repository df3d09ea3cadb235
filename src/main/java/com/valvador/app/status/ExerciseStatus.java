package com.valvador.app.status;

/**
 * Where a practice record comes from, as LearnRecordActivity opens it: 0 chapter exercise, 1 daily
 * practice, 2 mock exam correction, 3 guessed questions.
 */
public enum ExerciseStatus {
    CHAPTER(0, "章节练习"),
    DAILY(1, "每日一练"),
    MOCK(2, "模考纠错"),
    GUESS(3, "猜你所需");

    public final int value;
    public final String status;

    ExerciseStatus(int value, String status) {
        this.value = value;
        this.status = status;
    }

    public static ExerciseStatus of(int value) {
        for (ExerciseStatus s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return CHAPTER;
    }

    /**
     * For records whose type arrives as text, such as "2".
     */
    public static ExerciseStatus of(String value) {
        try {
            return of(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return CHAPTER;
        }
    }
}
