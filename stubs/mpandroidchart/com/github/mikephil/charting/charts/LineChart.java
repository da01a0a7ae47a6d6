// Stand-in for MPAndroidChart 3.0.x LineChart: a plain View that draws each LineDataSet as a
// polyline scaled to the view, x labels through the x axis formatter, and a marker at the touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class LineChart extends View {
    /**
     * The y axes here always get five evenly spaced labels from minimum to maximum. The library
     * instead rounds its label steps to readable intervals, with a default count of six.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final List<Float> xValues = new ArrayList<>();
    private final List<String> xLabels = new ArrayList<>();
    private final String[] yLabels = new String[Y_LABEL_COUNT];

    /**
     * When no text is set, an empty chart here draws nothing at all. The library shows a default
     * no-data message instead.
     */
    private String noDataText;
    private boolean touchEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private MarkerView markerView;
    private LineData data;
    private Entry highlighted;
    private int highlightedSet = -1;
    private float minX, maxX, minY, maxY, xLabelExtent;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) { noDataText = text; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    // The stand-in neither drags, zooms, draws a description or grid background nor draws values.
    public void setDescription(String desc) { }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setMaxVisibleValueCount(int count) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setMarkerView(MarkerView view) { markerView = view; }
    public MarkerView getMarkerView() { return markerView; }
    public LineData getData() { return data; }
    public Entry getHighlightedEntry() { return highlighted; }

    /**
     * No animation is run here; the chart is simply redrawn at once. In the library, animateX
     * reveals the lines over the given milliseconds.
     */
    public void animateX(int millis) {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        highlighted = null;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (data.getDataSetByIndex(i).getEntryCount() > 0) return true;
        }
        return false;
    }

    private static String formatNumber(float value, float range) {
        if (value == (int) value) return String.valueOf((int) value);
        return String.format(Locale.ROOT, range >= 10f ? "%.0f" : range >= 1f ? "%.1f" : "%.2f", value);
    }

    private String axisLabel(AxisBase axis, float value, float range) {
        return axis.getValueFormatter() != null
                ? axis.getValueFormatter().getFormattedValue(value, axis) : formatNumber(value, range);
    }

    /** Computes value ranges, labels and the content rectangle from the data and the view size. */
    private void computeBounds() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        TreeSet<Float> xs = new TreeSet<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                xs.add(e.getX());
            }
        }
        // Only top space is added here, so the lowest value sits on the bottom edge. The library
        // also pads below it by the bottom space, 10% by default, unless a minimum is set.
        if (axisLeft.isAxisMinValueSet()) minY = axisLeft.getAxisMinValue();
        if (maxY <= minY) maxY = minY + 1f;
        maxY += (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxX <= minX) {
            minX -= 0.5f;
            maxX += 0.5f;
        }

        xValues.clear();
        xLabels.clear();
        float gran = xAxis.getGranularity();
        for (Float x : xs) {
            if (!xValues.isEmpty() && gran > 0 && x - xValues.get(xValues.size() - 1) < gran) continue;
            xValues.add(x);
            xLabels.add(axisLabel(xAxis, x, maxX - minX));
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        float maxW = 0;
        for (String s : xLabels) maxW = Math.max(maxW, paint.measureText(s));
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        xLabelExtent = (float) (maxW * Math.abs(Math.sin(angle)) + paint.getTextSize() * Math.abs(Math.cos(angle)));

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float leftW = 0;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yLabels[i] = axisLabel(axisLeft, minY + (maxY - minY) * i / (Y_LABEL_COUNT - 1), maxY - minY);
            leftW = Math.max(leftW, paint.measureText(yLabels[i]));
        }
        paint.setTextSize(dp(axisRight.getTextSize()));
        float rightW = 0;
        for (String s : yLabels) rightW = Math.max(rightW, paint.measureText(s));

        float gap = dp(8);
        content.set(gap + (axisLeft.isEnabled() ? leftW + dp(4) : 0),
                gap,
                getWidth() - gap - (axisRight.isEnabled() ? rightW + dp(4) : 0),
                getHeight() - gap - (xAxis.isEnabled() ? xLabelExtent + dp(4) : 0));
    }

    private float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(dp(1));
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.GRAY);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        // No legend is drawn here. The library draws one for the data sets by default.
        computeBounds();
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(canvas, data.getDataSetByIndex(i));
        if (highlighted != null) drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float x = left ? content.left : content.right;
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float y = py(minY + (maxY - minY) * i / (Y_LABEL_COUNT - 1));
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(yLabels[i], left ? x - dp(4) : x + dp(4), y + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float half = xLabelExtent / 2f + dp(4);
        for (int i = 0; i < xValues.size(); i++) {
            float x = px(xValues.get(i));
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            drawXLabel(canvas, xLabels.get(i), x, content.bottom + half);
        }
    }

    private void drawXLabel(Canvas canvas, String label, float cx, float cy) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(xAxis.getLabelRotationAngle());
        canvas.drawText(label, 0, paint.getTextSize() / 3f, paint);
        canvas.restore();
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = px(values.get(i).getX()), y = py(values.get(i).getY());
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(values.get(values.size() - 1).getX()), content.bottom);
            fill.lineTo(px(values.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        if (set.getCircleRadius() > 0) {
            paint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            for (Entry e : values) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), r, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), r / 2f, paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawHighlight(Canvas canvas) {
        float x = px(highlighted.getX()), y = py(highlighted.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(data.getDataSetByIndex(highlightedSet).getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setStyle(Paint.Style.FILL);
        if (markerView == null) return;
        float left = x + markerView.getXOffset(x), top = y + markerView.getYOffset(y);
        left = Math.max(0, Math.min(left, getWidth() - markerView.getWidth()));
        top = Math.max(0, Math.min(top, getHeight() - markerView.getHeight()));
        canvas.save();
        canvas.translate(left, top);
        markerView.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Every touch-down highlights the nearest entry here, even one already highlighted. In the
        // library, tapping the highlighted entry again clears the highlight.
        if (action == MotionEvent.ACTION_DOWN
                || (action == MotionEvent.ACTION_MOVE && highlightPerDragEnabled)) {
            highlightNearest(event.getX(), event.getY());
        }
        return true;
    }

    private void highlightNearest(float touchX, float touchY) {
        computeBounds();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float dx = Math.abs(px(e.getX()) - touchX), dy = Math.abs(py(e.getY()) - touchY);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) return;
        highlighted = best;
        highlightedSet = bestSet;
        if (markerView != null) {
            // The marker receives an empty Highlight here. The library passes the real highlight,
            // with its x, y and data set index.
            markerView.refreshContent(best, new Highlight());
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            markerView.measure(spec, spec);
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
        }
        invalidate();
    }
}
