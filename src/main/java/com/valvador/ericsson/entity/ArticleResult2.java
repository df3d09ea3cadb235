/*
 * A list of entities, each with a title, an updatetime string and an int id. Unlike ArticleResult,
 * it has only the lowercase updatetime spelling.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class ArticleResult2 {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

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
