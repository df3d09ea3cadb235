/*
 * Holds a user's profile and account figures: contact and identity fields, location code and
 * address, balance, score and sign-in state. Nearly every value is a string, including numeric
 * ones such as age, balance and score, so callers must parse them before doing arithmetic. Only
 * bindIdcard is an int and signStatus a boolean. The class has getters only and never assigns its
 * fields.
 */
package com.valvador.app.bean;

public class UserInfo {
    private String phone;
    private String avatar;
    private String realname;
    private String nickname;
    private String gender;
    private String age;
    private String adcode;
    private String address;
    private int bindIdcard;
    private String balance;
    private boolean signStatus;
    private String id;
    private String score;
    private String signScore;

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public int getBindIdcard() {
        return bindIdcard;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isSignStatus() {
        return signStatus;
    }

    public String getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getSignScore() {
        return signScore;
    }
}
