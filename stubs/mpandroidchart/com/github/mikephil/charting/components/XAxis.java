// Stand-in for MPAndroidChart 3.0.x XAxis: label rotation on top of AxisBase; LineChart draws the
// labels below the chart, the one position the app sets.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private float labelRotationAngle = 0f;

    public void setPosition(XAxisPosition position) { }
    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }
    public float getLabelRotationAngle() { return labelRotationAngle; }
}
