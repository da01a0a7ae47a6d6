// Stand-in for MPAndroidChart 3.0.x DefaultValueFormatter: formats a value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class DefaultValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = Math.max(0, digits);
    }

    public String getFormattedValue(float value) {
        return String.format(Locale.ROOT, "%." + digits + "f", value);
    }

    public int getDecimalDigits() { return digits; }
}
