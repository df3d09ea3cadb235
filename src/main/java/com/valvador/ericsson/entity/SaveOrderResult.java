/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.valvador.ericsson.entity;

public class SaveOrderResult {
}
