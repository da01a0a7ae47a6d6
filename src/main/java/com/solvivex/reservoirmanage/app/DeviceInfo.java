/*
 * Caches screen size, API level and density in static fields filled by init, then converts between
 * dp and pixels with that cached density, rounding half up.
 */
package com.solvivex.reservoirmanage.app;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfo {
	public static int ScreenWidth;
	public static int ScreenHeight;
	public static int StatusBarHeight;
	public static int APIVersion;
	public static float Scale;

	public static void init(Context context){

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		ScreenWidth	= dm.widthPixels;
		ScreenHeight = dm.heightPixels;
		APIVersion = Build.VERSION.SDK_INT;
		Scale = context.getResources().getDisplayMetrics().density;

	}
	
	/**
	 * Call init first. Example: with Scale 1.5 and 3 dp, 4.5 + 0.5 = 5.0, which gives 5.
	 */
	public static int dip2px(float dipValue) {
		return (int) (dipValue * Scale + 0.5f);
	}

	public static int px2dip(float pxValue) {
		return (int) (pxValue / Scale + 0.5f);
	}
}
