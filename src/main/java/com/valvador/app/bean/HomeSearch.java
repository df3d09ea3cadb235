/*
 * Holds one home search result, with course category, live marker, flags, teachers, discount,
 * expiry, prices, sale amount, end timestamp, duration, avatar and anchor types, and implements
 * MultiItemEntity so a multi-type list adapter can choose its layout. The view type comes from
 * adapterType, which the caller sets, while the separate type field is read-only data from the
 * result itself.
 */
package com.valvador.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class HomeSearch implements MultiItemEntity {
    private String id;
    /**
     * The layout selector read by getItemType; it is 0 until setAdapterType runs, so an item never
     * given one reports view type 0.
     */
    private int adapterType;
    /**
     * Not read by getItemType; keeping it apart from adapterType lets the stored result type
     * differ from the layout chosen.
     */
    private int type;
    private String name;
    private String courseCategory;
    private String onlive;
    private List<String> flags;
    private List<TeacherListBean> teacherList;
    private String discount;
    private String expires;
    private String price;
    private String saleAmount;
    private String discountPrice;
    /**
     * A long, so values beyond the int range fit; it reads 0 when unset.
     */
    private long endTimestamp;
    private String duration;
    private String avatar;
    private String anchorTypes;

    public String getId() {
        return id;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getOnlive() {
        return onlive;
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

    public String getDuration() {
        return duration;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }

    /**
     * Returns adapterType, not type; for example a result whose type is 2 but whose adapterType
     * was set to 1 is drawn with the layout for view type 1.
     */
    @Override
    public int getItemType() {
        return adapterType;
    }

    /**
     * Holds one teacher's avatar and name; the enclosing teacherList is null when unset.
     */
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
