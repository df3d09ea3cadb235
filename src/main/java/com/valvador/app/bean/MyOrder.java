/*
 * Describes one order: order number, status, money amounts held as strings, logistics status as an
 * int, and the items bought as ItemListBean entries. Nothing here sets any field; money strings
 * need parsing before arithmetic, and a missing logisticsStatus reads as 0.
 */
package com.valvador.app.bean;

import java.util.List;

public class MyOrder {
    private String orderNo;
    /**
     * Null when never filled; each entry carries its own course name, price, picture and expiry
     * value.
     */
    private List<ItemListBean> itemList;
    private String status;
    private String orderMoney;
    private String discountMoney;
    private String scoreMoney;
    private int logisticsStatus;
    private String id;
    private String payMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public String getId() {
        return id;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public static class ItemListBean {
        private String coursePictrue;
        private String courseName;
        private String coursePrice;
        /**
         * A String, not a boolean, so callers compare its text rather than testing it as true or
         * false.
         */
        private String isExpire;

        public String getCoursePictrue() {
            return coursePictrue;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getIsExpire() {
            return isExpire;
        }
    }
}
