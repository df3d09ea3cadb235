/*
 * A serializable address choice holding an id, a treePath, a name and a fullAddress string. Only
 * fullAddress has a setter; the other fields can only be read.
 */
package com.valvador.ericsson.entity;

import java.io.Serializable;

public class AddressSelectorResult implements Serializable {
    private String treePath;
    private int id;
    private String fullAddress;
    private String name;

    public String getTreePath() {
        return treePath;
    }

    public int getId() {
        return id;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getName() {
        return name;
    }
}
