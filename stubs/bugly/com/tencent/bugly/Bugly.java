// Stand-in for Tencent Bugly: the real one reports crashes to remote servers; this one never
// touches the network and does nothing when initialised.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
