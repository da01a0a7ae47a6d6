/*
 * Shows short or long toasts for any text, plus a fixed short toast saying that loading has
 * finished.
 */
package com.solvivex.reservoirmanage.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {
    public static void showShort(Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    public static void showLoadEnd(Context ctx) {
        // Reuses the short-duration path with a fixed message.
        showShort(ctx,"加载完了");
    }
}
