package com.valvador.app.bean;

public class EducationCourse {

    public static class ReadBean {
        private String url;
        private String id;

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }
    }
}
