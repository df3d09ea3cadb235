/*
 * Groups four message summaries, course, qa, live and system, all of the same MessageBean shape;
 * nothing here assigns them, so a summary left unfilled reads as null and must be checked before
 * use.
 */
package com.valvador.app.bean;

public class MessageCenter {
    private MessageBean course;
    private MessageBean qa;
    private MessageBean live;
    private MessageBean system;

    public MessageBean getCourse() {
        return course;
    }

    public MessageBean getQa() {
        return qa;
    }

    public MessageBean getLive() {
        return live;
    }

    public MessageBean getSystem() {
        return system;
    }

    public static class MessageBean {
        private String message;
        private String date;
        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int count;

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }
    }
}
