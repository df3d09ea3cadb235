/*
 * Empty type with no fields or methods. Unlike its neighbours, it does not implement Serializable.
 */
package com.valvador.app.bean;

public class EmptyData {
}
