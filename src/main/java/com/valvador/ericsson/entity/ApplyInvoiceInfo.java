/*
 * Carries only an int id, which can only be read.
 */
package com.valvador.ericsson.entity;

public class ApplyInvoiceInfo {
    private int id;

    public int getId() {
        return id;
    }
}
