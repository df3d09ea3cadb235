package com.valvador.app.status;

/**
 * Where a points entry comes from: the four tasks of EarnIntegralActivity (sign in, correction,
 * phone binding, identity certification) and points spent on an order.
 */
public enum IntegralTypeStatus {
    SIGN("0", "签到"),
    CORRECTION("1", "纠错"),
    BIND_PHONE("2", "绑定手机"),
    CERTIFICATION("3", "实名认证"),
    ORDER("4", "购买抵扣");

    public final String value;
    public final String status;

    IntegralTypeStatus(String value, String status) {
        this.value = value;
        this.status = status;
    }

    public static IntegralTypeStatus of(String value) {
        for (IntegralTypeStatus s : values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return SIGN;
    }
}
