/*
 * A list of message entries, each with an id, an int state, a title, an obj_value string and
 * createTime and updateTime strings. Entries can be changed in place through setters for state,
 * title, id and updateTime. updateTime has no getter here, so a value set through setUpdateTime
 * cannot be read back through this class.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class MessageResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private String obj_value;
        private int state;
        private String title;
        private String createTime;
        private int id;
        private String updateTime;

        public String getObj_value() {
            return obj_value;
        }

        public int getState() {
            return state;
        }

        /**
         * Lets a caller change the state of an entry already in the list without rebuilding the
         * list.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
