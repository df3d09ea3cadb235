package com.valvador.ericsson.entity;

public class ArticleResult2 {

    public static class EntitiesBean {
        private String title;
        private String updatetime;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getId() {
            return id;
        }
    }
}
