/*
 * Wraps a data list of DataBean rows, each giving a course name, credit and score as Strings;
 * credit and score need parsing before any numeric use.
 */
package com.valvador.app.bean;

import java.util.List;

public class EducationScore {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courseName;
        private String credit;
        private String score;

        public String getCourseName() {
            return courseName;
        }

        public String getCredit() {
            return credit;
        }

        public String getScore() {
            return score;
        }
    }
}
