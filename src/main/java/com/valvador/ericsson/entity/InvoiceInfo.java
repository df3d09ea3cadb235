/*
 * A serializable set of invoice fields, all strings including id and orderId. It is built either
 * empty or all at once through the seventeen-argument constructor, and afterwards is only read,
 * since there are no setters.
 */
package com.valvador.ericsson.entity;

import java.io.Serializable;

public class InvoiceInfo implements Serializable {
    private String id;
    private String kind;
    private String name;
    private String registerNo;
    private String bankName;
    private String bankAccount;
    private String address;
    private String tel;
    private String type;
    private String remark;
    private String receiveMobile;
    private String receiveEmail;
    private String orderId;
    private String receiveProvince;
    private String receiveCity;
    private String receiveArea;
    private String receiveAddress;

    /**
     * Leaves every field null.
     */
    public InvoiceInfo() {
    }

    /**
     * All arguments are strings, so the compiler cannot catch two swapped values. The order
     * differs from the field declarations: id, orderId, type, kind, then name to tel, then
     * receiveProvince, receiveCity, receiveArea, receiveAddress, then receiveEmail, receiveMobile
     * and remark.
     */
    public InvoiceInfo(String id, String orderId, String type, String kind, String name, String registerNo, String bankName, String bankAccount, String address, String tel, String receiveProvince, String receiveCity, String receiveArea, String receiveAddress, String receiveEmail, String receiveMobile, String remark) {
        this.id = id;
        this.orderId = orderId;
        this.type = type;
        this.kind = kind;
        this.name = name;
        this.registerNo = registerNo;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.address = address;
        this.tel = tel;
        this.receiveProvince = receiveProvince;
        this.receiveCity = receiveCity;
        this.receiveArea = receiveArea;
        this.receiveAddress = receiveAddress;
        this.receiveEmail = receiveEmail;
        this.receiveMobile = receiveMobile;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }
}
