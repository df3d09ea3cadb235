/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.valvador.ericsson.widget;

public class YearSelectPopupView {
}
