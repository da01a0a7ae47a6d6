// Stand-in for Tencent Bugly: the real one reports crashes to remote servers; this one never
// touches the network and only remembers that it was initialised.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private static boolean initialized;
    private static String appId;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }
}
