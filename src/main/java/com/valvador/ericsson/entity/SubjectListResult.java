/*
 * Holds one subject entry as plain fields and lets Android move it between components as a Parcel.
 * writeToParcel writes the fields as ints, strings and one double in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in that order. The getters and
 * setters only read and replace fields.
 */
package com.valvador.ericsson.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectListResult implements Parcelable {
    /**
     * cousetypeIds holds a single int, not a collection.
     */
    private int cousetypeIds;
    private String createtime;
    private String detail;
    private int examgxtime;
    private int examtime;
    private int examzytime;
    private int gxtime;
    private int id;
    private String imgurl;
    private int isuse;
    /**
     * money is the only double field, so it is written with writeDouble and read with readDouble.
     * Unlike the String money in OrderResult, it can be used in arithmetic directly.
     */
    private double money;
    private String name;
    private String updatetime;
    private int yearId;
    private int zytime;

    /**
     * The sequence of reads must match writeToParcel exactly because a Parcel is read by position;
     * reading money as an int, for example, would misalign every later field.
     */
    protected SubjectListResult(Parcel in) {
        cousetypeIds = in.readInt();
        createtime = in.readString();
        detail = in.readString();
        examgxtime = in.readInt();
        examtime = in.readInt();
        examzytime = in.readInt();
        gxtime = in.readInt();
        id = in.readInt();
        imgurl = in.readString();
        isuse = in.readInt();
        money = in.readDouble();
        name = in.readString();
        updatetime = in.readString();
        yearId = in.readInt();
        zytime = in.readInt();
    }

    /**
     * Android finds this static field by name when unpacking a SubjectListResult; createFromParcel
     * only forwards to the constructor.
     */
    public static final Creator<SubjectListResult> CREATOR = new Creator<SubjectListResult>() {
        @Override
        public SubjectListResult createFromParcel(Parcel in) {
            return new SubjectListResult(in);
        }

        // Returns an array of the given length filled with nulls.
        @Override
        public SubjectListResult[] newArray(int size) {
            return new SubjectListResult[size];
        }
    };

    public int getCousetypeIds() {
        return cousetypeIds;
    }

    public void setCousetypeIds(int cousetypeIds) {
        this.cousetypeIds = cousetypeIds;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getExamgxtime() {
        return examgxtime;
    }

    public void setExamgxtime(int examgxtime) {
        this.examgxtime = examgxtime;
    }

    public int getExamtime() {
        return examtime;
    }

    public void setExamtime(int examtime) {
        this.examtime = examtime;
    }

    public int getExamzytime() {
        return examzytime;
    }

    public void setExamzytime(int examzytime) {
        this.examzytime = examzytime;
    }

    public int getGxtime() {
        return gxtime;
    }

    public void setGxtime(int gxtime) {
        this.gxtime = gxtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public int getZytime() {
        return zytime;
    }

    public void setZytime(int zytime) {
        this.zytime = zytime;
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the constructor reads them; flags is not used, and null strings
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cousetypeIds);
        dest.writeString(createtime);
        dest.writeString(detail);
        dest.writeInt(examgxtime);
        dest.writeInt(examtime);
        dest.writeInt(examzytime);
        dest.writeInt(gxtime);
        dest.writeInt(id);
        dest.writeString(imgurl);
        dest.writeInt(isuse);
        dest.writeDouble(money);
        dest.writeString(name);
        dest.writeString(updatetime);
        dest.writeInt(yearId);
        dest.writeInt(zytime);
    }
}
