/*
 * Summarizes a learning result with an overall correct rate, a duration and a list of ListBean
 * rows, each holding a name, correct and error counts and a rate, all as Strings.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class LearnResult implements Serializable {
    /**
     * Spelled correntrate here, unlike correctrate in ListBean, and each getter follows its own
     * field's spelling.
     */
    private String correntrate;
    private String duration;
    private List<ListBean> list;

    public String getCorrentrate() {
        return correntrate;
    }

    public String getDuration() {
        return duration;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Also Serializable, so the whole LearnResult, its list included, can be written by Java
     * serialization.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String correct;
        private String error;
        private String correctrate;

        public String getName() {
            return name;
        }

        public String getCorrect() {
            return correct;
        }

        public String getError() {
            return error;
        }

        public String getCorrectrate() {
            return correctrate;
        }
    }
}
