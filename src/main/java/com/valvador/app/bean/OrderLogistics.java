/*
 * Logistics record: a name, a number and a list of entries, each pairing a status text with a time
 * string; the list keeps whatever order it was filled in.
 */
package com.valvador.app.bean;

import java.util.List;

public class OrderLogistics {
    private String expName;
    private String number;
    private List<ListBean> list;

    public String getExpName() {
        return expName;
    }

    public String getNumber() {
        return number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
