/*
 * Eight int fields with plain getters and setters that can be written to and rebuilt from a
 * Parcel. The Parcel constructor reads with readInt in exactly the order writeToParcel uses
 * writeInt. Because every field has the same type, swapping two lines in only one of the methods
 * would not fail; it would silently exchange the values, so orderId could arrive in axamId.
 */
package com.valvador.ericsson.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamInfoEntity implements Parcelable {
    private int id;
    private int orderId;
    private int axamId;
    private int status;
    private int score;
    private int totalScore;
    private int lastExamNumBer;
    private int comboId;

    /**
     * A default instance parcels as eight zeros, since int fields start at 0.
     */
    public ExamInfoEntity() {
    }

    protected ExamInfoEntity(Parcel in) {
        id = in.readInt();
        orderId = in.readInt();
        axamId = in.readInt();
        status = in.readInt();
        score = in.readInt();
        totalScore = in.readInt();
        lastExamNumBer = in.readInt();
        comboId = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances; newArray
     * only allocates an array whose elements are null.
     */
    public static final Creator<ExamInfoEntity> CREATOR = new Creator<ExamInfoEntity>() {
        @Override
        public ExamInfoEntity createFromParcel(Parcel in) {
            return new ExamInfoEntity(in);
        }

        @Override
        public ExamInfoEntity[] newArray(int size) {
            return new ExamInfoEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getAxamId() {
        return axamId;
    }

    public void setAxamId(int axamId) {
        this.axamId = axamId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getLastExamNumBer() {
        return lastExamNumBer;
    }

    public void setLastExamNumBer(int lastExamNumBer) {
        this.lastExamNumBer = lastExamNumBer;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor above: id, orderId, axamId,
        // status, score, totalScore, lastExamNumBer, comboId.
        dest.writeInt(id);
        dest.writeInt(orderId);
        dest.writeInt(axamId);
        dest.writeInt(status);
        dest.writeInt(score);
        dest.writeInt(totalScore);
        dest.writeInt(lastExamNumBer);
        dest.writeInt(comboId);
    }
}
