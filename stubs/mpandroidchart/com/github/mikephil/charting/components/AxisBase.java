// Stand-in for MPAndroidChart 3.0.x AxisBase: plain holder of the axis style settings read by LineChart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

public abstract class AxisBase {
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 0f;
    private AxisValueFormatter valueFormatter;
    private boolean enabled = true;
    private boolean axisMinValueSet;
    private float axisMinValue;

    /**
     * Stores the size exactly as given, unlike MPAndroidChart, which clamps it to 6–24 and
     * converts it from dp to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setValueFormatter(AxisValueFormatter formatter) { valueFormatter = formatter; }
    public AxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    public void setAxisMinValue(float min) {
        axisMinValueSet = true;
        axisMinValue = min;
    }

    public boolean isAxisMinValueSet() { return axisMinValueSet; }
    public float getAxisMinValue() { return axisMinValue; }
}
