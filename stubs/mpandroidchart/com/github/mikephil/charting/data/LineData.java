// Stand-in for MPAndroidChart 3.0.x LineData: the data sets of a LineChart. Values are not drawn
// as text, so the value text settings keep nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public int getDataSetCount() { return dataSets.size(); }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void notifyDataChanged() {
        // Nothing is cached: LineChart reads the entries each time it draws.
    }

    public void setValueTextColor(int color) { }
    public void setValueTextSize(float size) { }
    public void setValueFormatter(DefaultValueFormatter formatter) { }
}
