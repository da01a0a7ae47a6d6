// Stand-in for MPAndroidChart 3.0.x LineDataSet: a list of entries plus the line style LineChart uses.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private List<Entry> values;
    private int color;
    private int circleColor;
    private float lineWidth;
    private float circleRadius;
    private int fillAlpha;
    private int fillColor;
    private int highLightColor;
    private boolean drawCircleHole;
    private boolean drawFilled;

    /**
     * The label is dropped here, while the library keeps it as the data set's label.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals != null ? yVals : new ArrayList<Entry>();
    }

    public void setValues(List<Entry> yVals) { values = yVals != null ? yVals : new ArrayList<Entry>(); }
    public List<Entry> getValues() { return values; }
    public int getEntryCount() { return values.size(); }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    /**
     * Stores the width as given, while the library caps it at 10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    public int getFillAlpha() { return fillAlpha; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
}
