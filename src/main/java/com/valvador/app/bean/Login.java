/*
 * Holds a signed-in user's id, nickname, phone, authentication String, the app_q_url value and an
 * int bindPhone, all read-only.
 */
package com.valvador.app.bean;

public class Login {
    private String id;
    private String nickname;
    private String app_q_url;
    private String phone;
    private String authentication;
    /**
     * An int that reads 0 when unset, so an absent value cannot be told apart from 0.
     */
    private int bindPhone;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getApp_q_url() {
        return app_q_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getAuthentication() {
        return authentication;
    }

    public int getBindPhone() {
        return bindPhone;
    }
}
