/*
 * Holds an order's number, id, creation time and money together with its course items.
 */
package com.valvador.app.bean;

import java.util.List;

public class ApplyForInvoice {
    private List<ItemListBean> itemList;
    private String orderNo;
    private String createTime;
    private String money;
    /**
     * The only field that can be changed after the object is made, through setChoice.
     */
    private boolean choice;
    private String orderId;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Each item carries only a course name.
     */
    public static class ItemListBean {
        private String courseName;

        public String getCourseName() {
            return courseName;
        }
    }
}
