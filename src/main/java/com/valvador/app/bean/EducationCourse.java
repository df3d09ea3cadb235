/*
 * Wraps a data list of DataBean courses, each with a name, teacher name, id and a list of ReadBean
 * entries that pair a URL with an id.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class EducationCourse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The only Serializable type here; the outer class and DataBean do not implement it, so only
     * ReadBean instances, or lists of them, can be written by Java serialization.
     */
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

    public static class DataBean {
        private String name;
        private String teacherName;
        private List<ReadBean> read;
        private String id;

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public List<ReadBean> getRead() {
            return read;
        }

        public String getId() {
            return id;
        }
    }
}
