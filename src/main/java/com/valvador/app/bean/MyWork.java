/*
 * Wraps a list of homework entries, each with name, participation count, progress and score as
 * strings, an int status and a workId.
 */
package com.valvador.app.bean;

import java.util.List;

public class MyWork {
    private List<Homework> data;

    public List<Homework> getData() {
        return data;
    }

    public static class Homework {
        private String name;
        private String participationAmount;
        private String progress;
        private String score;
        /**
         * An int that reads 0 when missing, so a real 0 cannot be told apart from an absent value.
         */
        private int status;
        private String workId;

        public String getName() {
            return name;
        }

        public String getParticipationAmount() {
            return participationAmount;
        }

        public String getProgress() {
            return progress;
        }

        public String getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getWorkId() {
            return workId;
        }
    }
}
