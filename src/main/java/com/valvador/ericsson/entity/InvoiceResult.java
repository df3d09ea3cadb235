/*
 * Carries only an int id, readable through its getter.
 */
package com.valvador.ericsson.entity;

public class InvoiceResult {
    private int id;

    public int getId() {
        return id;
    }
}
