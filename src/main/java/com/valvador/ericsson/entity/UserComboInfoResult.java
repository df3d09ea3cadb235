/*
 * Holds one combo record of counters and times. Two derived getters combine a locally kept amount
 * with the stored zyTimeSel or gxTimeSel and round the sum to two decimals. setZySelectTime and
 * setGxSelectTime change only the local amount, so the value read back is that amount plus the
 * stored field, not the number just passed in. The other getters and setters only read and replace
 * fields.
 */
package com.valvador.ericsson.entity;

public class UserComboInfoResult {
    private String certUrl;
    private int cid;
    private String createtime;
    private int examPassed;
    private int examTimes;
    private int examTimesAll;
    private int examTimesLeft;
    private double gxTimeSel;
    private double gxtime;
    private double gxtimeExam;
    private double gxtimeNow;
    private int id;
    private String name;
    private int oid;
    private int type;
    private int uid;
    private int yid;
    private double zyTimeSel;
    private double zytime;
    private double zytimeExam;
    private double zytimeNow;

    /**
     * Local extras, 0 by default, that the two derived getters add to zyTimeSel and gxTimeSel;
     * while they stay 0, those getters return just the stored value rounded.
     */
    private double zySelectTime = 0;
    private double gxSelectTime = 0;

    /**
     * Multiplying by 100, rounding with Math.round and dividing by 100 keeps two decimals: 1.234 +
     * 0.5 = 1.734, times 100 is 173.4, which rounds to 173 and gives 1.73. The cast to double
     * before dividing keeps the fraction, since Math.round returns a long and a long divided by an
     * int would truncate.
     */
    public double getZySelectTime() {
        return (double) Math.round((zySelectTime + zyTimeSel) * 100) / 100;
    }

    /**
     * Sets only the local part and getZySelectTime still adds zyTimeSel, so passing 1.0 while
     * zyTimeSel is 0.5 reads back 1.5.
     */
    public void setZySelectTime(double zySelectTime) {
        this.zySelectTime = zySelectTime;
    }

    /**
     * Same two-decimal rounding as getZySelectTime, applied to gxSelectTime plus gxTimeSel.
     */
    public double getGxSelectTime() {
        return (double) Math.round((gxSelectTime + gxTimeSel) * 100) / 100;
    }

    public void setGxSelectTime(double gxSelectTime) {
        this.gxSelectTime = gxSelectTime;
    }

    public String getCertUrl() {
        return certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getExamPassed() {
        return examPassed;
    }

    public void setExamPassed(int examPassed) {
        this.examPassed = examPassed;
    }

    public int getExamTimes() {
        return examTimes;
    }

    public void setExamTimes(int examTimes) {
        this.examTimes = examTimes;
    }

    public int getExamTimesAll() {
        return examTimesAll;
    }

    public void setExamTimesAll(int examTimesAll) {
        this.examTimesAll = examTimesAll;
    }

    public int getExamTimesLeft() {
        return examTimesLeft;
    }

    public void setExamTimesLeft(int examTimesLeft) {
        this.examTimesLeft = examTimesLeft;
    }

    public double getGxTimeSel() {
        return gxTimeSel;
    }

    /**
     * Changing gxTimeSel also changes what getGxSelectTime returns.
     */
    public void setGxTimeSel(double gxTimeSel) {
        this.gxTimeSel = gxTimeSel;
    }

    public double getGxtime() {
        return gxtime;
    }

    public void setGxtime(double gxtime) {
        this.gxtime = gxtime;
    }

    public double getGxtimeExam() {
        return gxtimeExam;
    }

    public void setGxtimeExam(double gxtimeExam) {
        this.gxtimeExam = gxtimeExam;
    }

    public double getGxtimeNow() {
        return gxtimeNow;
    }

    public void setGxtimeNow(double gxtimeNow) {
        this.gxtimeNow = gxtimeNow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getYid() {
        return yid;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public double getZyTimeSel() {
        return zyTimeSel;
    }

    /**
     * Changing zyTimeSel also shifts the result of getZySelectTime.
     */
    public void setZyTimeSel(double zyTimeSel) {
        this.zyTimeSel = zyTimeSel;
    }

    public double getZytime() {
        return zytime;
    }

    public void setZytime(double zytime) {
        this.zytime = zytime;
    }

    public double getZytimeExam() {
        return zytimeExam;
    }

    public void setZytimeExam(double zytimeExam) {
        this.zytimeExam = zytimeExam;
    }

    public double getZytimeNow() {
        return zytimeNow;
    }

    public void setZytimeNow(double zytimeNow) {
        this.zytimeNow = zytimeNow;
    }

}
