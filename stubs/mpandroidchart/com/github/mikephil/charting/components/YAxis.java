// Stand-in for MPAndroidChart 3.0.x YAxis: adds the headroom (percent of the range) above the max.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public void setSpaceTop(float percent) { spaceTop = percent; }
    public float getSpaceTop() { return spaceTop; }
}
