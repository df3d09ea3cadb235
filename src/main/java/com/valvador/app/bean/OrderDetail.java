/*
 * Full detail of one order: logistics state, address entries, order number, create and pay times,
 * items bought, gifts and money totals held as strings. Gifts nest two levels deep: giftList holds
 * GiftBean groups and each group holds GiftListBean entries, so reading every gift name takes a
 * loop over groups and an inner loop over each group's list. Apart from setRenewStatus, no method
 * writes a field.
 */
package com.valvador.app.bean;

import java.util.List;

public class OrderDetail {
    /**
     * A primitive int that reads 0 when unfilled, unlike the string fields, which read null.
     */
    private int logisticsStatus;
    private String logisticsCompanyName;
    private String logisticsSn;
    private List<Address> address;
    private String orderNo;
    private String createTime;
    private String payTime;
    private List<ItemListBean> itemList;
    private List<GiftBean> giftList;
    private String discountMoney;
    private String scoreMoney;
    private String goodsAmount;
    private String goodsMoney;

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public List<Address> getAddress() {
        return address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public List<GiftBean> getGiftList() {
        return giftList;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getScoreMoney() {
        return scoreMoney;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public static class ItemListBean {
        private String coursePictrue;
        private String courseName;
        private String coursePrice;
        private String status;
        private String renewStatus;
        /**
         * Held per item, so items in one order can carry different category ids.
         */
        private String courseCategoryId;

        public String getCoursePictrue() {
            return coursePictrue;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getStatus() {
            return status;
        }

        public void setRenewStatus(String renewStatus) {
            this.renewStatus = renewStatus;
        }

        public String getCourseCategoryId() {
            return courseCategoryId;
        }
    }

    public static class GiftBean {
        private List<GiftListBean> giftList;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }
    }

    /**
     * Declared at the top level of OrderDetail rather than inside GiftBean, though in this class
     * only GiftBean's list uses it.
     */
    public static class GiftListBean {
        private String giftName;

        public String getGiftName() {
            return giftName;
        }
    }
}
