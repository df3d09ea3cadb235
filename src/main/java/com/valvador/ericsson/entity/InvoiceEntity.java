/*
 * A serializable invoice record. It holds name, registerNo, bank and contact strings, a receiving
 * address split into province, city, area and street, receive email and mobile, an orderId, a
 * money string, two int status codes, a failReason and a list of children that each hold a name.
 * Every field is read through a getter only. The status codes are not interpreted anywhere in this
 * class.
 */
package com.valvador.ericsson.entity;

import java.io.Serializable;
import java.util.List;

public class InvoiceEntity implements Serializable {
    private int status;
    private int invoiceStatus;
    private String failReason;
    /**
     * Its getter is getcUrl, with the c kept lowercase, so the bean property name stays cUrl.
     */
    private String cUrl;
    private int id;
    private String remark;
    private String receiveMobile;
    private String receiveEmail;
    private String receiveAddress;
    private String receiveArea;
    private String receiveCity;
    private String receiveProvince;
    private String tel;
    private String address;
    private String bankAccount;
    private String bankName;
    private String registerNo;
    private String name;
    private String kind;
    private String type;
    private String orderId;
    private List<ChildrenBean> children;
    private String comName;
    private String createTime;
    /**
     * Kept as a string, so any arithmetic on it needs parsing first.
     */
    private String money;

    public int getStatus() {
        return status;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getcUrl() {
        return cUrl;
    }

    public int getId() {
        return id;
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

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public String getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getComName() {
        return comName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Also Serializable because the outer object holds a list of these; Java serialization throws
     * NotSerializableException on any reachable element that is not.
     */
    public static class ChildrenBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
