/*
 * Serializable snapshot of a user's coin account. Balances, incomes, estimates, coupon totals, the
 * fee and the withdrawal limits are all kept as Strings, while the three binding states are ints.
 * No constructor is declared, so every String starts null and every int starts 0 until a setter
 * runs. Nothing here parses or checks the values, so comparing an amount with withdraw_min or
 * withdraw_max, or applying service_charge, means parsing the Strings first and handling null.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class MyCoin implements Serializable {
    private String balance;//总余额（不计冻结）
    private String monthIncome;//30天总收益
    private String estimate;//30天预估收益
    private String todayEstimate;//今日预估收益
    private String todayIncome;//今日收益
    private String income;//累计总收益
    private String enableCoupon;//总有效优惠券面值（元）
    private String disableCoupon;//总优惠券面值（元）
    /**
     * Kept as a percentage String; applying it needs a numeric parse, so a value of "2" on an
     * amount of 100 gives a fee of 2.
     */
    private String service_charge;//手续费（%）
    /**
     * Held as an int rather than a boolean, so the setter accepts any number; 0 is also the value
     * before any setter call, and the same holds for bindWeixin and bindAlipay.
     */
    private int bindIdcard;//是否绑定身份证
    private String withdraw_max;//提现上限（元）
    private String withdraw_min;//提现下限（元）
    private String withdraw_time;//提现时间（每月）
    /**
     * Kept separately from withdraw_max; the class does not relate the two limits or check one
     * against the other.
     */
    private String maxWithdraw;//间隔天数提现上限（元）
    private int bindWeixin;//是否绑定微信
    private int bindAlipay;//是否绑定支付宝

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getDisableCoupon() {
        return disableCoupon;
    }

    public void setDisableCoupon(String disableCoupon) {
        this.disableCoupon = disableCoupon;
    }

    public String getEnableCoupon() {
        return enableCoupon;
    }

    public void setEnableCoupon(String enableCoupon) {
        this.enableCoupon = enableCoupon;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public int getBindIdcard() {
        return bindIdcard;
    }

    public void setBindIdcard(int bindIdcard) {
        this.bindIdcard = bindIdcard;
    }

    public String getMaxWithdraw() {
        return maxWithdraw;
    }

    public void setMaxWithdraw(String maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }

    public int getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(int bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public int getBindAlipay() {
        return bindAlipay;
    }

    public void setBindAlipay(int bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public String getTodayEstimate() {
        return todayEstimate;
    }

    public void setTodayEstimate(String todayEstimate) {
        this.todayEstimate = todayEstimate;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getWithdraw_min() {
        return withdraw_min;
    }

    public void setWithdraw_min(String withdraw_min) {
        this.withdraw_min = withdraw_min;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

    public String getWithdraw_max() {
        return withdraw_max;
    }

    public void setWithdraw_max(String withdraw_max) {
        this.withdraw_max = withdraw_max;
    }
}
