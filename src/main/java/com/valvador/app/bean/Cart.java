/*
 * Holds a date, courses, gifts, addresses, coupons and several amount strings (scoreDis, score,
 * maxDis, total).
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class Cart implements Serializable {
    private String date;
    private List<CourseListBean> courseList;
    private List<GiftBean> gift;
    private List<Address> address;
    private String scoreDis;
    private String score;
    private String maxDis;
    private String total;
    /**
     * Serializing a Cart also writes out the elements of its lists. The nested beans below and
     * Address all implement Serializable for this reason.
     */
    private List<Coupon> couponList;

    public String getDate() {
        return date;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public List<Address> getAddress() {
        return address;
    }

    public String getScoreDis() {
        return scoreDis;
    }

    public String getScore() {
        return score;
    }

    public String getMaxDis() {
        return maxDis;
    }

    public String getTotal() {
        return total;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    /**
     * One course in the cart, with its picture, name, discounted price and id.
     */
    public static class CourseListBean implements Serializable {
        private String picture;
        private String name;
        private String discountPrice;
        private String id;

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Groups the gifts tied to one courseId.
     */
    public static class GiftBean implements Serializable {
        private List<GiftListBean> giftList;
        /**
         * The only mutable field of the nested beans. It is changed through setChoice.
         */
        private boolean choice;
        private String courseId;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getCourseId() {
            return courseId;
        }
    }

    public static class GiftListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
