/*
 * Serializable membership record: an id, formatted expiry and purchase times, a duration text and
 * a course category, all as Strings. Only the default constructor exists, so every field is null
 * until set. The times are kept as already-formatted text, and the class does no date parsing or
 * comparison.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class MyMember implements Serializable {
    private String id;//会员记录
    private String fmtExpireTime;//到期时间
    private String expires;//会员时间
    private String fmtBuyTime;//购买时间
    private String courseCategory;//会员科目

    public String getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getFmtBuyTime() {
        return fmtBuyTime;
    }

    public void setFmtBuyTime(String fmtBuyTime) {
        this.fmtBuyTime = fmtBuyTime;
    }

    public String getFmtExpireTime() {
        return fmtExpireTime;
    }

    public void setFmtExpireTime(String fmtExpireTime) {
        this.fmtExpireTime = fmtExpireTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
