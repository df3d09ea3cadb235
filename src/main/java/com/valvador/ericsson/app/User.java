package com.valvador.ericsson.app;

import java.io.Serializable;

/**
 * The signed-in student as the server returns it (app/student/find, update, bindPhone). App keeps
 * the current one across runs; the token is set locally after login.
 */
public class User implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String idcard;
    private String sex;
    private int age;
    private String cztype;
    private String zsnum;
    private String headimg;
    private String addressName;
    private String token;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * "0" is male, anything else female; null when the server has none (then it is read from the
     * ID card).
     */
    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCztype() {
        return cztype;
    }

    public String getZsnum() {
        return zsnum;
    }

    public String getHeadimg() {
        return headimg;
    }

    /**
     * Province, city and area joined by commas.
     */
    public String getAddressName() {
        return addressName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
