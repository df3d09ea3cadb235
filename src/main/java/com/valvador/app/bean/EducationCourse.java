package com.valvador.app.bean;

import java.io.Serializable;

public class EducationCourse {

    public static class ReadBean implements Serializable {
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
