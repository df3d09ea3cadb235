package com.valvador.ericsson.entity;

public class InvoiceInfo {
}
