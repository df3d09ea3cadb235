// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Turns an axis or entry value into its label. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
