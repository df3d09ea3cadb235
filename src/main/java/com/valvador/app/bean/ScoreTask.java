/*
 * Four tasks, sign, correction, bindPhone and certification, each a TaskBean with a score string
 * and a complete flag; a task missing from the data reads null, so check it before calling
 * isComplete.
 */
package com.valvador.app.bean;

public class ScoreTask {
    private TaskBean sign;
    private TaskBean correction;
    private TaskBean bindPhone;
    private TaskBean certification;

    public TaskBean getSign() {
        return sign;
    }

    public TaskBean getCorrection() {
        return correction;
    }

    public TaskBean getBindPhone() {
        return bindPhone;
    }

    public TaskBean getCertification() {
        return certification;
    }

    public static class TaskBean {
        private String score;
        private boolean complete;

        public String getScore() {
            return score;
        }

        public boolean isComplete() {
            return complete;
        }
    }
}
