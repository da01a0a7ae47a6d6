// Stand-in for MPAndroidChart 3.0.x ColorTemplate: the holo blue colour used by the app.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
