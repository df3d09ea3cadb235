/*
 * Summary of one course package: name, category, duration, flag strings, teachers, pricing and
 * sale figures, an end timestamp, a type and an onlive value. Prices, discount and sale amount are
 * strings, so any arithmetic or comparison needs parsing first. endTimestamp is a long and reads 0
 * when absent, which a caller must tell apart from a real time.
 */
package com.valvador.app.bean;

import java.util.List;

public class PackageCourse {
    private String name;
    private String courseCategory;
    private String duration;
    /**
     * Plain strings, so each flag is shown or compared as text; null when absent.
     */
    private List<String> flags;
    private List<TeacherListBean> teacherList;
    private String discount;
    private String expires;
    private String price;
    private String saleAmount;
    private String discountPrice;
    private long endTimestamp;
    private String id;
    private String type;
    private String onlive;

    public String getName() {
        return name;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getDuration() {
        return duration;
    }

    public List<String> getFlags() {
        return flags;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpires() {
        return expires;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getOnlive() {
        return onlive;
    }

    public static class TeacherListBean {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
