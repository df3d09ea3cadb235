/*
 * Holds a phone string and a tk string, both read-only.
 */
package com.valvador.ericsson.entity;

public class UserPhoneBindResult {
    private String phone;
    private String tk;

    public String getPhone() {
        return phone;
    }

    public String getTk() {
        return tk;
    }
}
