/*
 * A list wrapper whose entities each carry a createtime string, a timer string, an aptitudename
 * string and an int isexam value, all read-only through getters.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class ExamRecordListResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private String createtime;
        private String timer;
        private String aptitudename;
        private int isexam;

        public String getCreatetime() {
            return createtime;
        }

        public String getTimer() {
            return timer;
        }

        public String getAptitudename() {
            return aptitudename;
        }

        public int getIsexam() {
            return isexam;
        }
    }
}
