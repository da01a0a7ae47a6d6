// Stand-in for MPAndroidChart 3.0.x DefaultValueFormatter: value labels are not drawn on the
// stand-in chart, so the number of decimals is taken and not used.
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter {

    public DefaultValueFormatter(int digits) {
    }
}
