/*
 * Holds a contact name and phone, an address with its detail line, an isDefault flag and an id. It
 * is Serializable, so it can travel in extras and inside a serialized Cart.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class Address implements Serializable {
    private String linkName;
    private String linkPhone;
    private String address;
    private String addressDetail;
    /**
     * An int, not a boolean, and nothing in the class limits which values it can hold.
     */
    private int isDefault;
    private String id;

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getId() {
        return id;
    }
}
