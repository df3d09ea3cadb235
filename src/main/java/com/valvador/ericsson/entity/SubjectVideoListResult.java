/*
 * Wraps a list of EntitiesBean rows, each with name, type and teacher strings and time values kept
 * in two separate forms: the strings timeAll, timeNowStr and timeAllStr, and the int fields
 * timeNowSec and timeAllSec. Every member is a getter only, and the class never derives one form
 * from the other, so the string and second values can disagree.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class SubjectVideoListResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private int id;
        private String name;
        private String type;
        private String teacher;
        private String timeAll;
        private String timeNowStr;
        private String timeAllStr;
        private int timeNowSec;
        private int timeAllSec;
        /**
         * specialUserId is held as a String, unlike the int id field beside it.
         */
        private String specialUserId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTimeAll() {
            return timeAll;
        }

        public String getTimeNowStr() {
            return timeNowStr;
        }

        public String getTimeAllStr() {
            return timeAllStr;
        }

        public int getTimeNowSec() {
            return timeNowSec;
        }

        public int getTimeAllSec() {
            return timeAllSec;
        }

        public String getSpecialUserId() {
            return specialUserId;
        }
    }
}
