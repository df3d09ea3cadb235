package com.valvador.ericsson.entity;

public class InvoiceInfo {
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
