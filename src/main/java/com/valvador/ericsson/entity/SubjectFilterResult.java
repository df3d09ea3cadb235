package com.valvador.ericsson.entity;

public class SubjectFilterResult {

    public static class EntitiesBean {
        private String time;
        private String name;
        private String type;
        private int id;

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
