/*
 * Holds a sheet's name, description, key, paper item number and id, with its entries in viewList.
 */
package com.valvador.app.bean;

import java.util.List;

public class AnswerSheet {
    private String name;
    private String description;
    private List<ViewListBean> viewList;
    private String key;
    /**
     * Uses the sheet's own type, so a sheet can contain sub-sheets to any depth.
     */
    private List<AnswerSheet> children;
    private String papgerItemNo;
    private String id;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ViewListBean> getViewList() {
        return viewList;
    }

    public String getKey() {
        return key;
    }

    public List<AnswerSheet> getChildren() {
        return children;
    }

    public String getPapgerItemNo() {
        return papgerItemNo;
    }

    public String getId() {
        return id;
    }

    /**
     * One entry: a string no paired with an int status.
     */
    public static class ViewListBean {
        private String no;
        private int status;

        public String getNo() {
            return no;
        }

        public int getStatus() {
            return status;
        }
    }
}
