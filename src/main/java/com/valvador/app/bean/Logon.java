/*
 * Holds an authentication String with a code and message, all read-only and null until assigned.
 */
package com.valvador.app.bean;

public class Logon {
    private String authentication;
    private String code;
    private String message;

    public String getAuthentication() {
        return authentication;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
