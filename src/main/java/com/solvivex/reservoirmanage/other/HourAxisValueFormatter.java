/*
 * Labels a chart axis with Chinese hour-of-day names, using the axis value cut to an int as an
 * index into a 24-entry table.
 */
package com.solvivex.reservoirmanage.other;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

public class HourAxisValueFormatter implements AxisValueFormatter{

    protected String[] mHours = new String[]{
            "午夜0点", "凌晨1点", "凌晨2点", "凌晨3点", "凌晨4点", "凌晨5点", "凌晨6点",
            "上午7点", "上午8点", "上午9点", "上午10点", "上午11点",
            "中午12点",
            "下午1点", "下午2点", "下午3点", "下午4点", "下午5点", "下午6点",
            "晚上7点", "晚上8点", "晚上9点", "晚上10点", "晚上11点"
    };

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 7.9 gives index 7, "上午7点"; an index below 0 or above
        // 23 is outside the table.
        int index = (int) value ;
        return mHours[index];
    }

    @Override
    public int getDecimalDigits() {
        // Labels are whole hours, so no decimals.
        return 0;
    }
}
