/*
 * Holds seven string values behind plain getters and setters, a shape that Gson reads from and
 * writes to JSON by field name.
 */
package com.valvador.ericsson.wxapi;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {
    private String sign;
    private String appid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX. This annotation makes Gson use
     * the JSON key package for it, both when reading and when writing.
     */
    @SerializedName("package")
    private String packageX;
    private String prepayid;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
}
