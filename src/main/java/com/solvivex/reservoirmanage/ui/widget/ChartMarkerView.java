package com.solvivex.reservoirmanage.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.solvivex.reservoirmanage.R;

import java.util.Locale;

/**
 * Chart popup for the touched point: the reading's time (the entry's data) over its value.
 */
public class ChartMarkerView extends MarkerView {

    private TextView content;

    public ChartMarkerView(Context context) {
        super(context, R.layout.chart_marker_view);
        content = (TextView) findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = String.format(Locale.getDefault(), "%.2f", e.getY());
        // Entries without data show the value alone.
        content.setText(e.getData() != null ? e.getData() + "\n" + value : value);
        super.refreshContent(e, highlight);
    }
}
