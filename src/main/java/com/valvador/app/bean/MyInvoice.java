/*
 * Holds one invoice record with status, date, order ids, a url, amounts and the goods it covers,
 * and turns itself into JSON through toString. Only status has a setter, so a loaded record's
 * status can change without rebuilding it.
 */
package com.valvador.app.bean;

import com.google.gson.Gson;

import java.util.List;

public class MyInvoice {
    private String status;
    private String msg;
    private String invoicedate;
    private String orderids;
    private String url;
    /**
     * The field name is used as the JSON key exactly as written, capitals included, both when
     * toString writes it and when the text is read back with Gson.
     */
    private String CBhsje;
    private String fapiaoName;
    private List<GoodsListBean> goodsList;
    private int canRefund;
    private long expires;
    private String id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getInvoicedate() {
        return invoicedate;
    }

    public String getOrderids() {
        return orderids;
    }

    public String getUrl() {
        return url;
    }

    public String getCBhsje() {
        return CBhsje;
    }

    public String getFapiaoName() {
        return fapiaoName;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getCanRefund() {
        return canRefund;
    }

    public long getExpires() {
        return expires;
    }

    public String getId() {
        return id;
    }

    public static class GoodsListBean {
        private String courseName;
        private String coursePrice;

        public String getCourseName() {
            return courseName;
        }

        public String getCoursePrice() {
            return coursePrice;
        }
    }

    /** The JSON form: MyInvoiceActivity hands it to InvoiceStatusActivity, which reads it back with Gson. */
    @Override
    public String toString() {
        // A new Gson instance is built on each call, and by Gson's default any null field is left
        // out, so unfilled fields are absent from the JSON rather than written as null.
        return new Gson().toJson(this);
    }
}
