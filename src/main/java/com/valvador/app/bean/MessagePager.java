/*
 * Carries a list of message entries as DataBean items; only status can change after the object is
 * filled, so a caller can update an entry's status in place while every other field stays as
 * filled.
 */
package com.valvador.app.bean;

import java.util.List;

public class MessagePager {
    /**
     * Null, not empty, when never filled, so check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createTime;
        private String title;
        private String content;
        private String status;
        private String id;
        private String objId;

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getObjId() {
            return objId;
        }
    }
}
