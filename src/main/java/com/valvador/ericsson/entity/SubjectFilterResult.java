/*
 * Wraps a list of EntitiesBean rows, each with time, name and type strings and an id. HomeFragment
 * hands the list to SubjectAdapter, substituting an empty list when entities is null.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class SubjectFilterResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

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
