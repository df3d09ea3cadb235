package com.valvador.app.status;

import com.valvador.app.R;

/**
 * Image of an order's delivery state, as OrderDetailActivity words it: 1 not shipped, 2 on the
 * way, 3 delivered.
 */
public enum LogisticsImageStatus {
    NOT_SHIPPED(1, R.drawable.ic_logistics_status_1),
    SHIPPING(2, R.drawable.ic_logistics_status_2),
    DELIVERED(3, R.drawable.ic_logistics_status_3);

    public final int value;
    public final int status;

    LogisticsImageStatus(int value, int status) {
        this.value = value;
        this.status = status;
    }

    public static LogisticsImageStatus of(int value) {
        for (LogisticsImageStatus s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return NOT_SHIPPED;
    }
}
