// Stand-in for Tencent Bugly's Beta (upgrade service): holds the settings the app assigns; it never
// touches the network and never knows of an upgrade.
package com.tencent.bugly.beta;

import java.io.File;

public final class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay = 3000L;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy = true;

    private Beta() {
    }

    public static void checkUpgrade() {
        // No upgrade server here: nothing to check.
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
