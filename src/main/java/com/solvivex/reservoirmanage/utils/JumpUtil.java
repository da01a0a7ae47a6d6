/*
 * Static helpers that start another activity from a Context. Each one builds an explicit Intent
 * for the target class and differs only in what it attaches: nothing, one int, String or
 * Serializable extra, every entry of a string map, a whole Bundle, or a request code for a result.
 */
package com.solvivex.reservoirmanage.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvivex.reservoirmanage.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * 跳转封装
 */
public class JumpUtil {

    //普通跳转fromClass跳转到toClass
    public static void jumpFromTo(Context context, Class<?> _class) {
        Intent intent = new Intent();
        intent.setClass(context, _class);
        context.startActivity(intent);
    }

    //普通跳转fromClass跳转到toClass并携带参数
    public static void jumpFromTo(Context context, Class<?> _class, String key, int Value) {
        Intent intent = new Intent();
        intent.putExtra(key, Value);
        intent.setClass(context, _class);
        context.startActivity(intent);
    }

    //普通跳转fromClass跳转到toClass并携带参数
    public static void jumpFromTo(Context context, Class<?> _class, String key, String Value) {
        Intent intent = new Intent();
        intent.putExtra(key, Value);
        intent.setClass(context, _class);
        context.startActivity(intent);
    }

    //普通跳转fromClass跳转到toClass并携带参数
    public static void jumpFromTo(Context context, Class<?> _class, String key, Object object) {
        // Only this overload adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context
        // is not an Activity.
        Intent intent = new Intent(context, _class);
        // The object must implement Serializable, otherwise this cast throws ClassCastException
        // before the activity starts.
        intent.putExtra(key, (Serializable) object);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //普通跳转fromClass跳转到toClass并携带参数
    public static void jumpFromTo(Context context, Class<?> _class, Map<String, String> map) {
        Intent intent = new Intent(context, _class);
        // Each entry becomes a String extra under its own key; an empty map starts the activity
        // with no extras.
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    /**
     * 带bundle,传递对象
     *
     * @param context
     * @param _class
     * @param bundle
     */
    public static void jumpFromTo(Context context, Class<?> _class, Bundle bundle) {
        Intent it = new Intent();
        it.setClass(context, _class);
        // Copies all of the bundle's entries into the intent, so it can carry Parcelable or
        // Serializable objects as well as plain values.
        it.putExtras(bundle);
        context.startActivity(it);
    }

    //ForResult跳转fromClass跳转到toClass
    public static void ForResultJumpFromTo(BaseActivity from, Class<?> _class, int requestCode) {
        // The result returns to from's onActivityResult with requestCode.
        Intent intent = new Intent(from, _class);
        // Needs an activity rather than a plain Context, because startActivityForResult is an
        // Activity method.
        from.startActivityForResult(intent, requestCode);
    }

}
