/*
 * Describes a node of an answer sheet with a key, item number, name and description, a list of
 * ViewListBean entries and child nodes of the same type, so sheets nest to any depth. Each
 * ViewListBean pairs a number String with an int status.
 */
package com.valvador.app.bean;

import java.util.List;

public class EducationAnswerSheet {
    private String key;
    private String papgerItemNo;
    private String name;
    private String description;
    private List<ViewListBean> viewList;
    private List<EducationAnswerSheet> children;

    public String getKey() {
        return key;
    }

    public String getPapgerItemNo() {
        return papgerItemNo;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ViewListBean> getViewList() {
        return viewList;
    }

    public List<EducationAnswerSheet> getChildren() {
        return children;
    }

    public static class ViewListBean {
        private String no;
        /**
         * An int that reads 0 when unset.
         */
        private int status;

        public String getNo() {
            return no;
        }

        public int getStatus() {
            return status;
        }
    }
}
