/*
 * Five read-only strings: registerNo, bankName, address, tel and name. With no constructor
 * arguments or setters, values can only be filled by something that sets the fields directly, such
 * as a JSON mapper.
 */
package com.valvador.ericsson.entity;

public class InvoiceCreditResult {
    private String registerNo;
    private String bankName;
    private String address;
    private String tel;
    private String name;

    public String getRegisterNo() {
        return registerNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }
}
