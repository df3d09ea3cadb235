/*
 * Holds one order record as plain fields and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the fields into a fixed sequence of ints and strings. The protected
 * constructor, reached through CREATOR, reads them back in that same sequence, so a parcel written
 * by one instance rebuilds the same field values. The getters and setters only read and replace
 * fields and check nothing, so any value passes through unchanged, including null strings.
 */
package com.valvador.ericsson.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResult implements Parcelable {
    /**
     * comboid, id, studytime and sutdentid are the only int fields and every other field is a
     * String; this split must match the readInt and readString calls in the constructor.
     */
    private int comboid;

    private String createtime;

    private String dzsjurl;

    private int id;

    private String imgUrl;

    private String invoiceFailReason;

    private String invoiceStatus;
    private String iosGoods;
    /**
     * money is kept as text, so any sum or comparison needs the caller to parse it first.
     */
    private String money;
    private String orderno;
    private String paystate;
    private String payway;
    private int studytime;
    private int sutdentid;
    private String tradeno;
    private String updatetime;
    private String zsImgUrl;
    private String title;

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because a Parcel has no field
     * names. Swapping two string reads silently puts values in the wrong fields, and trading an
     * int read for a string read shifts every later value. A new field must go in at the same
     * position in both methods.
     */
    protected OrderResult(Parcel in) {
        comboid = in.readInt();
        createtime = in.readString();
        dzsjurl = in.readString();
        id = in.readInt();
        imgUrl = in.readString();
        invoiceFailReason = in.readString();
        invoiceStatus = in.readString();
        iosGoods = in.readString();
        money = in.readString();
        orderno = in.readString();
        paystate = in.readString();
        payway = in.readString();
        studytime = in.readInt();
        sutdentid = in.readInt();
        tradeno = in.readString();
        updatetime = in.readString();
        zsImgUrl = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel;
     * createFromParcel only delegates to the protected constructor.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        @Override
        public OrderResult createFromParcel(Parcel in) {
            return new OrderResult(in);
        }

        // Returns an array of the requested length filled with nulls, for use when a typed array
        // of these objects is unpacked.
        @Override
        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };

    public int getComboid() {
        return comboid;
    }

    public void setComboid(int comboid) {
        this.comboid = comboid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDzsjurl() {
        return dzsjurl;
    }

    public void setDzsjurl(String dzsjurl) {
        this.dzsjurl = dzsjurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInvoiceFailReason() {
        return invoiceFailReason;
    }

    public void setInvoiceFailReason(String invoiceFailReason) {
        this.invoiceFailReason = invoiceFailReason;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getIosGoods() {
        return iosGoods;
    }

    public void setIosGoods(String iosGoods) {
        this.iosGoods = iosGoods;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPaystate() {
        return paystate;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public int getStudytime() {
        return studytime;
    }

    public void setStudytime(int studytime) {
        this.studytime = studytime;
    }

    public int getSutdentid() {
        return sutdentid;
    }

    public void setSutdentid(int sutdentid) {
        this.sutdentid = sutdentid;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getZsImgUrl() {
        return zsImgUrl;
    }

    public void setZsImgUrl(String zsImgUrl) {
        this.zsImgUrl = zsImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the same order the constructor reads them and ignores flags; a null
     * String is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(comboid);
        dest.writeString(createtime);
        dest.writeString(dzsjurl);
        dest.writeInt(id);
        dest.writeString(imgUrl);
        dest.writeString(invoiceFailReason);
        dest.writeString(invoiceStatus);
        dest.writeString(iosGoods);
        dest.writeString(money);
        dest.writeString(orderno);
        dest.writeString(paystate);
        dest.writeString(payway);
        dest.writeInt(studytime);
        dest.writeInt(sutdentid);
        dest.writeString(tradeno);
        dest.writeString(updatetime);
        dest.writeString(zsImgUrl);
        dest.writeString(title);
    }
}
